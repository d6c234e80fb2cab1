/*
 * Singleton that reads a virtual-space package's requested permissions from VirtualCore and keeps
 * those that the host PackageManager marks as dangerous.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.lody.virtual.client.core.VirtualCore;

import java.util.ArrayList;
import java.util.List;

/**
 * The dangerous permissions that the apps of the virtual space request.
 */
public class PermissionRegistry {
    private static final PermissionRegistry INSTANCE = new PermissionRegistry();

    public static PermissionRegistry get() {
        return INSTANCE;
    }

    /**
     * Returns an empty array, never null, when the package is unknown, requests nothing, or
     * requests no dangerous permissions.
     */
    public String[] getPermissions(String packageName) {
        List<String> dangerous = new ArrayList<>();
        PackageInfo packageInfo = VirtualCore.get().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        if (packageInfo != null && packageInfo.requestedPermissions != null) {
            PackageManager pm = VirtualCore.get().getContext().getPackageManager();
            for (String permission : packageInfo.requestedPermissions) {
                try {
                    PermissionInfo info = pm.getPermissionInfo(permission, 0);
                    // The mask strips extra flag bits such as appop or development, so a dangerous
                    // permission that carries those flags still matches.
                    if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerous.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A permission the device does not define is not asked for.
                }
            }
        }
        return dangerous.toArray(new String[0]);
    }
}
