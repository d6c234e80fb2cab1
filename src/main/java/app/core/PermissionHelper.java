/*
 * Checks runtime permissions, asks the user for those not yet held, and interprets the answer.
 * checkAndRequest requests only the missing permissions from an Activity, while
 * requestFromFragment asks through a Fragment. Every request uses REQUEST_CODE, which
 * handlePermissionResult compares against to recognise its own answers.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;

public class PermissionHelper {

    public static final int REQUEST_CODE = 2000;

    public static PermissionResult checkAndRequest(Activity activity, String... permissions) {
        boolean granted;
        int length = permissions.length;
        ArrayList<String> needs = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            granted = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                needs.add(permissions[i]);
            }
        }

        // Only the missing permissions are requested, e.g. with CAMERA held and LOCATION not, only
        // LOCATION is asked for.
        if (!needs.isEmpty()) {
            requestPermissions(activity, needs.toArray(new String[needs.size()]));
        }
        // WAIT means the answer comes later through the permission result callback, which can be
        // passed to handlePermissionResult; no permissions at all yields GRANTED.
        return needs.size() <= 0 ? PermissionResult.GRANTED : PermissionResult.WAIT;
    }

    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] needs) {
        ActivityCompat.requestPermissions(activity, needs, REQUEST_CODE);
    }

    public static void requestFromFragment(Fragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * Checks the results of a permission request; only a refusal of one of the
     * required permissions counts as denied.
     */
    public static PermissionResult handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, String... requiredPermissions) {
        // Refused permissions outside requiredPermissions are ignored, so an empty required list
        // always gives GRANTED.
        boolean noAllow = false;
        // A result under any other request code is not treated as an answer and yields WAIT.
        if (requestCode == REQUEST_CODE) {
            int length = permissions.length;
            for (int i = 0; i < length; i++) {
                // Assumes grantResults is at least as long as permissions, as the platform
                // callback supplies them.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    for (String perm : requiredPermissions) {
                        if (TextUtils.equals(perm, permissions[i])) {
                            noAllow = true;
                        }
                    }
                }
            }
            if (!noAllow) {
                return PermissionResult.GRANTED;
            } else if (noAllow) {
                return PermissionResult.DENIED;
            }
        }
        return PermissionResult.WAIT;
    }

    /**
     * Each outcome carries a display label returned by stringValue().
     */
    public enum PermissionResult {
        GRANTED("已授权"),
        DENIED("未授权"),
        WAIT("等待授权");

        PermissionResult(String stringValue) {
            this.stringValue = stringValue;
        }

        String stringValue;

        public String stringValue() {
            return stringValue;
        }
    }
}
