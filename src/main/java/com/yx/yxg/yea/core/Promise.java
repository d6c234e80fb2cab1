/*
 * Holds one outcome, set by resolve or reject from a worker thread and read by done and fail. The
 * methods synchronize on the promise, so they share the fields under one lock. A listener that is
 * registered after the outcome is delivered at once; one registered before waits for the outcome.
 * Only the listener matching the outcome is posted; the other stays stored and is never called.
 */
package com.yx.yxg.yea.core;

import android.os.Handler;
import android.os.Looper;

import app.core.CompletionListener;
import app.core.ErrorListener;

/**
 * The result of a task from TaskExecutor. Listeners may be added in either order, before or after
 * the task ends; each is called once, on the main thread.
 */
public class Promise<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CompletionListener<T> doneListener;
    private ErrorListener<Throwable> failListener;
    private boolean finished;
    private T result;
    private Throwable error;

    public synchronized Promise<T> done(CompletionListener<T> listener) {
        // A second call before delivery replaces the first listener.
        doneListener = listener;
        if (finished) {
            deliver();
        }
        return this;
    }

    public synchronized Promise<T> fail(ErrorListener<Throwable> listener) {
        failListener = listener;
        if (finished) {
            deliver();
        }
        return this;
    }

    /**
     * Package-private, so the outcome is set from this package, as TaskExecutor does.
     */
    synchronized void resolve(T value) {
        result = value;
        finished = true;
        deliver();
    }

    synchronized void reject(Throwable e) {
        error = e;
        finished = true;
        deliver();
    }

    /**
     * Callers hold the lock, and the values are copied into finals so the posted runnable uses
     * them as they were when posted.
     */
    private void deliver() {
        final T value = result;
        final Throwable e = error;
        if (e == null && doneListener != null) {
            final CompletionListener<T> done = doneListener;
            // Cleared so that a later call, such as fail registering after the outcome, cannot
            // post done again.
            doneListener = null;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    done.onDone(value);
                }
            });
        } else if (e != null && failListener != null) {
            final ErrorListener<Throwable> fail = failListener;
            failListener = null;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    fail.onFail(e);
                }
            });
        }
    }
}
