package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a link or a downloaded APK to the system.
 */
public class NetworkUtils {

    /**
     * Opens the link in a browser; the server setting applies to it as to the app's requests.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerSetting.resolve(url)));
        // Needed because the context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks the system installer to install the APK file.
     */
    public static void openFile(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI with the package MIME type, so the system installer handles it.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK allows a non-activity context; the read grant lets the installer open the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
