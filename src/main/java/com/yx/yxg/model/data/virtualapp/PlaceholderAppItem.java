/*
 * An AppItem that shows a fixed drawable resource with no label or package, reporting user id -1
 * and false for selected, enabled and every capability check.
 */
package com.yx.yxg.model.data.virtualapp;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.yx.yxg.R;

public class PlaceholderAppItem extends AppItem {
    private String label;
    private Drawable icon;

    public PlaceholderAppItem(Context context) {
        // The icon is loaded once per instance from the given context's resources, so the context
        // must be non-null.
        icon = context.getResources().getDrawable(R.drawable.dp);
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    /**
     * -1 differs from the 0 that ResolvedAppItem reports, so callers can tell a placeholder apart
     * by user id.
     */
    @Override
    public int getUserId() {
        return -1;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isRemovable() {
        return false;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean isLaunchable() {
        return false;
    }

    @Override
    public boolean isUpdatable() {
        return false;
    }

    @Override
    public String getPackageName() {
        return null;
    }
}
