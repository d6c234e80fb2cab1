package core;

import com.yx.yxg.yea.YAApp;

/**
 * Paths used by the downloads.
 */
public class FileHelper {

    /** The app's own folder for download data. */
    public static String getBaseDir() {
        // Needs YAApp.onCreate to have run. The system may clear the cache folder.
        return YAApp.getInstance().getCacheDir().getAbsolutePath();
    }

    /** Where a download is written until it is complete and renamed to path. */
    public static String getTempPath(String path) {
        // For example, "a.apk" gives "a.apk.temp".
        return path + ".temp";
    }
}
