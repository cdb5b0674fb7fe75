package io.codetail.animation;

import android.animation.Animator;

/**
 * Stand-in for the CircularReveal library's SupportAnimator (io.codetail.animation, not served):
 * it wraps the framework's reveal Animator.
 */
public class SupportAnimator {

    private final Animator animator;

    SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }
}
