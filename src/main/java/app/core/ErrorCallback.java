package app.core;

import com.yx.yxg.R;

/**
 * The page shown when loading failed; tapping it asks for a retry.
 */
public class ErrorCallback extends RetryCallbacks {

    @Override
    public int getLayoutId() {
        // The layout shown over a view whose load failed.
        return R.layout.callback_error;
    }
}
