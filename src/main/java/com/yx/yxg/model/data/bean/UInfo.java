/*
 * Plain holder of a user id, a token and trial and VIP time values kept as longs.
 */
package com.yx.yxg.model.data.bean;

public class UInfo {
    public String userId;
    public String token;

    public long tryTime;
    public long tryResidueTime;

    public long vipResidueTime;
    public long vipEndTime;

    public long vipStartTime;

    /**
     * userId is left out of the printed text, while the token is included.
     */
    @Override
    public String toString() {
        return "UInfo{" +
                "token='" + token + '\'' +
                ", tryTime=" + tryTime +
                ", tryResidueTime=" + tryResidueTime +
                ", vipResidueTime=" + vipResidueTime +
                ", vipEndTime=" + vipEndTime +
                ", vipStartTime=" + vipStartTime +
                '}';
    }
}
