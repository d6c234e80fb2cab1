/*
 * Robolectric tests take SplashActivity through its startup gates: the agreement dialog, the
 * runtime permission request, the choice dialog after a denial, the overlay tip, and the hand-off
 * to HomeActivity. State passes between launches through flags in the "XX_NODE" preference group,
 * read with SpUtils. XX_A is stored once the agreement is accepted, and XX_C changes with each
 * permission outcome. Within a test, each new SplashActivity sees the flags that earlier launches
 * wrote, so the order of launches inside a test matters.
 */
package com.yx.yxg.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.yx.yxg.HostTest;
import com.yx.yxg.R;
import com.yx.yxg.dialog.AgreementDialog;
import com.yx.yxg.dialog.ChoiceDialog;
import com.yx.yxg.dialog.TipDialog;
import com.yx.yxg.model.data.AppDataManager;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.data.bean.VInfo;
import com.yx.yxg.util.share.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.core.PermissionHelper;
import server.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends HostTest {
    /**
     * Order matters here: assertArrayEquals compares entry by entry, and the denied array in
     * deniedPermissionsAndOverlay lines up with these positions, so its second slot stands for
     * READ_PHONE_STATE.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The default is true, so assertFalse(flag(...)) passes only when the activity actually stored
     * false, while assertTrue cannot tell a stored true from a key that was never written.
     */
    private boolean flag(String key) {
        return SpUtils.getBoolean(app, "XX_NODE", key, true);
    }

    /** Reject closes the splash and starts nothing; accept stores XX_A and asks for the permissions. */
    @Test
    public void agreementRejectAndAccept() {
        // setup() runs create, start and resume, after which the agreement dialog must be the
        // latest dialog, or the cast on the next line fails.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        // A click on ix must finish the splash without storing XX_A as true, requesting any
        // permission or starting any activity.
        dialog.findViewById(R.id.ix).performClick();
        assertTrue(first.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(flag("XX_A"));
        assertNull(shadowOf(first).getLastRequestedPermission());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Because XX_A is not true, the second launch shows the agreement again, and a click on iw
        // stores the flag and triggers the permission request.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.iw).performClick();
        assertTrue(flag("XX_A"));
        ShadowActivity.PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        assertArrayEquals(PERMS, request.requestedPermissions);
        assertEquals(PermissionHelper.REQUEST_CODE, request.requestCode);

        // accepted once, the next launch shows no agreement and goes straight to the permissions
        ShadowDialog.reset();
        // The reset just before this launch clears the latest dialog, so a null here proves that
        // the third launch showed no dialog at all.
        SplashActivity third = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PermissionHelper.REQUEST_CODE, shadowOf(third).getLastRequestedPermission().requestCode);
    }

    /**
     * A denial shows the choice dialog (XX_C false); "grant" asks again (XX_C true), "go on"
     * leads to the overlay tip, whose button opens the overlay settings; the tip stays until the
     * permission is there on return, then the virtual space starts and Home follows.
     */
    @Test
    public void deniedPermissionsAndOverlay() throws Exception {
        // Storing XX_A up front skips the agreement, so setup() goes straight to the permission
        // request.
        SpUtils.putBoolean(app, "XX_NODE", "XX_A", true);
        // With overlays refused, the test can later reach the tip, and it can then grant overlays
        // by hand to leave it.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // Only index 1 is denied, which is enough to count as a denial and show the choice dialog.
        int[] denied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, PERMS, denied);
        ChoiceDialog choice = (ChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertFalse(flag("XX_C"));
        // a result under another request code is not this screen's: nothing changes
        activity.onRequestPermissionsResult(7, PERMS, new int[4]);
        assertFalse(flag("XX_C"));
        assertSame(choice, ShadowDialog.getLatestDialog());

        // Keeping this request object lets assertNotSame show that a click on grant issued a fresh
        // request, not just left the old one in place.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        choice.findViewById(R.id.tv_choice_grant).performClick();
        assertTrue(flag("XX_C"));
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        // A second denial stores XX_C as false again. The test keeps clicking the same choice
        // reference, so the activity is expected to show that same dialog instance again.
        activity.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, PERMS, denied);
        assertFalse(flag("XX_C"));
        choice.findViewById(R.id.tv_choice_skip).performClick();
        assertFalse(choice.isShowing());
        assertFalse(flag("XX_C"));
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // A click on iw in the tip starts the overlay settings screen for this app's own package.
        tip.findViewById(R.id.iw).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Clearing the started activities means the later peeks can only find what starts after
        // the settings screen.
        shadowOf(activity).clearNextStartedActivities();

        // A pause and resume stands for the return from settings; while canDrawOverlays is false,
        // the tip stays up.
        controller.pause().resume();
        assertTrue(tip.isShowing());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertFalse(tip.isShowing());
        // Home is not started at once: each round moves the clock 500 ms and peeks without taking
        // the intent off the queue.
        waitFor(() -> {
            advance(500);
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * Agreed and granted: the virtual space starts, the user logs in, the version is asked,
     * the ad of position 0 shows, and Home follows after 3 s (XX_C true).
     */
    @Test
    public void startsEverythingThenHome() throws Exception {
        // A banner at position 0 with an 8x8 image lets the test wait until the ad view has a
        // drawable.
        server.addBanner(0, "splash", "http://x/", BackendServer.png(0xFF0000, 8, 8));
        VInfo version = new VInfo();
        // An Integer.MAX_VALUE version code is never below the app's own code, and the nanoTime
        // summary makes the wait on the version info match only this served version.
        version.versionCode = Integer.MAX_VALUE;
        version.summary = "splash " + System.nanoTime();
        server.setVersion(version);
        SpUtils.putBoolean(app, "XX_NODE", "XX_A", true);
        shadowOf(app).grantPermissions(PERMS);
        ShadowSettings.setCanDrawOverlays(true);
        // The UInfo object is kept so the wait below can detect that login replaced it, through
        // reference inequality.
        UInfo before = AppDataManager.INSTANCE.getUserInfoControl().getUserInfo();

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With everything granted up front, XX_C becomes true and no permission request is made.
        assertTrue(flag("XX_C"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ImageView ad = activity.findViewById(R.id.iv_splash_ad);
        waitFor(() -> ad.getDrawable() != null);
        assertTrue(com.lody.virtual.client.core.VirtualCore.get().isStartup());
        waitFor(() -> AppDataManager.INSTANCE.getUserInfoControl().getUserInfo() != before);
        assertTrue(AppDataManager.INSTANCE.getUserInfoControl().isLoggedIn());
        waitFor(() -> AppDataManager.INSTANCE.getVInfoControl().getVersionInfo() != null
                && version.summary.equals(AppDataManager.INSTANCE.getVInfoControl().getVersionInfo().summary));

        // Nothing has started before the 3000 ms advance; after it, Home starts and the splash is
        // finishing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        advance(3000);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
