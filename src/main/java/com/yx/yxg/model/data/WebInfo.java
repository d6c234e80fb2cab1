/*
 * A Parcelable holder for a web page's url and title, so the pair can be passed in an Intent or
 * Bundle. The fields are written and read in the same order.
 */
package com.yx.yxg.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page for the web screen: its link and its title.
 */
public class WebInfo implements Parcelable {
    public String url;
    public String title;

    public WebInfo(String url, String title) {
        this.url = url;
        this.title = title;
    }

    protected WebInfo(Parcel in) {
        // Reads must follow writeToParcel's order, url then title, or the two values come back
        // swapped.
        url = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebInfo> CREATOR = new Creator<WebInfo>() {
        @Override
        public WebInfo createFromParcel(Parcel in) {
            return new WebInfo(in);
        }

        @Override
        public WebInfo[] newArray(int size) {
            return new WebInfo[size];
        }
    };
}
