/*
 * Tests StartAppActivity starting apps inside the virtual space. Each test records
 * StartAppActivity.start on a plain caller activity, replays that intent into a new
 * StartAppActivity, and then advances the clock. The launch shows up on the application shadow,
 * and the launched state is read back through VirtualCore. Apps targeting SDK 23 or higher with a
 * dangerous permission must pass a runtime request first.
 */
package com.yx.yxg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;

import com.lody.virtual.client.core.VirtualCore;
import com.yx.yxg.HostTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.yx.yxg.activity.HomeActivityTest.app;
import static com.yx.yxg.activity.HomeActivityTest.device;
import static com.yx.yxg.activity.HomeActivityTest.emptySpace;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAppActivityTest extends HostTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    /** An app of the virtual space that asks for the camera and has a launcher activity. */
    private static void virtualApp(String pkg, int targetSdk) {
        device(pkg, targetSdk, CAMERA);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        // The ResolveInfo is keyed to a MAIN/LAUNCHER intent with the package set, so only that
        // package's launcher lookup resolves to pkg + ".Main".
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
        PermissionInfo camera = new PermissionInfo();
        camera.name = CAMERA;
        // Dangerous protection, together with the denial just below, is what forces a runtime
        // request for apps targeting 23 or higher.
        camera.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
        shadowOf(app().getPackageManager()).addPermissionInfo(camera);
        shadowOf(app()).denyPermissions(CAMERA);
        // Installation comes last, after the package manager already holds the launcher entry and
        // the camera permission state.
        VirtualCore.get().installPackage(pkg);
    }

    /**
     * StartAppActivity.start needs an activity to start from. Replaying the intent that the caller
     * recorded carries the extras exactly as start() put them.
     */
    private static StartAppActivity start(String pkg) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StartAppActivity.start(caller, 0, pkg);
        return Robolectric.buildActivity(StartAppActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
    }

    private static boolean launched(String pkg) {
        return VirtualCore.get().getInstalledAppInfo(pkg, 0).isLaunched(0);
    }

    /** After a second the app's launch intent starts and it counts as launched; 10 s later the screen closes. */
    @Test
    public void launchesTheApp() {
        emptySpace();
        virtualApp("com.example.old", 22);
        StartAppActivity screen = start("com.example.old");
        // The launch comes only after the 1000 ms advance; target 22 is below 23, so no permission
        // request is made.
        advance(1000);
        assertEquals("com.example.old", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(launched("com.example.old"));
        assertNull(shadowOf(screen).getLastRequestedPermission());
        // The screen finishes 10 seconds after the launch.
        advance(10_000);
        assertTrue(screen.isFinishing());

        // with no launch intent on the device (as for an app put in from an APK), a launcher intent for it
        device("com.example.apk", 22);
        VirtualCore.get().installPackage("com.example.apk");
        start("com.example.apk");
        advance(1000);
        assertEquals("com.example.apk", shadowOf(app()).getNextStartedActivity().getPackage());
        assertTrue(launched("com.example.apk"));
    }

    /** An app targeting 23+ first asks for its dangerous permissions: refused closes, granted launches. */
    @Test
    public void runtimePermissionsFirst() {
        emptySpace();
        virtualApp("com.example.cam", 30);
        StartAppActivity refused = start("com.example.cam");
        advance(1000);
        assertArrayEquals(new String[]{CAMERA}, shadowOf(refused).getLastRequestedPermission().requestedPermissions);
        // 20001 is the request code that the activity used, as the second half confirms. A denial
        // followed by idle() finishes the screen without launching the app.
        refused.onRequestPermissionsResult(20001, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(refused.isFinishing());
        assertFalse(launched("com.example.cam"));

        // The app-level CAMERA is still denied, so the same package is asked again on the next
        // start.
        StartAppActivity granted = start("com.example.cam");
        advance(1000);
        assertEquals(20001, shadowOf(granted).getLastRequestedPermission().requestCode);
        // No idle() comes before the check, so the grant must lead to the launch inside the result
        // callback itself.
        granted.onRequestPermissionsResult(20001, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(launched("com.example.cam"));
    }
}
