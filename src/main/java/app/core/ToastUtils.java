package app.core;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user; errors stay up longer.
 */
public class ToastUtils {

    /**
     * LENGTH_SHORT for plain notices; showError gives the same toast with LENGTH_LONG.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
