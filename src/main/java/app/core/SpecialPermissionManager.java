package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay permission that the float views need ("display over other apps").
 */
public class SpecialPermissionManager {
    private static final SpecialPermissionManager INSTANCE = new SpecialPermissionManager();

    public static SpecialPermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        // Before Android 6.0 the overlay permission is granted at install, so it counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user grants it to this app; the caller checks again when
     * it resumes.
     */
    public void requestPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
