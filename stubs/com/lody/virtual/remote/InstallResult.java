// Stand-in for the virtual-space engine's install result (the engine is a host program, not rebuilt here).
package com.lody.virtual.remote;

/**
 * The outcome of installing an app into the virtual space.
 */
public class InstallResult {
    /**
     * The package name of the installed app.
     */
    public String packageName;
    public boolean success;
    public String error;
}
