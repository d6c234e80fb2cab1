package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lody.virtual.client.core.VirtualCore;

/**
 * Runtime permissions of the apps in the virtual space, which run with the host app's permissions.
 */
public class PermissionCompat {

    /**
     * Apps that target Android 6.0 or later ask for dangerous permissions at run time.
     */
    public static boolean needsRuntimePermissions(ApplicationInfo applicationInfo) {
        // Apps targeting older versions get their permissions at install time, so nothing is
        // asked.
        return applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M;
    }

    /**
     * Whether the host holds all the permissions. A 64-bit app runs in the same host here, so
     * both kinds are checked against it.
     */
    public static boolean hasPermissions(String[] permissions, boolean is64bit) {
        // The host app's context, since the permissions are granted to the host.
        Context context = VirtualCore.get().getContext();
        for (String permission : permissions) {
            // The first permission not granted ends the check; an empty array gives true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty result means the request was cancelled.
     */
    public static boolean isGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // Every result must be granted; a single denial fails the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
