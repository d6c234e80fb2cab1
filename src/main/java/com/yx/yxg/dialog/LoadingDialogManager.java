package com.yx.yxg.dialog;

import android.content.Context;

/**
 * One loading dialog shown from one place and dismissed from another (e.g. by the presenter that
 * finishes the work).
 */
public class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private LoadingDialog dialog;

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a loading dialog in the context, in place of any shown before.
     */
    public void show(Context context) {
        // Drops the earlier dialog first; otherwise it would lose its reference and never be
        // dismissed.
        dismiss();
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so a second dismiss does nothing.
            dialog = null;
        }
    }
}
