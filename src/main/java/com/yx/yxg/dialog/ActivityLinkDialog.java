/*
 * Shows a small non-cancellable popup offering two destinations and a close control. Each of the
 * three buttons dismisses the dialog, and the first two launch a screen before that. onCreate
 * requests the no-title feature and sizes the window before initViews sets the content, because
 * window features must be requested before content is added.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.activity.Ye2Activity;
import com.yx.yxg.activity.Ye5Activity;

public class ActivityLinkDialog extends Dialog {
    private TextView contactButton;
    private TextView membershipButton;

    private ImageView closeButton;

    public ActivityLinkDialog(Context context) {
        super(context, R.style.mu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close it, so the three buttons are the only way
        // out.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adjustWindowSize();
        initViews();
    }

    /**
     * Removes the decor padding and lets both dimensions wrap content, so the layout alone decides
     * the dialog's size rather than the theme's defaults.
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
        setContentView(R.layout.c4);

        contactButton = findViewById(R.id.jz);

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches with null as the second argument and uses the button's own context,
                // then dismisses.
                Ye5Activity.start(v.getContext(), null);
                dismiss();
            }
        });

        membershipButton = findViewById(R.id.k0);

        membershipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Ye2Activity.start(v.getContext());
                dismiss();
            }
        });

        closeButton = findViewById(R.id.jk);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
