/*
 * Plain holder of an id and an integer pay state, printed together by toString.
 */
package com.yx.yxg.model.data.bean;

public class OInfo {
    public String id;
    public int payState;

    @Override
    public String toString() {
        return "OInfo{" +
                "id='" + id + '\'' +
                ", payState=" + payState +
                '}';
    }
}
