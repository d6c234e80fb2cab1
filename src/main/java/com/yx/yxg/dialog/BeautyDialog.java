/*
 * Presents a MyBeautyView control panel in a dialog pinned to the bottom of the screen. onCreate
 * configures the window first, then inflates the layout and attaches the listener, and finally
 * posts the control view's init. setBeautyListener must be called before the dialog is first
 * shown, because the listener is applied only while the views are created. When the dialog is not
 * floating, its action text opens ExitDialog or RedirectDialog for a logged-in user, depending on
 * the user type.
 */
package com.yx.yxg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yx.yxg.R;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.weight.beauty.my.MyBeautyView;

import beauty.OnFUControlListener;

/**
 * Bottom-anchored beauty panel; when floating it is shown as a system-level window with the
 * action text hidden.
 */
public class BeautyDialog extends Dialog {

    private MyBeautyView beautyControlView;
    private OnFUControlListener beautyListener;
    private Context context;
    private TextView actionText;
    /**
     * Fixed at construction. It selects the window type in setupWindow and decides whether the
     * action text is hidden in initViews.
     */
    private boolean floating;

    public BeautyDialog(Context context, boolean floating) {
        super(context, R.style.mr);
        this.context = context;
        this.floating = floating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initViews();
        initBeautyViewWhenLaidOut();
    }

    private void initBeautyViewWhenLaidOut() {
        // Posting defers init to the view's message queue, so it runs after the current onCreate
        // pass has finished.
        beautyControlView.post(new Runnable() {
            @Override
            public void run() {
                beautyControlView.init();
            }
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            window.setGravity(Gravity.BOTTOM);
            if (floating) {
                // The window type depends on the API level. API 19 to 23 use TYPE_TOAST, API 26
                // and up use TYPE_APPLICATION_OVERLAY, and the rest (below 19, and 24 to 25) use
                // TYPE_PHONE. For example, API 25 falls through to TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    getWindow().setType((WindowManager.LayoutParams.TYPE_TOAST));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                }
            }
            // Clearing the dim flag keeps the content behind the panel at full brightness.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Removing the decor padding and using MATCH_PARENT width lets the panel span the full
            // screen width, while its height follows its content.
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // FLAG_NOT_TOUCH_MODAL passes touches outside the panel to the windows behind it, so
            // the screen underneath stays usable while the panel is open.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    private void initViews() {
        super.setContentView(R.layout.br);
        beautyControlView = findViewById(R.id.eq);
        actionText = findViewById(R.id.ji);
        // The listener is applied only here, so a listener set after onCreate never reaches the
        // control view.
        if (beautyControlView != null && beautyListener != null) {
            beautyControlView.setOnFUControlListener(beautyListener);
        }

        if (floating) {
            actionText.setVisibility(View.GONE);
        } else {
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens for a logged-out user. A logged-in user of type 2 gets
                    // ExitDialog, and any other type gets RedirectDialog.
                    if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                        if (AppDataManager.INSTANCE.getUserInfoControl().getType() == 2) {
                            new ExitDialog(context).show();
                        } else {
                            new RedirectDialog(context).show();
                        }
                    }
                }
            });
        }
    }

    public void setBeautyListener(OnFUControlListener beautyListener) {
        this.beautyListener = beautyListener;
    }
}
