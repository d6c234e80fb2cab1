/*
 * Pairs a ResolvedAppItem with an integer position, with no logic of its own.
 */
package com.yx.yxg.model.data.virtualapp;

public class AppSlot {
    public ResolvedAppItem appItem;
    public int position;
}
