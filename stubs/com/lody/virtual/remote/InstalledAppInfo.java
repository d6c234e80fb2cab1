// Stand-in for the virtual-space engine's record of an installed app (the engine is a host program, not rebuilt here).
package com.lody.virtual.remote;

import android.content.pm.ApplicationInfo;

import java.util.Set;

/**
 * An app installed in the virtual space. The stand-in has one user, 0.
 */
public class InstalledAppInfo {
    public String packageName;
    private final ApplicationInfo applicationInfo;
    private final Set<Integer> launchedUsers;

    public InstalledAppInfo(ApplicationInfo applicationInfo, Set<Integer> launchedUsers) {
        this.packageName = applicationInfo.packageName;
        this.applicationInfo = applicationInfo;
        this.launchedUsers = launchedUsers;
    }

    public boolean isLaunched(int userId) {
        return launchedUsers.contains(userId);
    }

    public int[] getInstalledUsers() {
        return new int[]{0};
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        // userId is ignored here, while VirtualApp looks the info up for that user.
        return applicationInfo;
    }
}
