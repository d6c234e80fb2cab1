/*
 * Parcelable summary of an app's package name, version, label, system flag and ABIs, built from an
 * AppInfoDraft or straight from values. writeToParcel and the Parcel constructor have to handle
 * the six fields in the same order, since CREATOR rebuilds each instance by reading them back one
 * after another.
 */
package com.yx.yxg.model.data.virtualapp;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoLite implements Parcelable {

    public static final Creator<AppInfoLite> CREATOR = new Creator<AppInfoLite>() {
        public AppInfoLite createFromParcel(Parcel source) {
            return new AppInfoLite(source);
        }

        public AppInfoLite[] newArray(int size) {
            return new AppInfoLite[size];
        }
    };
    public String packageName;
    public String versionName;
    public String label;
    public boolean isSystemApp;
    public int versionCode;
    public String[] abis;

    public AppInfoLite(AppInfoDraft appInfoDraft) {
        // String.valueOf turns a null label into the text "null" instead of a null field.
        this(appInfoDraft.packageName, appInfoDraft.versionName, String.valueOf(appInfoDraft.label), appInfoDraft.isSystemApp, appInfoDraft.versionCode, appInfoDraft.abis);
    }

    public AppInfoLite(String packageName, String versionName, String label, boolean isSystemApp, int versionCode, String[] abis) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.label = label;
        this.isSystemApp = isSystemApp;
        this.versionCode = versionCode;
        this.abis = abis;
    }

    /**
     * This form leaves versionCode at 0, and that 0 is what gets written to a parcel.
     */
    public AppInfoLite(String packageName, String versionName, String label, boolean isSystemApp, String[] abis) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.label = label;
        this.isSystemApp = isSystemApp;
        this.abis = abis;
    }

    protected AppInfoLite(Parcel in) {
        this.packageName = in.readString();
        this.versionName = in.readString();
        this.label = in.readString();
        // The boolean travels as one byte, written as 1 or 0; any nonzero byte reads back as true.
        this.isSystemApp = in.readByte() != 0;
        this.versionCode = in.readInt();
        // A null array written by writeStringArray comes back as null here, so abis survives the
        // round trip either way.
        this.abis = in.createStringArray();
    }

    /**
     * The parcel carries no file descriptors, so no content flags are set.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.versionName);
        dest.writeString(this.label);
        dest.writeByte(this.isSystemApp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.versionCode);
        dest.writeStringArray(this.abis);
    }
}
