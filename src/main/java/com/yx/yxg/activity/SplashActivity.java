/*
 * Runs the startup gate in order: the agreement, then four runtime permissions, then a special
 * permission checked through SpecialPermissionManager, then starting the VirtualCore engine
 * through TaskExecutor, then a banner and a three second countdown into HomeActivity. The
 * agreement answer is kept in SpUtils under "XX_NODE"/"XX_A", and each permission step writes
 * "XX_C" there too. Denied runtime permissions open a choice dialog. A missing special permission
 * opens a tip dialog that asks SpecialPermissionManager to request it, and onResume checks again
 * when the user returns, guided by waitingForPermission. Any failure while starting the engine
 * closes the screen.
 */
package com.yx.yxg.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.gyf.barlibrary.ImmersionBar;
import com.yx.yxg.R;
import com.yx.yxg.dialog.AgreementDialog;
import com.yx.yxg.dialog.ChoiceDialog;
import com.yx.yxg.dialog.TipDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.core.TaskExecutor;

import java.util.List;

import app.core.CompletionListener;
import app.core.ErrorListener;
import app.core.ImageLoadException;
import app.core.ImageLoadListener;
import app.core.ImageLoader;
import app.core.ImageTarget;
import app.core.PermissionHelper;
import app.core.SpecialPermissionManager;
import app.core.StartContract;
import app.core.StartPresenter;
import app.core.StorageDirs;

/**
 * splash
 */
public class SplashActivity extends YeBaseActivity implements StartContract.View {

    private RelativeLayout rootLayout;

    /**
     * Created the first time it is needed and then reused by both checkVirtualPermission and
     * onResume.
     */
    private TipDialog permissionDialog;
    /**
     * Built in initData before any path can show it.
     */
    private ChoiceDialog permissionChoiceDialog;
    /**
     * 判断授权后是否需要进行检测权限操作
     */
    private boolean waitingForPermission;

    @Override
    public Context getContext() {
        return this;
    }


    private StartContract.Presenter splashPresenter;

    private ImageView adImage;
    private CountDownTimer countDownTimer;
    /**
     * Loaded from "XX_A" and only read during initData.
     */
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash);
        initViews();
        initData();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.rl_splash_root);
        adImage = findViewById(R.id.iv_splash_ad);
    }

    private void initData() {
        // Initialised first because loadAd later reads the banner control from this same manager.
        AppDataManager.INSTANCE.init();

        permissionChoiceDialog = new ChoiceDialog(this, new ChoiceDialog.ChoiceListener() {
            @Override
            public void onChoice(int result) {
                // Result 0 stores false for "XX_C" and moves straight on to the special-permission
                // check without the runtime permissions. Result 1 stores true and runs
                // checkPermissions again through onAgreed. Any other value does nothing.
                if (result == 0) {
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", false);

                    permissionChoiceDialog.dismiss();
                    checkVirtualPermission();
                } else if (1 == result) {
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", true);

                    onAgreed();
                }
            }
        });

        // A stored true skips the agreement dialog and goes straight to the permission steps; the
        // default false shows the dialog on first run.
        this.agreed = SpUtils.getBoolean(getApplicationContext(), "XX_NODE", "XX_A", false);
        if (!agreed) {
            AgreementDialog agreementDialog = new AgreementDialog(this, new AgreementDialog.AgreementCallback() {
                @Override
                public void onAccept() {
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_A", true);

                    onAgreed();
                }

                @Override
                public void onReject() {
                    // Storing false means the dialog appears again on the next launch; the splash
                    // then closes.
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_A", false);

                    finish();
                }
            });
            agreementDialog.show();
        } else {
            onAgreed();
        }
    }

    private void onAgreed() {
        checkPermissions();
    }

    public void checkPermissions() {
    //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
        PermissionHelper.PermissionResult result = PermissionHelper.checkAndRequest(
            this,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

        // A later answer from the system arrives in onRequestPermissionsResult, which repeats
        // these two branches. A result other than these two takes neither branch, so nothing
        // further happens here.
        switch (result) {
            case GRANTED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", true);
                checkVirtualPermission();
                break;
            case DENIED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", false);

                permissionChoiceDialog.show();
                break;
        }
    }

    //检查是否有虚拟权限/次系统权限
    private void checkVirtualPermission() {
        if (!SpecialPermissionManager.getInstance().hasPermission(this)) {
            // The flag is set before the dialog is shown so that onResume, which runs when the
            // user comes back from the request screen, knows to check again.
            waitingForPermission = true;
            if (permissionDialog == null) {
                permissionDialog = createPermissionDialog();
            }
            permissionDialog.show();
        } else {
            waitingForPermission = false;
            initVirtualCore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only after checkVirtualPermission has sent the user off. If the permission is still
        // missing, the same dialog is shown again. If it is now granted, the dialog closes, the
        // flag clears so later resumes do nothing, and the engine starts.
        if (waitingForPermission) {
            if (!SpecialPermissionManager.getInstance().hasPermission(this)) {
                waitingForPermission = true;
                if (permissionDialog == null) {
                    permissionDialog = createPermissionDialog();
                }
                permissionDialog.show();
            } else {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                waitingForPermission = false;
                initVirtualCore();
            }
        }
    }

    /**
     * Confirm hands the request to SpecialPermissionManager. Cancel has no action of its own and
     * leaves waitingForPermission as it was.
     */
    private TipDialog createPermissionDialog() {
        return new TipDialog(this, new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                SpecialPermissionManager.getInstance().requestPermission(SplashActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Any Throwable from startVirtualCore closes the splash; on success, onVirtualCoreStarted
     * moves on to the banner and countdown.
     */
    private void initVirtualCore() {
        //初始化/开启次系统
        TaskExecutor.getInstance().when(SplashActivity::startVirtualCore)
            .fail(new ErrorListener<Throwable>() {
            @Override
            public void onFail(Throwable e) {
                finish();
            }
        }).done(this::onVirtualCoreStarted);
    }

    private static void startVirtualCore() {
        StorageDirs.ensureDirs();

        // Startup is skipped when the engine already reports isStartup, so a second pass through
        // the splash does not start it again.
        if (!com.lody.virtual.client.core.VirtualCore.get().isStartup()) {
            com.lody.virtual.client.core.VirtualCore.get().startup();
        }
    }

    private void onVirtualCoreStarted(Void result) {
        loadAd();
    }

    private void loadAd() {
        splashPresenter = new StartPresenter(this);
        splashPresenter.init();

        // The banner load and the countdown below start together, and the countdown does not wait
        // for the image.
        AppDataManager.INSTANCE.getBannerInfoControl().load(new CompletionListener<Void>() {
            @Override
            public void onDone(Void result) {
                loadBanner(result);
            }

            public void loadBanner(Void result) {
                List<BInfo> items = AppDataManager.INSTANCE.getBannerInfoControl().getBanners(0);
                // Only the first entry from getBanners(0) is shown; a null or empty list leaves
                // adImage as the layout set it.
                if (items != null && items.size() > 0) {
                    BInfo item = items.get(0);
                    ImageLoader.with(SplashActivity.this)
                        .load(item.iconUrl)
                        .listener(new ImageLoadListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(adImage);
                }
            }
        });

        // Runs for 3000 ms with a tick every 1000 ms. onTick does no work, so the screen waits
        // about three seconds and then opens HomeActivity.
        countDownTimer = new CountDownTimer(3000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                }
            }

            @Override
            public void onFinish() {
                HomeActivity.start(SplashActivity.this);
                SplashActivity.this.finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from opening HomeActivity after the splash is gone, for
        // example when the user backs out during the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    //传递权限信息到辅助类中
        PermissionHelper.PermissionResult result = PermissionHelper.handlePermissionResult(
            requestCode,
            permissions,
            grantResults,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

        switch (result) {
            case GRANTED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", true);
                checkVirtualPermission();
                break;

            case DENIED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE", "XX_C", false);
                permissionChoiceDialog.show();

                break;
        }
    }
}
