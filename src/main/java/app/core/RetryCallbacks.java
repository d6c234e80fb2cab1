package app.core;

import android.view.View;

/**
 * A page that LoadSir can show in place of a registered view: the page's layout, inflated once
 * for each view it covers.
 */
public abstract class RetryCallbacks {

    /**
     * The layout of this page.
     */
    public abstract int getLayoutId();

    /**
     * Told when the user taps a page shown over a registered view.
     */
    public interface OnRetryListener {
        /**
         * Receives the tapped view; what a reload does is up to the listener.
         */
        void onReload(View view);
    }
}
