/*
 * Shows a non-cancellable, content-sized popup with two buttons that both just dismiss it.
 * Pressing either one has the same effect, and nothing is reported to the caller.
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

public class SimpleDialog extends Dialog {
    private TextView cancelButton;
    private TextView confirmButton;

    public SimpleDialog(Context context) {
        super(context, R.style.mu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel turned off, one of the two buttons is the only way out.
        setCancelable(false);
        // The title feature is dropped before any content is set, as requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adjustWindowSize();
        initViews();
    }

    /**
     * Clears the decor padding and wraps both dimensions so the layout alone sets the dialog's
     * size.
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private void initViews() {
        setContentView(R.layout.c9);

        cancelButton = findViewById(R.id.jz);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton = findViewById(R.id.k0);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
