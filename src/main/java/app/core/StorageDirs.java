package app.core;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class StorageDirs {

    /** Where downloaded APKs are kept. */
    public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "yxg" + File.separator + "download";

    /**
     * Creates the folders that do not exist yet.
     */
    public static void ensureDirs() {
        // mkdirs also creates missing parent folders and does nothing when the folder exists.
        new File(DOWNLOAD_DIR).mkdirs();
    }
}
