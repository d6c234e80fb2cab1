/*
 * Plain holder for a single URL string, with no behaviour of its own.
 */
package com.yx.yxg.model.data.bean;

public class PInfo {
    public String url;
}
