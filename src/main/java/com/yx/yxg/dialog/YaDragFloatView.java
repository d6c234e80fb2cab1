/*
 * Floating icon in its own overlay window that toggles a second, full-width overlay window holding
 * a MyBeautyView. The constructor creates the beauty view with the given listener and posts its
 * init, prepares the icon's window params, inflates the icon layout and wires the click. show adds
 * the icon window at the top left at its natural size. Tapping the icon adds the beauty panel at
 * the bottom, or removes it when it is already attached, and hide removes both. These overlay
 * window types need permission to draw over other apps, and addView throws without it.
 */
package com.yx.yxg.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lody.virtual.client.core.VirtualCore;
import com.yx.yxg.R;
import com.yx.yxg.weight.beauty.my.MyBeautyView;

import beauty.OnFUControlListener;

public class YaDragFloatView extends LinearLayout {

    private ImageView floatIcon;
    private MyBeautyView beautyView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams, fullLayoutParams;

    public YaDragFloatView(Context context, final OnFUControlListener listener) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // initBeauty and initView must both run before bindClick, whose listener reads beautyView
        // and which needs floatIcon.
        initBeauty(listener);

        initLayoutParams();

        initView();

        bindClick();
    }

    private void initBeauty(final OnFUControlListener listener) {
        beautyView = new MyBeautyView(getContext());
        beautyView.setOnFUControlListener(listener);

        post(new Runnable() {
            @Override
            public void run() {
                beautyView.init();
            }
        });
    }

    private void bindClick() {
        floatIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAttachedToWindow is the only toggle state; no separate flag is kept, so the
                // panel's attachment alone decides whether to add or remove it.
                if (!beautyView.isAttachedToWindow()) {
                    showFullBeauty();
                } else {
                    removeBeautyView();
                }
            }
        });
    }

    private void initView() {
        // Inflates with the context from VirtualCore.get().getContext() rather than this view's own context.
        LayoutInflater.from(VirtualCore.get().getContext()).inflate(R.layout.bw, this, true);
        floatIcon = findViewById(R.id.j2);
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // Above API 25 (N_MR1) the window uses TYPE_APPLICATION_OVERLAY, and at 25 and below
        // TYPE_PHONE; for example, API 26 gets the overlay type.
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
     * Calling show twice without hide adds the same view again, and WindowManager throws because a
     * view can belong to only one window.
     */
    public void show() {
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(this, layoutParams);
    }

    public void hide() {
        // hide also removes the beauty panel so it does not stay on screen once the icon is gone.
        // removeView throws if show was not called first.
        windowManager.removeView(this);
        removeBeautyView();
    }

    private void showFullBeauty() {
        // The params are built on the first open and reused for every later open.
        if (fullLayoutParams == null) {
            fullLayoutParams = new WindowManager.LayoutParams();
            fullLayoutParams.type = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            // 半透明格式
            fullLayoutParams.format = PixelFormat.TRANSLUCENT;
            // 不获取焦点
            fullLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // 设置窗口显示位置
            fullLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            // Full width, height from content and bottom-left gravity place the panel along the
            // bottom edge.
            fullLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            fullLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 隐藏导航栏
            fullLayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // 窗口不透明
            fullLayoutParams.alpha = 1.0f;
        }
        if (beautyView == null) {
            beautyView = new MyBeautyView(getContext());
        }
        windowManager.addView(beautyView, fullLayoutParams);
    }

    private void removeBeautyView() {
        // Checking attachment first keeps removeView from throwing when the panel is not shown.
        if (beautyView != null && beautyView.isAttachedToWindow()) {
            windowManager.removeView(beautyView);
        }
    }
}
