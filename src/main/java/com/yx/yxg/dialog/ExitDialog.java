/*
 * Shows a message read from a string resource and rendered as HTML, with one button that finishes
 * the hosting activity and then closes the dialog.
 */
package com.yx.yxg.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yx.yxg.R;

public class ExitDialog extends Dialog {

    private TextView messageView;
    private TextView exitButton;

    /**
     * Kept so the exit button can cast it to Activity; the dialog must be created with an Activity
     * context, or the cast throws ClassCastException.
     */
    private Context context;

    public ExitDialog(Context context) {
        super(context, R.style.mu);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.c5);

        messageView = findViewById(R.id.jz);

        String content = getContext().getResources().getString(R.string.cm);
        // Html.fromHtml turns markup in the resource into styled text.
        messageView.setText(Html.fromHtml(content));

        exitButton = findViewById(R.id.k0);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) context;
                if (activity != null) {
                    activity.finish();
                }
                dismiss();
            }
        });

    }
}
