/*
 * Shows a message with one confirm button that launches Ye2Activity from the button's context and
 * then closes.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.activity.Ye2Activity;

public class RedirectDialog extends Dialog {
    private TextView messageView;
    private TextView confirmButton;

    public RedirectDialog(Context context) {
        super(context, R.style.mu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate never calls setCancelable(false), so unlike the other dialogs here it keeps the
        // default cancelable state.
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.c6);

        messageView = findViewById(R.id.jz);

        confirmButton = findViewById(R.id.k0);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Ye2Activity.start(v.getContext());
                dismiss();
            }
        });

    }

}
