/*
 * Floating icon overlay that opens beauty controls on tap. The controls are either a BeautyDialog
 * shown as a floating window or, in inline mode, a MyBeautyView added as its own overlay window.
 * The listener-taking constructor inflates the icon layout, prepares the icon's window params,
 * creates the dialog or the inline view according to inlineMode, and wires the click handlers.
 * Each tap checks the SyncLock state before anything opens. show adds the icon window sized to its
 * content, and hide removes it along with any open dialog or attached inline panel.
 */
package com.yx.yxg.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.yx.yxg.R;
import com.yx.yxg.weight.beauty.my.MyBeautyView;

import beauty.OnFUControlListener;
import app.core.SyncLock;

public class YeFloatView extends LinearLayout {

    private ImageView floatIcon;
    private TextView titleText;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private BeautyDialog beautyDialog;
    /**
     * Field initializers run before the constructor body, so the constructor branches on this
     * initial value. Each tap reads it again to choose which view to toggle.
     */
    private boolean inlineMode = false;
    private MyBeautyView beautyControlView;
    private OnFUControlListener beautyListener;

    /**
     * Built on the first addBeautyView call and reused afterwards.
     */
    private WindowManager.LayoutParams fullLayoutParams;

    /**
     * This constructor and the three-argument one only call the LinearLayout super constructor.
     * They set up no window manager, params or click handlers, so show and hide need the
     * listener-taking constructor.
     */
    public YeFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YeFloatView(Context context, OnFUControlListener listener) {
        super(context);
        this.beautyListener = listener;
        // Inflates R.layout.bw, the same icon layout YaDragFloatView uses, with the VirtualCore
        // context.
        LayoutInflater.from(VirtualCore.get().getContext()).inflate(R.layout.bw, this, true);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        initLayoutParams();

        floatIcon = findViewById(R.id.j2);
        titleText = findViewById(R.id.j7);

        if (inlineMode) {
            showInlineBeauty();
        } else {
            // Passing true makes the dialog use an overlay window type and hide its action text.
            // The listener is set before the dialog is first shown, which BeautyDialog needs
            // because it applies the listener during onCreate.
            beautyDialog = new BeautyDialog(context, true);
            beautyDialog.setBeautyListener(beautyListener);
        }

        floatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting defers the state check and the toggle to a later pass of the UI message
                // queue, after the click handler returns.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        int type = SyncLock.getInstance(VirtualCore.get().getContext()).getState();
                        // Controls open only when the SyncLock state is 2; any other state shows
                        // RedirectDialog instead.
                        if (type == 2) {
                            // Each branch is a toggle: the inline view's attachment or the
                            // dialog's isShowing decides whether to open or close.
                            if (inlineMode) {
                                if (!beautyControlView.isAttachedToWindow()) {
                                    addBeautyView();
                                } else {
                                    removeBeautyView();
                                }
                            } else {
                                if (beautyDialog.isShowing()) {
                                    beautyDialog.dismiss();
                                } else {
                                    beautyDialog.show();
                                }
                            }
                        } else {
                            // The dialog is built with the VirtualCore context rather than this
                            // view's own context.
                            new RedirectDialog(VirtualCore.get().getContext()).show();
                        }
                    }
                });
            }
        });

        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        init();
    }

    private void init() {

    }

    private void showInlineBeauty() {
        beautyControlView = new MyBeautyView(getContext());
        beautyControlView.setOnFUControlListener(beautyListener);
        // Here init is called at once, whereas BeautyDialog and YaDragFloatView post it.
        beautyControlView.init();

        post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    private void addBeautyView() {
        if (fullLayoutParams == null) {
            fullLayoutParams = new WindowManager.LayoutParams();
            fullLayoutParams.type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // 半透明格式
            fullLayoutParams.format = PixelFormat.TRANSLUCENT;
            // 不获取焦点
            fullLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // 设置窗口显示位置
            fullLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            fullLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            fullLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 隐藏导航栏
            fullLayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // 窗口不透明
            fullLayoutParams.alpha = 1.0f;
        }
        // Adding a view that is already attached throws, so the tap handler checks
        // isAttachedToWindow before calling this.
        windowManager.addView(beautyControlView, fullLayoutParams);
    }

    private void removeBeautyView() {
        if (beautyControlView != null) {
            // removeViewImmediate detaches the view before returning, so isAttachedToWindow is
            // already false and the next tap adds the view again.
            windowManager.removeViewImmediate(beautyControlView);
        }
    }

    public YeFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // Above API 25 the window uses TYPE_APPLICATION_OVERLAY, otherwise TYPE_PHONE. With
        // FLAG_NOT_FOCUSABLE the icon window never takes key focus, so input keeps going to the
        // app beneath.
        layoutParams.type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // 半透明格式
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // 不获取焦点
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置窗口显示位置
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // 隐藏导航栏
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // 窗口不透明
        layoutParams.alpha = 1.0f;
    }

    /**
     * WRAP_CONTENT in both directions, so the window sizes to the icon.
     */
    public void show() {
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(this, layoutParams);
    }

    public void hide() {
        // removeView throws if the icon was never added, so hide must follow show.
        windowManager.removeView(this);
        // dismiss may run on a dialog that is not showing, and Dialog.dismiss does nothing in that
        // case.
        if (beautyDialog != null) {
            beautyDialog.dismiss();
        }
        // The attachment check is needed because removeViewImmediate throws for a view that is not
        // in a window.
        if (beautyControlView != null && beautyControlView.isAttachedToWindow()) {
            removeBeautyView();
        }
    }
}
