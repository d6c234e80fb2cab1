/*
 * Plain data object for version details that VersionChecker fills by parsing decrypted JSON with
 * Gson, so its public field names have to match the JSON keys.
 */
package com.yx.yxg.model.data.bean;

public class VInfo {
    public String versionName;
    public long versionCode;
    public String packageName;
    public String name;
    public String channelId;
    public int updateState;
    public String url;
    public String summary;
    public String updateTime;

    /**
     * Prints every field, with null strings appearing as the text null.
     */
    @Override
    public String toString() {
        return "VInfo{" +
                "versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", packageName='" + packageName + '\'' +
                ", name='" + name + '\'' +
                ", channelId='" + channelId + '\'' +
                ", updateState=" + updateState +
                ", url='" + url + '\'' +
                ", summary='" + summary + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
