/*
 * Process-wide singleton that starts a virtual-space app for a user id and package by passing both
 * to VirtualCore.
 */
package app.core;

import com.lody.virtual.client.core.VirtualCore;

/**
 * Launches apps of the virtual space.
 */
public class AppLauncher {
    private static final AppLauncher INSTANCE = new AppLauncher();

    public static AppLauncher get() {
        return INSTANCE;
    }

    public void launch(int userId, String packageName) {
        VirtualCore.get().launchApp(userId, packageName);
    }
}
