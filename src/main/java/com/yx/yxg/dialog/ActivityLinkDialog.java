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
    private TextView ye3Button;
    private TextView ye2Button;

    private ImageView closeButton;

    public ActivityLinkDialog(Context context) {
        super(context, R.style.mu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        adjustWindowSize();
        initViews();
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = -2;
            lp.height = -2;
            window.setAttributes(lp);
        }
    }

    private void initViews() {
        setContentView(R.layout.c4);

        ye3Button = findViewById(R.id.jz);

        ye3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ye5Activity.start(v.getContext(), null);
                dismiss();
            }
        });

        ye2Button = findViewById(R.id.k0);

        ye2Button.setOnClickListener(new View.OnClickListener() {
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
