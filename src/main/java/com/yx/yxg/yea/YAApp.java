/*
 * Registers itself in a static field during onCreate and adds the loading, empty and error pages
 * to the default LoadSir, so other code can reach the app and those pages. The package facts are
 * read from PackageManager and fall back to "" or 0 when the package or a value is missing. The
 * device id is made on the first call, cached in a static field and kept in private preferences.
 * getDeviceUniqueId uses the static instance, so it needs onCreate to have run first.
 */
package com.yx.yxg.yea;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.yx.yxg.yea.common.load.core.LoadSir;

import java.security.MessageDigest;
import java.util.UUID;

import app.core.EmptyCallback;
import app.core.ErrorCallback;
import app.core.LoadingCallback;

/**
 * The application: the app's own facts (channel, version, signature, device id) and the LoadSir
 * pages.
 */
public class YAApp extends Application {
    /**
     * Null until onCreate runs.
     */
    private static YAApp instance;
    /**
     * Once set, later calls return it without reading the preferences.
     */
    private static String deviceUniqueId;

    public static YAApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // LoadSir.register copies the callbacks at the moment it is called, so only views
        // registered after this get these three pages.
        LoadSir.getDefault()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback());
    }

    /**
     * The manifest's meta-data CHANNEL, "" when it has none.
     */
    public String getChannel() {
        try {
            // Without GET_META_DATA the returned info has no metaData bundle.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // A meta-data value may be stored as a number rather than a string, so it is
                // converted here.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo(0);
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo(0);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * MD5 of the app's first signing certificate in lower-case hex, "" when it has none.
     */
    public String getSignatureMd5() {
        PackageInfo info = getPackageInfo(PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        Signature signature = info.signatures[0];
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned before it becomes two hex digits:
                // byte -1 gives "ff", and the 16-byte MD5 gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a missing MD5 algorithm, gives "" rather than an exception.
            return "";
        }
    }

    /**
     * This device's id: made once and kept in the preferences.
     */
    public static synchronized String getDeviceUniqueId() {
        if (deviceUniqueId == null) {
            SharedPreferences prefs = instance.getSharedPreferences("XX_DEVICE", MODE_PRIVATE);
            deviceUniqueId = prefs.getString("device_id", null);
            if (deviceUniqueId == null) {
                // A 36-character UUID minus its four dashes leaves 32 hex characters.
                deviceUniqueId = UUID.randomUUID().toString().replace("-", "");
                // commit writes to storage before returning, and the synchronized method stops two
                // threads from each making and storing a different id.
                prefs.edit().putString("device_id", deviceUniqueId).commit();
            }
        }
        return deviceUniqueId;
    }

    private PackageInfo getPackageInfo(int flags) {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // Null lets each getter fall back to its default.
            return null;
        }
    }
}
