package app.core;

import com.yx.yxg.R;

/**
 * The loading page: a spinning image and a line of text.
 */
public class LoadingCallback extends RetryCallbacks {

    @Override
    public int getLayoutId() {
        // The layout of the loading page shown over each registered view.
        return R.layout.callback_loading;
    }
}
