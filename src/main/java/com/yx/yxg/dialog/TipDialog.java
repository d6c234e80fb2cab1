/*
 * Non-cancelable single-button dialog built from layout R.layout.a_. Tapping the button calls the
 * listener's onConfirm. The button does not dismiss the dialog, so it stays open unless the
 * listener closes it.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.yxg.R;

public class TipDialog extends Dialog {

    private TextView okButton;

    public TipDialog(Context context, TipListener listener) {
        super(context, R.style.mu);

        this.listener = listener;
    }

    /**
     * May be null, in which case bindClick leaves the button doing nothing.
     */
    private TipListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        initViews();
        bindClick();

    }

    private void bindClick() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    private void initViews() {
        setContentView(R.layout.a_);
        okButton = findViewById(R.id.iw);
    }

    public interface TipListener {
        void onConfirm();

        void onCancel();
    }
}
