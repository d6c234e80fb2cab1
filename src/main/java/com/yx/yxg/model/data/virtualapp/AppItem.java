/*
 * Abstract base for a tile on the home grid. Subclasses supply the icon, label, package, user id
 * and which actions the tile allows.
 */
package com.yx.yxg.model.data.virtualapp;

import android.graphics.drawable.Drawable;

/**
 * An app tile of the home grid.
 */
public abstract class AppItem {

    /**
     * Public flags that subclasses may use to back isEnabled and isSelected; nothing here ties
     * them together.
     */
    public boolean enabled;
    public boolean selected;

    public abstract int getUserId();

    public abstract boolean isSelected();

    public abstract boolean isEnabled();

    public abstract Drawable getIcon();

    public abstract String getLabel();

    public abstract boolean isRemovable();

    public abstract boolean isShareable();

    public abstract boolean isLaunchable();

    public abstract boolean isUpdatable();

    public abstract String getPackageName();
}
