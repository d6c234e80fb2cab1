package app.core;

import com.yx.yxg.R;

/**
 * The page shown when there is nothing to list.
 */
public class EmptyCallback extends RetryCallbacks {

    @Override
    public int getLayoutId() {
        // The layout inflated over each view the empty page covers.
        return R.layout.callback_empty;
    }
}
