/*
 * Empty class with no fields or methods.
 */
package com.yx.yxg.weight.beauty.my;

public class BeautyPlaceholder {
}
