/*
 * Home screen showing a banner, a paged grid of app items with dot indicators, and several entry
 * tiles. Each tile click first reads the stored consent flag under "XX_NODE"/"XX_C". While that
 * flag is false, the click only opens a ChoiceDialog, whose choice stores the flag and may request
 * four permissions. A MainPresenter reports an install status, which is kept in installState. That
 * value decides what a wechatTile click does: open the app, install it, wait, or resume. Presenter
 * callbacks add or remove grid items and rebuild the indicators.
 */
package com.yx.yxg.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lody.virtual.remote.InstallResult;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yx.yxg.R;
import com.yx.yxg.adapter.AppItemAdapter;
import com.yx.yxg.dialog.ActivityLinkDialog;
import com.yx.yxg.dialog.ChoiceDialog;
import com.yx.yxg.dialog.DownloadDialog;
import com.yx.yxg.dialog.LoadingDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.WebInfo;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.data.bean.VInfo;
import com.yx.yxg.model.data.virtualapp.AppItem;
import com.yx.yxg.model.data.virtualapp.PlaceholderAppItem;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.common.load.core.LoadSir;
import com.yx.yxg.yea.common.load.core.LoadService;
import com.yx.yxg.yea.common.weight.gvp.widget.GridViewPager;

import java.util.ArrayList;
import java.util.List;

import app.core.CompletionListener;
import core.DownloadItem;
import app.core.ErrorListener;
import app.core.LoadingCallback;
import app.core.MainContract;
import app.core.MainPresenter;
import app.core.PayUtils;
import app.core.PermissionHelper;
import app.core.BannerImageLoader;
import app.core.RetryCallbacks;
import app.core.ToastUtils;

/**
 * 主界面
 */
public class HomeActivity extends YeBaseActivity
        implements MainContract.View {
    private Banner banner;
    private GridViewPager gridViewPager;
    private LinearLayout aboutEntry, membershipEntry, contactEntry;
    private LoadService statusHelper;
    private LoadingDialog loadingDialog;
    private DownloadDialog vInfoDialog;
    private MainContract.Presenter presenter;
    private List<BInfo> bannerList;
    private RelativeLayout wechatTile, addAppTile;
    private LinearLayout indicatorContainer;
    /**
     * Set by page swipes; refreshIndicators resets it from gridViewPager.getCurrentItem().
     */
    private int currentPage = 0;
    private LinearLayout contentView;
    private ChoiceDialog permissionDialog;
    private TextView titleText;
    private TextView subtitleText;


    /**
     * Holds one dot per grid page. It is rebuilt by refreshIndicators, and stays empty when there
     * is only one page.
     */
    private List<AppCompatTextView> indicatorViews = new ArrayList<>();

    private AppItemAdapter gridAdapter;
    /**
     * This is the same list given to AppItemAdapter, so showApps, showAppAdded and showAppRemoved
     * change the grid by changing this list.
     */
    private List<AppItem> items = new ArrayList<>();
    /**
     * Values handled here: -1 and -2 mean unavailable (toast only), 2 means an APK is waiting to
     * install, 7 means installed and ready to open, 8 means the fixed package still needs
     * installing, and 9 means an install is in flight. Any other value, including 0 before
     * queryStatus answers and 4, shows loading and calls presenter.resume().
     */
    private int installState;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.bm);
        // Both branches mark R.id.kb as the title bar. Dark status-bar text is switched on only
        // where ImmersionBar reports it is supported.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).titleBar(R.id.kb).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).titleBar(R.id.kb).init();
        }
        // The order matters. initPresenter uses the views found by findViews, and the click
        // listeners rely on permissionDialog, which initPresenter creates.
        findViews();
        initPresenter();
        bindListeners();
    }

    private void bindListeners() {
        gridViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes so the dot for the selected page is highlighted.
                currentPage = position;
                selectIndicator(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        aboutEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission flag is read on every click and defaults to false. Until it is
                // stored as true, each entry only shows the permission dialog.
                boolean isAgree = SpUtils.getBoolean(getApplicationContext()
                        , "XX_NODE", "XX_C", false);
                if (isAgree)
                    Ye1Activity.start(v.getContext());
                else
                    permissionDialog.show();

            }
        });
        // Same consent gate as aboutEntry: while the flag is false, the click only opens the
        // permission dialog.
        contactEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAgree = SpUtils.getBoolean(getApplicationContext()
                        , "XX_NODE", "XX_C", false);
                if (isAgree) {
                    openContact();
                } else {
                    permissionDialog.show();
                }
            }
        });

        // Same consent gate, leading to openMembership.
        membershipEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         boolean isAgree = SpUtils.getBoolean(getApplicationContext()
                        , "XX_NODE", "XX_C", false);
                if (isAgree) {
                    openMembership();
                } else {
                    permissionDialog.show();
                }

            }
        });

        wechatTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAgree = SpUtils.getBoolean(getApplicationContext()
                        , "XX_NODE", "XX_C", false);
                // The WeChat tile passes 0, which leads to the install-state branch of
                // handleItemClick. The add-app tile passes 1, which leads to the list screen.
                if (isAgree)
                    handleItemClick(0);
                else
                    permissionDialog.show();
            }
        });

        addAppTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isAgree = SpUtils.getBoolean(getApplicationContext()
                        , "XX_NODE", "XX_C", false);
                if (isAgree)
                    handleItemClick(1);
                else
                    permissionDialog.show();
            }
        });
    }

    /**
     * Both branches need isLoggedIn() to be true and getType() to equal 2. Otherwise the link
     * dialog is shown and nothing else happens.
     */
    private void handleItemClick(int pos) {
        // pos 1 comes from addAppTile. It only needs login and type 2 before opening
        // InstallListActivity. If the user is not logged in, a toast is shown instead.
        if (pos == 1) {
            if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                if (AppDataManager.INSTANCE.getUserInfoControl().getType() != 2) {
                    new ActivityLinkDialog(this).show();
                    return;
                }

                InstallListActivity.start(this);
            } else {
                ToastUtils.showError(getApplicationContext(), "登录异常，请重启App");
            }
        } else {
            if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                if (AppDataManager.INSTANCE.getUserInfoControl().getType() != 2) {
                    new ActivityLinkDialog(this).show();
                    return;
                }
                // This branch is reached by wechatTile clicks once the user is logged in with type
                // 2. installState picks the action taken.
                if (installState == -1) {
                    ToastUtils.showError(getApplicationContext(), "弹出提示");
                } else if (installState == -2) {
                    ToastUtils.showError(getApplicationContext(), "弹出提示");
                } else if (installState == 7) {
                    StartAppActivity.start(this, 0, "com.tencent.mm");
                } else if (installState == 8) {
                    if (presenter != null) {
                        // Setting 9 before the async install means a second tap meanwhile only
                        // shows the loading dialog and does not start another install.
                        installState = 9;
                        showLoading();
                        presenter.installApp("com.tencent.mm")
                                .done(new CompletionListener<InstallResult>() {
                                    @Override
                                    public void onDone(InstallResult result) {
                                        onInstalled(result);
                                    }

                                    public void onInstalled(InstallResult result) {
                                        dismissLoading();
                                        // Login and type are checked again after the install
                                        // finishes. If the user is logged out by then, nothing
                                        // opens, but the state still becomes 7.
                                        if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                                            if (AppDataManager.INSTANCE.getUserInfoControl().getType() == 2) {
                                                StartAppActivity.start(HomeActivity.this, 0, result.packageName);
                                            } else {
                                                new ActivityLinkDialog(HomeActivity.this).show();
                                            }
                                        }

                                        installState = 7;
                                    }
                                }).fail(new ErrorListener<Throwable>() {
                            @Override
                            public void onFail(Throwable value) {
                                dismissLoading();
                                ToastUtils.showError(getApplicationContext(), "初始化失败，请重启应用");
                                // Going back to 8 lets the next tap try the install again.
                                installState = 8;
                            }
                        });
                    }
                } else if (installState == 2) {
                    if (presenter != null) {
                        installState = 9;
                        showLoading();
                        // Installs the APK found at presenter.getApkPath(). On success the
                        // resulting package opens at once, without checking the type again.
                        presenter.installApk(presenter.getApkPath()).done(new CompletionListener<InstallResult>() {
                            @Override
                            public void onDone(InstallResult result) {
                                onInstalled(result);
                            }

                            public void onInstalled(InstallResult result) {
                                dismissLoading();
                                StartAppActivity.start(HomeActivity.this, 0, result.packageName);
                                installState = 7;
                            }
                        }).fail(new ErrorListener<Throwable>() {
                            @Override
                            public void onFail(Throwable value) {
                                dismissLoading();
                                // Going back to 2 keeps the APK pending, so the next tap retries
                                // the install.
                                installState = 2;
                                ToastUtils.showError(getApplicationContext(), "初始化失败，请重启应用");
                            }
                        });
                    }
                } else if (installState == 9) {
                    // An install is already running. The dialog shown here closes when that
                    // install's success or failure callback calls dismissLoading.
                    showLoading();
                } else {
                    // Covers statuses with no branch of their own, including 0 before queryStatus
                    // answers. The loading dialog stays up until a callback here calls
                    // dismissLoading.
                    showLoading();
                    if (presenter != null)
                        presenter.resume();
                }
            } else
                ToastUtils.showError(getApplicationContext(), "登录异常，请重启App");
        }
    }

    private void openContact() {
        Ye5Activity.start(this, null);
    }

    private void openMembership() {
        Ye2Activity.start(this);
    }

    private void initPresenter() {
        // The retry listener does nothing, so a reload from the status view has no effect.
        statusHelper = LoadSir.getDefault().register(contentView, new RetryCallbacks.OnRetryListener() {
            @Override
            public void onReload(View view) {
            }
        });
        loadingDialog = new LoadingDialog(this);
        permissionDialog = new ChoiceDialog(this, new ChoiceDialog.ChoiceListener() {
            @Override
            public void onChoice(int choice) {

                // Choice 0 stores false and closes the dialog. Choice 1 stores true before any
                // permission is checked, and requestPermissions sets it back to false if the
                // permissions are denied.
                if (choice == 0) {
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                            , "XX_C", false);
                    permissionDialog.dismiss();
                } else if (1 == choice) {
                    SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                            , "XX_C", true);
                    requestPermissions();
                }

            }
        });
        // The loading view stays until onStatus or showBanner calls statusHelper.showSuccess().
        statusHelper.showCallback(LoadingCallback.class);
        // The presenter is registered before any query is made, and onDestroy unregisters it.
        presenter = new MainPresenter(this);
        presenter.register();
        // Every status value, even ones with no branch, is stored in installState before the
        // branches, so the in-flight 9 that retryInstall sets stands.
        presenter.queryStatus(new CompletionListener<Integer>() {
            @Override
            public void onDone(Integer result) {
                onStatus(result);
            }

            public void onStatus(Integer status) {
                installState = status;
                // A click made before the status arrived showed the loading dialog.
                dismissLoading();
                // Statuses -1 and -2 hide wechatTile and show addAppTile in its place.
                if (status == -1) {
                    wechatTile.setVisibility(View.GONE);
                    addAppTile.setVisibility(View.VISIBLE);
                } else if (status == -2) {
                    wechatTile.setVisibility(View.GONE);
                    addAppTile.setVisibility(View.VISIBLE);
                } else if (status == 2) {
                    // Statuses 2 and 3 both start the pending APK install at once, so installState
                    // moves to 9 and then ends as 7 or 2.
                    retryInstall();
                } else if (status == 3) {
                    retryInstall();
                } else if (status == 4) {

                } else if (status == 7) {

                }
                statusHelper.showSuccess();
            }
        });
        // gridAdapter is created before loadApps, so it already exists when the showApps callback
        // passes it to the grid.
        initBanner();
        showVInfo();
        gridAdapter = new AppItemAdapter(R.layout.bx, items);
        presenter.loadApps();
    }

    private void requestPermissions() {
        // Only DENIED and GRANTED lead to any action here. Any other result leaves the flag and
        // the dialog as they are.
        PermissionHelper.PermissionResult result = PermissionHelper
                .checkAndRequest(this, Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
        switch (result) {

            case DENIED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                        , "XX_C", false);
                permissionDialog.show();
                break;
            case GRANTED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                        , "XX_C", true);
               // login(null) runs only after every listed permission is granted.
               AppDataManager
                        .INSTANCE.
                        getUserInfoControl()
                        .login(null);
                permissionDialog.dismiss();

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answers are handled the same way as in requestPermissions: a denial
        // stores false and shows the dialog again, while a grant stores true, logs in and closes
        // the dialog.
        PermissionHelper.PermissionResult result = PermissionHelper
                .handlePermissionResult(requestCode, permissions, grantResults,
                        Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
        switch (result) {
            case DENIED:
                SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                        , "XX_C", false);
                permissionDialog.show();
                break;
            case GRANTED:

                SpUtils.putBoolean(getApplicationContext(), "XX_NODE"
                        , "XX_C", true);
                AppDataManager
                        .INSTANCE.
                        getUserInfoControl()
                        .login(null);
                permissionDialog.dismiss();

                break;
        }


    }

    private void retryInstall() {
        if (presenter != null) {
            // Marks the open as in flight. Success gives 7 and failure restores 2; either closes the
            // loading dialog that a click showed meanwhile.
            installState = 9;
            // This path starts the install without showing the loading dialog itself. It only
            // dismisses one that a tap may have shown.
            presenter.installApk(
                    presenter.getApkPath())
                    .done(new CompletionListener<InstallResult>() {
                        @Override
                        public void onDone(InstallResult result) {
                            onInstalled(result);
                        }

                        public void onInstalled(InstallResult result) {
                            dismissLoading();
                            installState = 7;
                        }
                    }).fail(new ErrorListener<Throwable>() {
                @Override
                public void onFail(Throwable value) {
                    dismissLoading();
                    installState = 2;
                    ToastUtils.showError(getApplicationContext(), "初始化失败，请重启应用");
                }
            });
        }
    }

    private void showVInfo() {
        // The update dialog appears only when version info is available.
        VInfo vInfoData = AppDataManager.INSTANCE.getVInfoControl().getVersionInfo();
        if (vInfoData != null)
            DownloadDialog.showDialog(this, vInfoData, false);
    }

    private void initBanner() {
        bannerList = AppDataManager.INSTANCE
                .getBannerInfoControl()
                .getBanners(1);
        // Server banners are used when there are any. Otherwise the two built-in entries below are
        // shown.
        if (bannerList != null && bannerList.size() > 0) {
            banner.setImages(bannerList)
                    .setImageLoader(new BannerImageLoader())
                    .setDelayTime(3000)
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int pos) {
                    // pos indexes bannerList, which matches the images given to the banner. Only
                    // methodType 1 opens a web page; any other type ignores the tap.
                    BInfo bInfo = bannerList.get(pos);
                    if (bInfo.methodType == 1) {
                        YeWebActivity.start(HomeActivity.this,
                                new WebInfo(
                                        bInfo.herfUrl
                                        , bInfo.title
                                ));
                    }
                }
            });
        } else {
            // The built-in entries set no title, so the WebInfo they open receives a null title.
            bannerList = new ArrayList<>();
            BInfo firstBanner = new BInfo();
            firstBanner.iconUrl = "http://203.0.113.6:8088/mxya/xsyd.png";
            firstBanner.methodType = 1;
            firstBanner.position = 1;
            firstBanner.herfUrl = "https://wj.qq.com/s2/1000000/1000/";
            bannerList.add(firstBanner);

            BInfo secondBanner = new BInfo();
            secondBanner.methodType = 1;
            secondBanner.position = 1;
            secondBanner.iconUrl = "http://203.0.113.6:8088/mxya/yelbt.png";
            secondBanner.herfUrl = "https://wj.qq.com/s2/1000000/1000/";
            bannerList.add(secondBanner);
            banner.setImages(bannerList)
                    .setImageLoader(new BannerImageLoader())
                    .setDelayTime(3000)
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int pos) {
                    BInfo bInfo = bannerList.get(pos);
                    if (bInfo.methodType == 1) {
                        YeWebActivity.start(HomeActivity.this,
                                new WebInfo(
                                        bInfo.herfUrl
                                        , bInfo.title
                                ));
                    }
                }
            });
        }
    }

    private void findViews() {
        banner = findViewById(R.id.da);
        gridViewPager = findViewById(R.id.eu);
        aboutEntry = findViewById(R.id.dd);
        membershipEntry = findViewById(R.id.df);
        contactEntry = findViewById(R.id.de);
        contentView = findViewById(R.id.fr);
        wechatTile = findViewById(R.id.jw);
        addAppTile = findViewById(R.id.jx);
        indicatorContainer = findViewById(R.id.ev);
        titleText = findViewById(R.id.kd);
        subtitleText = findViewById(R.id.k0);
        // Bolds both header texts once the views are found.
        PayUtils.setBold(titleText);
        PayUtils.setBold(subtitleText);
    }


    @Override
    public void showApps(List<AppItem> appItems) {
        // Each call adds one PlaceholderAppItem at the front of the incoming batch before the
        // batch is appended to items.
        appItems.add(0, new PlaceholderAppItem(this));
        items.addAll(appItems);
        // The adapter is set again after each change so the grid rebuilds its pages. The dots are
        // then rebuilt to match the new page count.
        gridViewPager
                .setGVPAdapter(gridAdapter);
        refreshIndicators();

    }

    @Override
    public void showAppAdded(AppItem appItem) {
        ToastUtils.show(getApplicationContext(), "添加成功");
        items.add(appItem);
        gridViewPager
                .setGVPAdapter(gridAdapter);
        refreshIndicators();
    }

    @Override
    public void showAppRemoved(int pos, AppItem appItem) {
        ToastUtils.show(getApplicationContext(), "删除成功");
        // The item is removed by object equality, not by its position.
        items.remove(appItem);
        gridViewPager
                .setGVPAdapter(gridAdapter);
        refreshIndicators();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void updateProgress(DownloadItem downloadItem, int total, int progress) {

    }

    @Override
    public void showDownloadError(DownloadItem downloadItem, String error) {

    }

    private void refreshIndicators() {
        // Dots are drawn only when there is more than one page. For example, with 3 pages and
        // current item 1, three dots are drawn and the second is selected. With one page the
        // container is left empty.
        currentPage = gridViewPager.getCurrentItem();
        indicatorViews.clear();
        indicatorContainer.removeAllViews();
        if (gridViewPager.getPageCount() > 1) {
            for (int i = 0; i < gridViewPager.getPageCount(); i++) {
                AppCompatTextView indicator = createIndicatorView();
                if (i == currentPage)
                    indicator.setSelected(true);
                indicatorViews.add(indicator);
                indicatorContainer.addView(indicator);
            }
        }
    }

    private void selectIndicator(int position) {
        // Exactly the dot at position is selected. A position outside the list leaves every dot
        // unselected.
        if (indicatorViews != null && indicatorViews.size() > 0) {
            for (int i = 0; i < indicatorViews.size(); i++) {
                AppCompatTextView indicator = indicatorViews.get(i);
                if (position == i)
                    indicator.setSelected(true);
                else
                    indicator.setSelected(false);
            }
        }
    }

    private AppCompatTextView createIndicatorView() {
        AppCompatTextView indicator = new AppCompatTextView(this);
        indicator.setBackgroundResource(R.drawable.bt);
        // Each dot is 8dp square with 3dp on each side, so it takes 14dp of width. Three pages
        // therefore take 42dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F));
        params.setMargins(SizeUtils.dp2px(3.0F), 0, SizeUtils.dp2px(3.0F), 0);
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public void showDownload(DownloadItem downloadItem) {

        // installState becomes 9 right away, so taps made before the posted install runs only show
        // loading.
        installState = 9;
        // Posting to contentView runs the install later on the UI thread, after the current
        // callback has returned.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.installApk(downloadItem.getTargetFilePath())
                            .done(new CompletionListener<InstallResult>() {
                                @Override
                                public void onDone(InstallResult result) {
                                    onInstalled(result);
                                }

                                // Success sets the state to 7 without opening anything. The next
                                // wechatTile tap opens the app.
                                public void onInstalled(InstallResult result) {
                                    dismissLoading();
                                    if (AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn()) {
                                        int type = AppDataManager
                                                .INSTANCE.getUserInfoControl().getType();
                                    }

                                    installState = 7;
                                }
                            }).fail(new ErrorListener<Throwable>() {
                        @Override
                        public void onFail(Throwable value) {
                            // As in retryInstall: the APK waits, so the next click opens it again.
                            dismissLoading();
                            installState = 2;
                            ToastUtils.showError(getApplicationContext(), "初始化失败，请重启应用");
                        }
                    });
                }
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showBanner(BInfo bInfo) {
        // A null banner swaps in the add-app tile. A non-null one leaves both tiles as they are.
        // Either way, the loading view ends.
        if (bInfo == null) {
            wechatTile.setVisibility(View.GONE);
            addAppTile.setVisibility(View.VISIBLE);
        }
        statusHelper.showSuccess();
    }

    private void showLoading() {
        // The dialog is created if missing, and the isShowing check stops repeated taps from
        // calling show again.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A heartbeat is sent every time the screen returns to the foreground.
        AppDataManager.INSTANCE.getUserInfoControl().heartbeat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the presenter here matches the register call made in initPresenter.
        if (presenter != null)
            presenter.unregister();
    }
}
