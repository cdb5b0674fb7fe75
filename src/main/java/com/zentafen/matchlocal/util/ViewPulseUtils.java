/*
 * Briefly pulses a view. It scales the view up to 1.3 over 100 ms, and when that animation ends it
 * scales back to 1.0 over another 100 ms.
 */
package com.zentafen.matchlocal.util;

import android.animation.Animator;
import android.view.View;

public final class ViewPulseUtils {

    public static void pulse(final View view) {
        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // NO-OP
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate()
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .setDuration(100)
                        .setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // NO-OP
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // NO-OP
            }
        };
        view.animate()
                .scaleX(1.3F)
                .scaleY(1.3F)
                .setDuration(100)
                .setListener(listener);
    }
}
