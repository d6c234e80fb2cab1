package app.core;

import android.content.Context;

/**
 * The splash screen and its presenter.
 */
public interface StartContract {

    interface View {
        Context getContext();
    }

    interface Presenter {
        /**
         * Runs the start-up work of the splash screen.
         */
        void init();
    }
}
