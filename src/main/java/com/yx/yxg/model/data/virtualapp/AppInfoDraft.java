/*
 * Mutable holder for one app's package details, icon, label and selection state, which
 * AppInfoLite's constructor reduces to a parcelable form.
 */
package com.yx.yxg.model.data.virtualapp;

import android.graphics.drawable.Drawable;

public class AppInfoDraft {

    public String packageName;
    public Drawable icon;
    public CharSequence label;
    public String versionName;
    public int versionCode;
    public String[] abis;
    public boolean isSystemApp;
    public boolean isSelected;
    public int flags;
}
