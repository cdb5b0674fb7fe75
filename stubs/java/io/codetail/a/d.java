package io.codetail.a;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Stand-in for the CircularReveal library's ViewAnimationUtils (io.codetail.animation, not
 * served): a circular reveal, handed on to the framework's android.view.ViewAnimationUtils.
 */
public final class d {

    private d() {
    }

    public static b a(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new b(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
    }
}
