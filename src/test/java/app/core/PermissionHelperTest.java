/*
 * Checks PermissionHelper's two static entry points on a Robolectric activity. checkAndRequest is
 * driven by permissions granted on the shadow application and inspected through the activity
 * shadow's last permission request. handlePermissionResult is fed the asked permissions and their
 * results directly, with the permissions the caller requires passed as trailing varargs.
 */
package app.core;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static app.core.PermissionHelper.PermissionResult.DENIED;
import static app.core.PermissionHelper.PermissionResult.GRANTED;
import static app.core.PermissionHelper.PermissionResult.WAIT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    /** Only the permissions not held are asked for (WAIT, code 2000); all held is GRANTED with no request. */
    @Test
    public void checkAndRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is held, so the request must name READ_PHONE_STATE alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertEquals(WAIT, PermissionHelper.checkAndRequest(activity, CAMERA, PHONE));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE}, request.requestedPermissions);
        assertEquals(PermissionHelper.REQUEST_CODE, request.requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        assertEquals(GRANTED, PermissionHelper.checkAndRequest(activity, CAMERA, PHONE));
        // The last request is still the same object, so the all-granted call issued no new
        // request.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    /** The results: a refused required permission is DENIED, a refused other one still GRANTED, another request code WAIT. */
    @Test
    public void handlePermissionResult() {
        String[] asked = {CAMERA, PHONE};
        // Results match the asked array by index: CAMERA granted, PHONE refused.
        int[] phoneRefused = {PERMISSION_GRANTED, PERMISSION_DENIED};
        int code = PermissionHelper.REQUEST_CODE;
        assertEquals(DENIED, PermissionHelper.handlePermissionResult(code, asked, phoneRefused, CAMERA, PHONE));
        // With only CAMERA required, the refusal of PHONE does not make the result DENIED.
        assertEquals(GRANTED, PermissionHelper.handlePermissionResult(code, asked, phoneRefused, CAMERA));
        // new int[2] is all zeros, and PERMISSION_GRANTED is 0 on Android, so both count as
        // granted.
        assertEquals(GRANTED, PermissionHelper.handlePermissionResult(code, asked, new int[2], CAMERA, PHONE));
        // A request code other than REQUEST_CODE is not this helper's request, so the answer is
        // WAIT even with a refusal in the results.
        assertEquals(WAIT, PermissionHelper.handlePermissionResult(code + 1, asked, phoneRefused, CAMERA, PHONE));
    }
}
