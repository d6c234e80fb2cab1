// Stand-in for the support library's ContextCompat, written from this project's callers.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

/**
 * Static helpers over Context.
 */
public class ContextCompat {

    /**
     * PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is not rejected here; the support library throws on one.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
