// Stand-in for the Banner library's click listener, written from this project's callers.
package com.youth.banner.listener;

/**
 * Hears a click on the banner image at position (its index in the images list).
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
