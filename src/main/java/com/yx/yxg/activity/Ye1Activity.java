/*
 * Shows an about screen with the device model. When "XX_C" in SpUtils is true and the user info
 * control reports a login, it also shows a login line built from YAApp's device id, and the copy
 * button puts that id on the clipboard. Three rows open YeWebActivity with fixed pages and titles,
 * and the back icon behaves like the system back.
 */
package com.yx.yxg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.yx.yxg.R;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.WebInfo;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.YAApp;

import app.core.ToastUtils;

public class Ye1Activity extends YeBaseActivity {

    private TextView titleView;
    private TextView loginInfoView;
    private TextView copyButton;
    private ImageView backButton;
    private RelativeLayout feedbackLayout;
    private RelativeLayout agreementLayout;
    private RelativeLayout privacyLayout;
    private TextView deviceNameView;

    public static void start(Context context) {
        Intent intent = new Intent(context, Ye1Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_ye1);
    //设置状态栏
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .init();
        }
        titleView = findViewById(R.id.tv_about_title);
        deviceNameView = findViewById(R.id.tv_device_name);
        loginInfoView = findViewById(R.id.tv_login_info);
        copyButton = findViewById(R.id.tv_copy);
        feedbackLayout = findViewById(R.id.rl_feedback);
        agreementLayout = findViewById(R.id.rl_agreement);
        privacyLayout = findViewById(R.id.rl_privacy);
        backButton = findViewById(R.id.iv_back);

        deviceNameView.setText(DeviceUtils.getModel());

        // Both conditions must hold for the login line to be filled; otherwise the view keeps the
        // text from its layout.
        if (SpUtils.getBoolean(getApplicationContext(), "XX_NODE", "XX_C", false)) {
            if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                loginInfoView.setText(getResources().getString(R.string.login_id, YAApp.getDeviceUniqueId()));
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        //在android中实现剪贴板的复制粘贴功能需要用到ClipboardManager
                if (SpUtils.getBoolean(getApplicationContext(), "XX_NODE", "XX_C", false)) {
                    // Without a stored true for "XX_C", a tap does nothing at all. With it but
                    // with no login, the user gets a toast instead of a copy.
                    if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // "Label" is only the clip's description; the copied text is the same
                        // device id that loginInfoView shows.
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", YAApp.getDeviceUniqueId()));
                        ToastUtils.show(v.getContext().getApplicationContext(), "复制成功");
                    } else {
                        ToastUtils.show(getApplicationContext(), "登录异常，请稍等");
                    }
                }
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each web row passes a WebInfo holding a page address and a title to
                // YeWebActivity, using the tapped view's context to start it.
                YeWebActivity.start(v.getContext(), new WebInfo("https://wj.qq.com/s2/7360667/7227/", "常见问题"));
            }
        });

        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YeWebActivity.start(v.getContext(), new WebInfo("http://203.0.113.10:8088/docs/yhxy.html", "软件服务协议"));
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YeWebActivity.start(v.getContext(), new WebInfo("http://203.0.113.10:8088/docs/yszc.html", "隐私政策"));
            }
        });
    }
}
