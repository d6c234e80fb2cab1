/*
 * Wraps a Runnable or Callable in a Promise and runs it on a shared cached thread pool, settling
 * the promise with the return value or the thrown error.
 */
package com.yx.yxg.yea.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread; the returned promise hands its result to the main thread.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * A cached pool starts threads as tasks need them and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public Promise<Void> when(final Runnable runnable) {
        return when(new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                // The done listener of a Runnable task therefore gets null.
                return null;
            }
        });
    }

    public <T> Promise<T> when(final Callable<T> callable) {
        final Promise<T> promise = new Promise<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    promise.resolve(callable.call());
                } catch (Throwable e) {
                    promise.reject(e);
                }
            }
        });
        return promise;
    }
}
