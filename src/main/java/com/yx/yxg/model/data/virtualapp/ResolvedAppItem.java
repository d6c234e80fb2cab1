/*
 * An AppItem describing a package installed in VirtualCore, as seen for user 0. The constructor
 * takes the package name and enabled state from the installed info, then resolves an
 * ApplicationInfo for the first installed user and fills label and icon from InstalledInfoCache
 * when it has an entry, otherwise from the PackageManager.
 */
package com.yx.yxg.model.data.virtualapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.lody.virtual.helper.InstalledInfoCache;
import com.lody.virtual.remote.InstalledAppInfo;

public class ResolvedAppItem extends AppItem {

    public Drawable icon;
    public String label;

    public String packageName;

    public ResolvedAppItem(Context context, InstalledAppInfo installedAppInfo) {

        packageName = installedAppInfo.packageName;
        // Enabled means not yet launched for user 0, whichever user the ApplicationInfo below
        // comes from.
        enabled = !installedAppInfo.isLaunched(0);
        // Element 0 is read without a length check, so at least one installed user is required.
        int userId = installedAppInfo.getInstalledUsers()[0];
        ApplicationInfo applicationInfo = installedAppInfo.getApplicationInfo(userId);
        loadLabelAndIcon(context, applicationInfo);
    }

    private void loadLabelAndIcon(Context context, ApplicationInfo applicationInfo) {
        // A null ApplicationInfo leaves both label and icon null.
        if (applicationInfo == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // A cache hit skips the PackageManager loads; on a miss both values come from the
            // ApplicationInfo.
            InstalledInfoCache.CacheItem item = InstalledInfoCache.get(applicationInfo.packageName);
            if (item == null) {
                label = applicationInfo.loadLabel(pm).toString();
                icon = applicationInfo.loadIcon(pm);
            } else {
                label = item.getLabel();
                icon = item.getIcon();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always 0, matching the user used for the enabled check in the constructor.
     */
    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isRemovable() {
        return true;
    }

    @Override
    public boolean isShareable() {
        return true;
    }

    @Override
    public boolean isLaunchable() {
        return true;
    }

    @Override
    public boolean isUpdatable() {
        return true;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
