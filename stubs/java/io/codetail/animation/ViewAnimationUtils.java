package io.codetail.animation;

import android.view.View;

/**
 * Stand-in for the CircularReveal library's ViewAnimationUtils (io.codetail.animation, not
 * served): a circular reveal, handed on to the framework's android.view.ViewAnimationUtils.
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
    }
}
