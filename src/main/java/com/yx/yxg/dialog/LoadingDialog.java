package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.yx.yxg.R;

/**
 * Non-cancelable dialog with a spinning image, shown while work runs; whoever shows it dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.mu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches do not close it; only dismiss() does.
        setCancelable(false);
        setContentView(R.layout.dialog_loading);
    }
}
