package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.yxg.R;

/**
 * Non-cancelable dialog telling the user that the app needs its permissions: one button goes on
 * without them (choice 0), the other grants them (choice 1). Dismissal is left to the listener.
 */
public class ChoiceDialog extends Dialog {

    private final ChoiceListener listener;

    public ChoiceDialog(Context context, ChoiceListener listener) {
        super(context, R.style.mu);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches cannot close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setContentView(R.layout.dialog_choice);
        TextView skipButton = findViewById(R.id.tv_choice_skip);
        TextView grantButton = findViewById(R.id.tv_choice_grant);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click does nothing, and the dialog stays open since it cannot
                // be cancelled.
                if (listener != null) {
                    listener.onChoice(0);
                }
            }
        });
        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoice(1);
                }
            }
        });
    }

    public interface ChoiceListener {
        /**
         * 0: go on without the permissions; 1: grant them.
         */
        void onChoice(int choice);
    }
}
