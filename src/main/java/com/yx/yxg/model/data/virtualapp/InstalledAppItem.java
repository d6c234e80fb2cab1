/*
 * An AppItem for a package installed in VirtualCore under a given user, built from a
 * ResolvedAppItem whose label and package name it copies. It looks up the installed info by
 * package name and marks itself enabled only while the app has not yet been launched for that
 * user.
 */
package com.yx.yxg.model.data.virtualapp;

import android.graphics.drawable.Drawable;

import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.remote.InstalledAppInfo;

public class InstalledAppItem extends AppItem {

    public Drawable icon;
    public String label;
    public String packageName;
    public InstalledAppInfo installedInfo;
    public int userId;


    public InstalledAppItem(ResolvedAppItem resolvedAppItem, int userId) {
        this.userId = userId;
        // The result is dereferenced on the next line, so the package must already be installed in
        // VirtualCore when this constructor runs.
        this.installedInfo = VirtualCore.get().getInstalledAppInfo(resolvedAppItem.packageName, 0);
        this.enabled = !installedInfo.isLaunched(userId);
        if (resolvedAppItem.icon != null) {
            // A new drawable from the constant state gives this item its own Drawable instance; a
            // null source icon or constant state leaves icon null.
            Drawable.ConstantState constantState = resolvedAppItem.icon.getConstantState();
            if (constantState != null) {
                this.icon = constantState.newDrawable();
            }
        }
        this.label = resolvedAppItem.label;
        this.packageName = resolvedAppItem.packageName;
    }

    @Override
    public int getUserId() {
        return userId;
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

    /**
     * Each of the four capability checks returns true for any installed item.
     */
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
