/*
 * Adjusts the window of any dialog fragment that inflates its own content. onCreateView gets the
 * view from the subclass, then removes the title, zeroes the decor padding, sets a colour resource
 * as background and centres the window. The width and height come from two getters that default to
 * wrap-content and that subclasses may override. ButtonListener and SimpleCallback are callback
 * types for subclasses and their callers.
 */
package com.yx.yxg.weight.beauty.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yx.yxg.R;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container);
        applyWindowLayout();
        return contentView;
    }

    private void applyWindowLayout() {
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, so there is no
        // window to adjust.
        if (dialog == null) {
            return;
        }

        // This works here only because onCreateView runs before the dialog's content is set, and
        // requestWindowFeature throws once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.color.dd);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        window.setAttributes(params);
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    public interface SimpleCallback {
        void onAction();
    }
}
