// Stand-in for the virtual-space engine's label and icon cache (the engine is a host program, not rebuilt here).
package com.lody.virtual.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels and icons of the apps in the virtual space, loaded once per package.
 */
public class InstalledInfoCache {
    private static final Map<String, CacheItem> CACHE = new HashMap<>();

    /**
     * Returns null when the package is not in the virtual space.
     */
    public static synchronized CacheItem get(String packageName) {
        CacheItem item = CACHE.get(packageName);
        if (item == null) {
            InstalledAppInfo info = VirtualCore.get().getInstalledAppInfo(packageName, 0);
            if (info == null) {
                return null;
            }
            Context context = VirtualCore.get().getContext();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = info.getApplicationInfo(0);
            item = new CacheItem(applicationInfo.loadLabel(pm).toString(), applicationInfo.loadIcon(pm));
            CACHE.put(packageName, item);
        }
        return item;
    }

    public static class CacheItem {
        private final String label;
        private final Drawable icon;

        CacheItem(String label, Drawable icon) {
            this.label = label;
            this.icon = icon;
        }

        public String getLabel() {
            return label;
        }

        public Drawable getIcon() {
            return icon;
        }
    }
}
