/*
 * Non-cancelable two-button confirmation dialog. The confirm button passes itself and the dialog
 * to the ConfirmListener and leaves dismissal to that listener, while the cancel button simply
 * dismisses. onCreate must set the content view before initViews looks up the buttons, and
 * bindClicks needs both lookups to have succeeded.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.yxg.R;

public class ConfirmDialog extends Dialog {

    private ConfirmListener listener;
    private TextView confirmButton;
    private TextView cancelButton;

    public ConfirmDialog(Context context, final ConfirmListener listener) {
        super(context, R.style.mm);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With setCancelable(false), neither the back key nor an outside tap closes the dialog;
        // only the buttons do.
        setCancelable(false);
        setupWindow();

        super.setContentView(R.layout.bs);
        initViews();
        bindClicks();
    }

    private void bindClicks() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm(view, ConfirmDialog.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Implementers receive the dialog so they can dismiss it once their work is done, as
     * AppItemAdapter does.
     */
    public interface ConfirmListener {
        public void onConfirm(View view, ConfirmDialog dialog);
    }

    private void initViews() {
        confirmButton = findViewById(R.id.k0);
        cancelButton = findViewById(R.id.jz);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
