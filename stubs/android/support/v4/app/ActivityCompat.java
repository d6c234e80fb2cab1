// Stand-in for the support library's ActivityCompat, written from this project's callers.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

/**
 * Static helpers over Activity.
 */
public class ActivityCompat extends ContextCompat {

    /**
     * The result arrives in the activity's onRequestPermissionsResult under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This needs API 23 here; the support library also handles older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
