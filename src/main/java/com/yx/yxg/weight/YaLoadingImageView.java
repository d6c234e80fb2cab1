/*
 * An ImageView that spins endlessly about its centre, one turn per second, while it is attached
 * and visible. Attach, detach and visibility changes all pass through updateSpin, which either
 * starts the rotation or clears it.
 */
package com.yx.yxg.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * An image that spins about its centre, one turn a second, while it is shown.
 */
public class YaLoadingImageView extends ImageView {

    public YaLoadingImageView(Context context) {
        super(context);
    }

    public YaLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YaLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rechecks on attach, since a view that was hidden or detached has no running animation.
        updateSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super, so no animation stays set on the view after it has left the
        // window.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fires for visibility changes of this view or any ancestor, which is why updateSpin tests
        // isShown rather than getVisibility.
        updateSpin();
    }

    private void updateSpin() {
        // isShown is true only when this view and all its ancestors are visible.
        if (isAttachedToWindow() && isShown()) {
            // An animation already running is left alone, so repeated calls do not restart it from
            // 0°.
            if (getAnimation() == null) {
                // A pivot of 0.5 relative to self places the rotation point at the middle of the
                // view's width and height.
                RotateAnimation rotate = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setInterpolator(new LinearInterpolator());
                startAnimation(rotate);
            }
        } else {
            clearAnimation();
        }
    }
}
