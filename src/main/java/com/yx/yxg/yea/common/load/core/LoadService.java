package com.yx.yxg.yea.common.load.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.core.RetryCallbacks;

/**
 * A registered view: it sits in a frame that took its place in its parent, and either it or one
 * page shows in that frame.
 */
public class LoadService {
    private final View content;
    private final FrameLayout frame;
    private final Map<Class<? extends RetryCallbacks>, RetryCallbacks> callbacks;
    private final RetryCallbacks.OnRetryListener listener;
    /** Pages inflated so far, by their callback class. */
    private final Map<Class<? extends RetryCallbacks>, View> pages = new HashMap<>();

    LoadService(View content, Map<Class<? extends RetryCallbacks>, RetryCallbacks> callbacks,
                RetryCallbacks.OnRetryListener listener) {
        this.content = content;
        this.callbacks = callbacks;
        this.listener = listener;
        // The frame takes the view's place at the same index with the same layout params, so the
        // parent lays it out exactly as it did the view.
        frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        // A view without a parent is only put in the frame, and the frame itself then has no
        // parent.
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The view must leave its parent first: a view cannot have two parents, so
            // frame.addView below would throw.
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the page of the given class in place of the view; the class must have been added to
     * LoadSir.
     */
    public void showCallback(Class<? extends RetryCallbacks> callbackClass) {
        View page = pages.get(callbackClass);
        if (page == null) {
            RetryCallbacks callback = callbacks.get(callbackClass);
            if (callback == null) {
                throw new IllegalArgumentException("No page added to LoadSir for " + callbackClass.getName());
            }
            // Not attached here, so the page gets the frame's layout params and is added once,
            // below.
            page = LayoutInflater.from(frame.getContext()).inflate(callback.getLayoutId(), frame, false);
            // A tap on any page, not only the error page, calls onReload.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReload(v);
                    }
                }
            });
            frame.addView(page);
            // Each page is inflated once and kept; later calls only switch visibility.
            pages.put(callbackClass, page);
        }
        // Every other page is hidden, so at most one page shows at a time.
        for (View other : pages.values()) {
            other.setVisibility(other == page ? View.VISIBLE : View.GONE);
        }
        content.setVisibility(View.GONE);
    }

    /**
     * Shows the registered view again and hides every page.
     */
    public void showSuccess() {
        for (View page : pages.values()) {
            page.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }
}
