package com.yx.yxg.weight.beauty;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.weight.beauty.dialog.BaseDialogFragment;

/**
 * The beauty panel's two-button confirm dialog (layout aq, as ConfirmDialogFragment); floating, it
 * is an overlay window, so it can show from a view that has no activity.
 */
public class ConfirmDialog extends Dialog {

    private final String content;
    private final BaseDialogFragment.ButtonListener listener;

    public ConfirmDialog(Context context, String content, boolean floating, BaseDialogFragment.ButtonListener listener) {
        super(context, R.style.mu);
        this.content = content;
        this.listener = listener;
        // The window type has to be set before show. From Android O apps may only use
        // TYPE_APPLICATION_OVERLAY, and either type needs the draw-over-other-apps permission, or
        // show throws.
        if (floating && getWindow() != null) {
            getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq);
        ((TextView) findViewById(R.id.iz)).setText(content);
        findViewById(R.id.iy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so a listener that shows another dialog does not stack on this one.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // The dialog stays cancelable, so closing it with back calls neither onConfirm nor
        // onCancel.
        findViewById(R.id.ix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first here too, before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
