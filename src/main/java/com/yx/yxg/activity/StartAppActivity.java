/*
 * Launches one app inside the VirtualCore engine for a given user id and appName, shown as a
 * full-screen loading page. start packs both values into the intent, and onCreate reads them and
 * waits one second before launchApp. On Android M and later, if the app needs runtime permissions
 * it does not yet hold, they are requested and the launch continues in onRequestPermissionsResult.
 * Otherwise the app is launched at once. After a launch the page closes itself ten seconds later,
 * and back presses are ignored while it is shown.
 */
package com.yx.yxg.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;
import com.yx.yxg.R;
import com.yx.yxg.weight.YaLoadingImageView;

import app.core.AppLauncher;
import app.core.PermissionCompat;
import app.core.PermissionRegistry;

public class StartAppActivity extends YeBaseActivity {

    private static final String EXTRA_USER_ID = "extra.user_id";
    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not read it back.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 20001;
    private static final String EXTRA_APP_NAME = "extra.app_name";
    private YaLoadingImageView loadingView;
    private TextView titleView;
    private int userId;
    private String appName;

    public static void start(Context context, int userId, String appName) {
        Intent intent = new Intent(context, StartAppActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_USER_ID, userId);
        extras.putString(EXTRA_APP_NAME, appName);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_start_app);
        // A touch outside the window does not close it, which together with the empty
        // onBackPressed keeps the page up until the launch flow ends.
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                  WindowManager.LayoutParams.MATCH_PARENT);

        loadingView = findViewById(R.id.iv_loading);
        titleView = findViewById(R.id.tv_start_title);
        readArguments();
    }

    private void readArguments() {
        userId = getIntent().getExtras().getInt(EXTRA_USER_ID);
        appName = getIntent().getExtras().getString(EXTRA_APP_NAME);
        // Posted on loadingView, so launchApp runs on the main thread one second after onCreate.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchApp();
            }
        }, 1000);
    }

    private void launchApp() {
        boolean isGranted;
        // Below M the runtime permission check is skipped and the launch goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // appName is used here as the key into the engine's installed apps for this user.
            InstalledAppInfo info = VirtualCore.get().getInstalledAppInfo(appName, userId);
            ApplicationInfo applicationInfo = info.getApplicationInfo(userId);
            boolean is64Bit = VirtualCore.get().isRun64BitProcess(info.packageName);
            if (PermissionCompat.needsRuntimePermissions(applicationInfo)) {
                String[] permissions = PermissionRegistry.get().getPermissions(info.packageName);
                // hasPermissions is also told whether the engine runs this app as a 64-bit
                // process.
                if (!PermissionCompat.hasPermissions(permissions, is64Bit)) {
                    isGranted = false;
                    // isGranted stays false so nothing launches here; the launch is left to
                    // onRequestPermissionsResult.
                    requestPermissions(permissions, REQUEST_CODE_PERMISSIONS);
                } else {
                    isGranted = true;
                }
            } else {
                isGranted = true;
            }
        } else {
            isGranted = true;
        }
        if (isGranted) {
            //启动app
            AppLauncher.get().launch(userId, appName);
            // After a launch the page closes after 10 * 1000 ms; the isFinishing check skips
            // finish if the page is already closing.
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, 10 * 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same launch-and-close steps as launchApp run when the grant comes back; a refusal
        // closes the page without launching.
        if (PermissionCompat.isGranted(grantResults)) {
            AppLauncher.get().launch(userId, appName);
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, 10 * 1000);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    /**
     * The empty body swallows back presses, so the page closes only through its timers or a
     * refused permission.
     */
    @Override
    public void onBackPressed() {
    }
}
