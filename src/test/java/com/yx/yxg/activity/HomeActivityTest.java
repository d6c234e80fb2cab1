/*
 * Drives HomeActivity on Robolectric against the HostTest backend: the banner carousel, the app
 * grid with its install list and removal, the states of one package's tile, an open still running
 * in the background, and the entries gated by the XX_C permission flag. Static helpers set the
 * shared state the screen reads, such as login, membership, packages on the device and an empty
 * virtual space, and find views by id. home() rebuilds the activity through the controller field
 * and waits until its status and tiles show, and close() destroys it after each test.
 * AppDataManager, VirtualCore and the server are shared, so the order of setup calls inside a test
 * matters.
 */
package com.yx.yxg.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;
import com.youth.banner.Banner;
import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.dialog.ChoiceDialog;
import com.yx.yxg.dialog.ConfirmDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.UserInfoControl;
import com.yx.yxg.model.data.WebInfo;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.repository.request.OrderRequestInfo;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.common.weight.gvp.widget.GridViewPager;
import com.yx.yxg.yea.core.TaskExecutor;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.MainContract;
import app.core.OrderApi;
import app.core.PermissionHelper;
import app.core.StorageDirs;
import core.DownloadManager;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends HostTest {
    /**
     * Package behind the tile tested in tencentTileStates; a waiting APK is written under this
     * name plus .apk in the download directory.
     */
    private static final String MM = "com.tencent.mm";

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The current home screen, kept so close() can destroy it before the next one is built and
     * after each test.
     */
    private ActivityController<HomeActivity> controller;

    @After
    public void close() {
        // Null when a test never built a home screen.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Logs in through the app and waits for the answer. */
    public static void login() throws InterruptedException {
        // An array so the lambda can set it; waitFor runs the main looper until the login callback
        // has run.
        boolean[] done = {false};
        AppDataManager.INSTANCE.getUserInfoControl().login(user -> done[0] = true);
        waitFor(() -> done[0]);
        assertTrue(AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn());
    }

    /** The app as it starts, before its login. */
    public static void loggedOut() throws Exception {
        // init resets the data manager, and a fresh UserInfoControl replaces the logged-in one by
        // reflection.
        AppDataManager.INSTANCE.init();
        set(AppDataManager.INSTANCE, "userInfoControl", new UserInfoControl());
    }

    /** Makes the user a member: an order paid by the test's own call, then a new login. */
    public static void member() throws Exception {
        login();
        UserInfoControl user = AppDataManager.INSTANCE.getUserInfoControl();
        // Type 2 is what these tests treat as a member; when the user already has it no order is
        // placed.
        if (user.getType() != 2) {
            // Registers combo "m" on the server so the order below can refer to it.
            server.addCombo("m", 3, "月卡", 18f);
            OrderRequestInfo order = new OrderRequestInfo();
            order.userId = user.getUserInfo().userId;
            order.comboId = "m";
            order.payType = 1;
            // call waits for the order's answer; markPaid then pays the newest order on the
            // server, and the second login reads the new type.
            call(c -> new OrderApi().submitOrder(order, c));
            server.markPaid(server.lastOrderId());
            login();
        }
        assertEquals(2, user.getType());
    }

    /** Sets a field of the app's state (a state that the app reaches only at its start). */
    private static void set(Object target, String name, Object value) throws Exception {
        field(target, name).set(target, value);
    }

    private static Field field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass is not found.
        Field field = target.getClass().getDeclaredField(name);
        // Lets private fields be read and written.
        field.setAccessible(true);
        return field;
    }

    /** A long press by touch: down, held past the long-press timeout, then up. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the looper clock past the tap and long-press timeouts plus a 100 ms margin, so the
        // long press fires before ACTION_UP arrives.
        advance(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs what ACTION_UP posted.
        idle();
    }

    /** A non-system app installed on the device. */
    public static void device(String pkg, int targetSdk, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.targetSdkVersion = targetSdk;
        // Registered with the shadow package manager so the app's package queries find it.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The virtual space started and empty. */
    public static void emptySpace() {
        VirtualCore.get().startup();
        // Uninstalls every app of user 0 so the grid starts with only the "+" tile.
        for (InstalledAppInfo info : VirtualCore.get().getInstalledApps(0)) {
            VirtualCore.get().uninstall(info.packageName);
        }
    }

    /**
     * Collects the root and every descendant with the id, depth-first in child order, hidden views
     * included.
     */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    public static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Takes the next started intent off the activity shadow; null means nothing was started,
        // which the tests use to assert no navigation.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Home with its status and its apps shown. */
    private HomeActivity home() throws InterruptedException {
        // Destroys any earlier home so only one is alive at a time.
        close();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Ready once R.id.fr is visible and the pager under R.id.eu holds at least one R.id.db
        // tile.
        waitFor(() -> home.findViewById(R.id.fr).getVisibility() == View.VISIBLE && !tiles(home).isEmpty());
        return home;
    }

    private static List<View> tiles(HomeActivity home) {
        return views(home.findViewById(R.id.eu), R.id.db);
    }

    private static void loadBanners() throws InterruptedException {
        boolean[] done = {false};
        // Loads banners from the server into the app's banner control; a home built afterwards
        // shows them.
        AppDataManager.INSTANCE.getBannerInfoControl().load(result -> done[0] = true);
        waitFor(() -> done[0]);
    }

    private static WebInfo web(HomeActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails unless the next started activity is YeWebActivity; the WebInfo travels under the
        // extra key WEBiNFO.
        assertEquals(YeWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("WEBiNFO");
    }

    /**
     * With no banners of position 1 the two fallbacks show and open their page; the server's
     * banners of position 1 replace them, move on every 3 s, and those of methodType 1 open their page.
     */
    @Test
    public void bannerCarousel() throws Exception {
        loadBanners();
        Banner banner = home().findViewById(R.id.da);
        // Two fallback slides; the banner at position 0 added later is never among the carousel's
        // children, so the count stays two.
        assertEquals(2, banner.getChildCount());
        ImageView fallback = (ImageView) banner.getChildAt(0);
        waitFor(() -> fallback.getDrawable() != null);
        banner.getChildAt(1).performClick();
        assertEquals("https://wj.qq.com/s2/1000000/1000/", web(controller.get()).url);

        // A 40x20 PNG served as every banner's image.
        byte[] png = BackendServer.png(0x2E7D32, 40, 20);
        server.addBanner(0, "splash", server.url() + "/s", png);
        server.addBanner(1, "one", server.url() + "/one", png);
        // With no link, a click on this banner starts nothing, as checked below.
        server.addBanner(1, "two", null, png);
        loadBanners();
        HomeActivity home = home();
        banner = home.findViewById(R.id.da);
        assertEquals(2, banner.getChildCount());
        ImageView first = (ImageView) banner.getChildAt(0);
        waitFor(() -> first.getDrawable() != null);
        // Only the current slide is visible; the other is GONE.
        assertEquals(View.GONE, banner.getChildAt(1).getVisibility());
        // After 3 s the carousel moves on: the first slide hides and the link-less second one is
        // current.
        advance(3000);
        assertEquals(View.GONE, first.getVisibility());
        banner.getChildAt(1).performClick();
        assertNull(started(home));
        // Another 3 s brings the first banner back, whose link opens the web page with its title.
        advance(3000);
        first.performClick();
        WebInfo info = web(home);
        assertEquals(server.url() + "/one", info.url);
        assertEquals("one", info.title);
    }

    /**
     * "+" opens the install list (with nothing to add its empty page, a tap on which
     * lists again), whose row installs the app, leaves the list and shows on the grid; an app opens
     * the start screen; long press (no click after it) and confirm removes it (not "+"); dots for pages.
     */
    @Test
    public void appGridAndInstallList() throws Exception {
        emptySpace();
        HomeActivity home = home();
        // An empty space still shows one tile, the "+" entry.
        assertEquals(1, tiles(home).size());
        tiles(home).get(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Built by hand from the started intent, since Robolectric only records started
        // activities.
        InstallListActivity list = Robolectric.buildActivity(InstallListActivity.class, intent).setup().get();
        ViewGroup pages = (ViewGroup) list.findViewById(R.id.rv_apps).getParent();
        // Waits until the list's parent holds three children and the third, the empty page, is
        // visible.
        waitFor(() -> pages.getChildCount() == 3 && pages.getChildAt(2).getVisibility() == View.VISIBLE);
        // Installed on the device only now, so the tap on the empty page must list again to find
        // it.
        device("com.example.one", 30);
        pages.getChildAt(2).performClick();
        waitFor(() -> views(list.getWindow().getDecorView(), R.id.installName).size() == 1);
        // A click on this row's parent installs the app into the space; the grid then grows to two
        // tiles and the row leaves the list.
        TextView row = (TextView) views(list.getWindow().getDecorView(), R.id.installName).get(0);
        assertEquals("com.example.one", row.getText().toString());
        ((View) row.getParent()).performClick();
        waitFor(() -> tiles(home).size() == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(views(list.getWindow().getDecorView(), R.id.installName).isEmpty());
        assertNotNull(VirtualCore.get().getInstalledAppInfo("com.example.one", 0));
        ViewGroup dots = home.findViewById(R.id.ev);
        // Two tiles fit one page, so no page dots show.
        assertEquals(0, dots.getChildCount());

        tiles(home).get(1).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StartAppActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("com.example.one", intent.getStringExtra("extra.app_name"));
        // User 0, the user emptySpace clears and the install used.
        assertEquals(0, intent.getIntExtra("extra.user_id", -1));

        // Seven more apps make nine tiles with "+", and nine need two pages, so two dots appear.
        for (int i = 0; i < 7; i++) {
            device("com.example.p" + i, 30);
            VirtualCore.get().installPackage("com.example.p" + i);
        }
        HomeActivity full = home();
        dots = full.findViewById(R.id.ev);
        assertEquals(9, tiles(full).size());
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        ((GridViewPager) full.findViewById(R.id.eu)).setCurrentItem(1);
        // Turning the pager to page 1 moves the selection to the second dot.
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Tile 1 is com.example.one; the long press must not also count as a click, so nothing is
        // started.
        longPress(tiles(full).get(1));
        assertNull(started(full));
        // k0 confirms the removal in the dialog the long press opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.k0).performClick();
        waitFor(() -> tiles(full).size() == 8);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(VirtualCore.get().getInstalledAppInfo("com.example.one", 0));
        // Eight tiles fit one page again, so the dots go away.
        assertEquals(0, dots.getChildCount());

        // the "+" tile is no app: confirming its removal removes nothing
        tiles(full).get(0).performLongClick();
        // Confirms removal for the "+" tile; the loading dialog that follows must close with the
        // count still eight.
        ShadowDialog.getLatestDialog().findViewById(R.id.k0).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(8, tiles(full).size());
    }

    /**
     * The com.tencent.mm tile's states, for a member: -2 and -1 show the add tile (to the install list); 2
     * installs the waiting APK (a broken one gives a toast, a click tries again and starts it); 8
     * installs the device's copy and starts it; 7 starts it.
     */
    @Test
    public void tencentTileStates() throws Exception {
        // Sets XX_C under XX_NODE so the entries skip the permission choice dialog.
        SpUtils.putBoolean(app(), "XX_NODE", "XX_C", true);
        member();
        emptySpace();
        set(VirtualCore.get(), "started", false);
        // VirtualCore's started field is set false so home sees the space not started: jw hides
        // and jx shows; startup in finally restores it even if home() fails.
        HomeActivity home;
        try {
            home = home();
        } finally {
            VirtualCore.get().startup();
        }
        assertEquals(View.GONE, home.findViewById(R.id.jw).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.jx).getVisibility());

        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.jx).getVisibility());
        // Here jw answers with a toast and jx opens the install list.
        home.findViewById(R.id.jw).performClick();
        assertEquals("弹出提示", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.jx).performClick();
        assertEquals(InstallListActivity.class.getName(), started(home));

        // Makes sure the download directory exists before the APK is written into it.
        StorageDirs.ensureDirs();
        File apk = new File(StorageDirs.DOWNLOAD_DIR, MM + ".apk");
        // Three bytes are no valid APK, so the install at home's start fails with a toast.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        HomeActivity waiting = home();
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.jw).getVisibility());
        waitFor(() -> "初始化失败，请重启应用".equals(ShadowToast.getTextOfLatestToast()));
        // The app's own APK replaces it, so the next click installs a valid package and starts it,
        // named by the app's own package.
        Files.copy(new File(app().getApplicationInfo().sourceDir).toPath(), apk.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        waiting.findViewById(R.id.jw).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent[] intent = {null};
        waitFor(() -> (intent[0] = shadowOf(waiting).getNextStartedActivity()) != null);
        assertEquals(app().getPackageName(), intent[0].getStringExtra("extra.app_name"));
        // Deleted so later homes find no waiting APK.
        apk.delete();

        // With the package on the device and no APK waiting, a click installs the device copy into
        // the space, starts it and closes the loading dialog.
        device(MM, 30);
        HomeActivity onDevice = home();
        onDevice.findViewById(R.id.jw).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> (intent[0] = shadowOf(onDevice).getNextStartedActivity()) != null);
        assertEquals(MM, intent[0].getStringExtra("extra.app_name"));
        assertNotNull(VirtualCore.get().getInstalledAppInfo(MM, 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Already installed, so a click starts StartAppActivity straight away.
        home = home();
        home.findViewById(R.id.jw).performClick();
        assertEquals(StartAppActivity.class.getName(), started(home));
    }

    /**
     * The tile while an open runs in the background: a click only waits for it (no second open) and
     * its end closes the loading dialog; a failed open of a downloaded APK lets the next click try again.
     */
    @Test
    public void tileWhileOpenInFlight() throws Exception {
        SpUtils.putBoolean(app(), "XX_NODE", "XX_C", true);
        member();
        emptySpace();
        HomeActivity home = home();
        // Kept so the proxy can pass every other call to the real presenter.
        MainContract.Presenter presenter = (MainContract.Presenter) field(home, "presenter").get(home);
        List<String> opened = new ArrayList<>();
        CountDownLatch gate = new CountDownLatch(1);
        set(home, "presenter", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainContract.Presenter.class}, (proxy, method, args) -> {
                    // Only installApk is intercepted: it records its argument and returns a task
                    // that waits on the gate, then fails.
                    if (!method.getName().equals("installApk")) {
                        return method.invoke(presenter, args);
                    }
                    opened.add((String) args[0]);
                    return TaskExecutor.getInstance().when(() -> {
                        gate.await();
                        throw new IllegalStateException("not an APK");
                    });
                }));
        StorageDirs.ensureDirs();
        File apk = new File(StorageDirs.DOWNLOAD_DIR, MM + ".apk");
        // A waiting APK makes resume call installApk once.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        presenter.resume();
        waitFor(() -> opened.size() == 1);
        home.findViewById(R.id.jw).performClick();
        // A click while the open runs adds no second installApk call and shows the loading dialog.
        assertEquals(1, opened.size());
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Opening the gate lets the task fail, and its end closes the loading dialog.
        gate.countDown();
        waitFor(() -> !loading.isShowing());

        ShadowToast.reset();
        // The gate is already open, so an install started from this download fails at once; its
        // toast marks the end.
        home.showDownload(DownloadManager.getInstance().url(server.url() + "/x.apk").path(apk.getPath(), false));
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        home.findViewById(R.id.jw).performClick();
        // Three calls in all: the failed open of the downloaded APK did not stop the click from
        // trying again.
        assertEquals(3, opened.size());
        apk.delete();
    }

    /**
     * Without the flag XX_C each entry shows the choice dialog; "go on" keeps it off, "grant"
     * asks for the permissions (a denial shows the dialog again); once granted the entries open
     * the about, membership and customer-service pages.
     */
    @Test
    public void entriesBehindPermissionFlag() throws Exception {
        // XX_C is not set here, so each entry first shows ChoiceDialog.
        HomeActivity home = home();
        home.findViewById(R.id.dd).performClick();
        ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Skipping closes the dialog and opens nothing.
        dialog.findViewById(R.id.tv_choice_skip).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started(home));

        home.findViewById(R.id.df).performClick();
        dialog.findViewById(R.id.tv_choice_grant).performClick();
        // Reads the permissions that grant asked for and answers every one with DENIED.
        String[] perms = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[perms.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, perms, denied);
        // The default given is true, so false here means a stored false after the denial; the
        // dialog shows again.
        assertFalse(SpUtils.getBoolean(app(), "XX_NODE", "XX_C", true));
        assertTrue(dialog.isShowing());

        // With the four permissions granted on the shadow, grant completes and closes the dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.tv_choice_grant).performClick();
        assertFalse(dialog.isShowing());
        // Each entry now opens its page at once: de, dd and df start Ye5Activity, Ye1Activity and
        // Ye2Activity.
        home.findViewById(R.id.de).performClick();
        assertEquals(Ye5Activity.class.getName(), started(home));
        home.findViewById(R.id.dd).performClick();
        assertEquals(Ye1Activity.class.getName(), started(home));
        home.findViewById(R.id.df).performClick();
        assertEquals(Ye2Activity.class.getName(), started(home));
    }
}
