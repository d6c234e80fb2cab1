// Stand-in for the virtual-space engine (a host program, not rebuilt here): keeps the apps put into the virtual space and launches them through the device.
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lody.virtual.remote.InstallResult;
import com.lody.virtual.remote.InstalledAppInfo;
import com.yx.yxg.yea.YAApp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The virtual space: an app is put in as the device's installed copy or as an APK file (of which
 * it keeps its own copy), and is launched by the device's launch intent for its package (or a
 * launcher intent for the package, when the device has none, as for an APK put in). The
 * installed apps and the users they were launched for are kept in preferences.
 */
public class VirtualCore {
    private static final VirtualCore INSTANCE = new VirtualCore();
    /**
     * Package name to the APK copy it was installed from, or "" for the device's copy.
     */
    private static final String PREFS_APPS = "virtual_apps";
    /**
     * Package name to the ids of the users it was launched for.
     */
    private static final String PREFS_LAUNCHED = "virtual_launched";

    private Map<String, InstalledAppInfo> apps;
    private boolean started;

    public static VirtualCore get() {
        return INSTANCE;
    }

    /**
     * The app's context.
     */
    public Context getContext() {
        // Always the app's own context here, while VirtualCore returns the context handed to
        // startup.
        return YAApp.getInstance();
    }

    /**
     * Whether the virtual space is started.
     */
    public synchronized boolean isStartup() {
        return started;
    }

    /**
     * Starts the virtual space: loads the apps installed in it.
     */
    public synchronized void startup() {
        apps();
        started = true;
    }

    /**
     * Null when the package is not in the virtual space.
     */
    public synchronized InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        return apps().get(packageName);
    }

    public synchronized List<InstalledAppInfo> getInstalledApps(int flags) {
        return new ArrayList<>(apps().values());
    }

    /**
     * Whether the installed app is 64-bit, from its ABI or its native library folder; false when
     * unknown.
     */
    public boolean isRun64BitProcess(String packageName) {
        InstalledAppInfo info = getInstalledAppInfo(packageName, 0);
        if (info == null) {
            return false;
        }
        ApplicationInfo applicationInfo = info.getApplicationInfo(0);
        if (applicationInfo.primaryCpuAbi != null) {
            return applicationInfo.primaryCpuAbi.contains("64");
        }
        return applicationInfo.nativeLibraryDir != null && applicationInfo.nativeLibraryDir.endsWith("64");
    }

    /**
     * Installs the copy of an app that is installed on the device.
     */
    public InstallResult installPackage(String packageName) {
        return install(packageName, "");
    }

    /**
     * Installs an APK file; the virtual space keeps a copy of it.
     */
    public InstallResult installApk(String apkPath) {
        PackageInfo archive = getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (archive == null) {
            return failure(null, "Not an APK file: " + apkPath);
        }
        File copy = new File(getContext().getDir("virtual_apks", Context.MODE_PRIVATE), archive.packageName + ".apk");
        try {
            Files.copy(new File(apkPath).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return failure(archive.packageName, e.toString());
        }
        return install(archive.packageName, copy.getPath());
    }

    private synchronized InstallResult install(String packageName, String apkPath) {
        PackageInfo packageInfo = readPackage(packageName, apkPath, 0);
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return failure(packageName, "Package not found: " + packageName);
        }
        apps().put(packageName, new InstalledAppInfo(packageInfo.applicationInfo, new HashSet<Integer>()));
        prefs(PREFS_APPS).edit().putString(packageName, apkPath).apply();
        prefs(PREFS_LAUNCHED).edit().remove(packageName).apply();
        InstallResult result = new InstallResult();
        result.packageName = packageName;
        result.success = true;
        return result;
    }

    private static InstallResult failure(String packageName, String error) {
        InstallResult result = new InstallResult();
        result.packageName = packageName;
        result.error = error;
        return result;
    }

    /**
     * Removes the app from the virtual space; false when it was not there.
     */
    public synchronized boolean uninstall(String packageName) {
        if (apps().remove(packageName) == null) {
            return false;
        }
        String apkPath = prefs(PREFS_APPS).getString(packageName, "");
        if (!apkPath.isEmpty()) {
            new File(apkPath).delete();
        }
        prefs(PREFS_APPS).edit().remove(packageName).apply();
        prefs(PREFS_LAUNCHED).edit().remove(packageName).apply();
        return true;
    }

    /**
     * Starts the app's launch intent and marks it launched for the user; false when the app is not
     * in the virtual space.
     */
    public synchronized boolean launchApp(int userId, String packageName) {
        InstalledAppInfo info = apps().get(packageName);
        if (info == null) {
            return false;
        }
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This starts the device's installed app, while VirtualApp runs the app inside its own
        // virtual processes.
        getContext().startActivity(intent);
        Set<String> users = new HashSet<>(prefs(PREFS_LAUNCHED).getStringSet(packageName, new HashSet<String>()));
        users.add(String.valueOf(userId));
        prefs(PREFS_LAUNCHED).edit().putStringSet(packageName, users).apply();
        apps().put(packageName, new InstalledAppInfo(info.getApplicationInfo(0), launchedUsers(packageName)));
        return true;
    }

    /**
     * The package info of an app in the virtual space, read from its APK copy or from the device;
     * null when it is not there.
     */
    public synchronized PackageInfo getPackageInfo(String packageName, int flags) {
        if (!apps().containsKey(packageName)) {
            return null;
        }
        return readPackage(packageName, prefs(PREFS_APPS).getString(packageName, ""), flags);
    }

    private PackageInfo readPackage(String packageName, String apkPath, int flags) {
        PackageManager pm = getContext().getPackageManager();
        if (apkPath.isEmpty()) {
            try {
                return pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, flags);
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            packageInfo.applicationInfo.sourceDir = apkPath;
            packageInfo.applicationInfo.publicSourceDir = apkPath;
        }
        return packageInfo;
    }

    private Map<String, InstalledAppInfo> apps() {
        if (apps == null) {
            apps = new LinkedHashMap<>();
            Map<String, ?> saved = new TreeMap<>(prefs(PREFS_APPS).getAll());
            for (Map.Entry<String, ?> entry : saved.entrySet()) {
                PackageInfo packageInfo = readPackage(entry.getKey(), String.valueOf(entry.getValue()), 0);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    apps.put(entry.getKey(), new InstalledAppInfo(packageInfo.applicationInfo, launchedUsers(entry.getKey())));
                }
            }
        }
        return apps;
    }

    private Set<Integer> launchedUsers(String packageName) {
        Set<Integer> users = new HashSet<>();
        for (String userId : prefs(PREFS_LAUNCHED).getStringSet(packageName, new HashSet<String>())) {
            users.add(Integer.valueOf(userId));
        }
        return users;
    }

    private SharedPreferences prefs(String name) {
        return getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
