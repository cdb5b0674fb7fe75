/*
 * Draws concentric rings that grow from a small radius to a large one with staggered starts,
 * forming a pulsing ripple around centered content. init reads the color, duration and ring count
 * from XML attributes and builds one full-size RippleView and one integer ValueAnimator per ring.
 * It gathers all the animators into one AnimatorSet. Each animator pushes its radius into its
 * ring, which redraws with a stroke that thins as it grows. start and stop drive the shared set
 * and the running flag.
 */
package com.zentafen.matchlocal.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zentafen.matchlocal.util.DisplayUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class RippleAnimation extends RelativeLayout {
    private boolean running = false;
    private int rippleCount;
    private int durationMs;
    private int rippleDelay;
    private int radiusStep;
    private Paint paint;
    private int color;
    private int maxRadius;
    private int minRadius;
    private ArrayList<RippleView> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;
    private ArrayList<Animator> animators;

    /**
     * This constructor skips init, so no rings, paint or AnimatorSet are created.
     */
    public RippleAnimation(Context context) {
        super(context);
    }

    public RippleAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        // In the layout editor all setup is skipped, leaving the view empty.
        if (!isInEditMode()) {
            if (attrs == null) {
                throw new IllegalArgumentException(
                        "Attributes should be provided to this view,");
            }

            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    com.zentafen.matchlocal.R.styleable.RippleBackground);
            color = typedArray.getColor(0,
                    getResources().getColor(R.color.rippleColor));
            // Attributes are read by index in the RippleBackground styleable. The defaults are a
            // 3000 ms duration and 3 rings.
            durationMs = typedArray.getInt(1, 3000);
            rippleCount = typedArray.getInt(3, 3);
            typedArray.recycle();

            // Spreads the ring starts across the duration. With the defaults, 3000 / (3 + 1) = 750
            // ms, so the rings start at 0, 750 and 1500 ms.
            rippleDelay = durationMs / (rippleCount + 1);

            float iconSize = (int) getResources().getDimension(R.dimen.mc_animation_icon_size);
            // The int cast binds to iconSize before the division, so this is half the icon size in
            // whole pixels minus 10 dp converted to pixels.
            minRadius = (int) iconSize/2 - DisplayUtils.dpToPx(10);
            final float rippleSize = (int) getResources().getDimension(R.dimen.mc_animation_ripple_size);
            maxRadius = (int) rippleSize/2;
            // Integer tenth of the radius range, used as the divisor for stroke width. For
            // example, radii 20 to 100 give a step of 8.
            radiusStep = (maxRadius - minRadius) / 10;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);

            LayoutParams rippleParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

            animators = new ArrayList<>();

            // All rings share the same centered, match-parent layout params. They differ only in
            // their animator's start delay of i times rippleDelay.
            for (int i = 0; i < rippleCount; i++) {
                final RippleView rippleView = new RippleView(getContext());
                addView(rippleView, rippleParams);
                this.rippleViews.add(rippleView);
                final ValueAnimator scaleAnimator = ValueAnimator.ofInt(minRadius,
                        maxRadius);
                scaleAnimator.setStartDelay(i * rippleDelay);
                scaleAnimator.setDuration(durationMs);
                scaleAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A ring whose animator ends, including when stop ends the set, stays
                        // hidden until the next start shows it.
                        rippleView.hide();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        rippleView.reset();
                    }
                });
                scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        float radius = (int) animation.getAnimatedValue();
                        rippleView.updateRadius((int)radius);
                    }
                });
                animators.add(scaleAnimator);
            }

            animatorSet.playTogether(animators);
        }
    }

    public void start() {
        // Ending any running set first makes a second start restart every ring from the minimum
        // radius instead of being ignored.
        stop();
        if (!isRunning()) {
            for (RippleView rippleView : rippleViews) {
                rippleView.reset();
                rippleView.setVisibility(VISIBLE);
            }

            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public int getDurationInMs() {
        return durationMs;
    }

    private class RippleView extends View {
        Paint paint;
        int radius;
        private float strokeWidth;
        private final int defaultStrokeWidth = DisplayUtils.toPixels(8);

        public RippleView(Context context) {
            super(context);

            strokeWidth = 0.01f;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);

            radius = minRadius;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each ring view fills the parent and draws at its own center, so all rings share one
            // center.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }

        public void updateRadius(int radius) {
            this.radius = radius;
            // Integer division lowers the width in whole steps as the ring grows. With min 20, max
            // 100 and step 8, radius 20 gives 80 / 8 = 10, and radius 100 gives 0.
            strokeWidth = (maxRadius - radius) / radiusStep;
            paint.setStrokeWidth(strokeWidth);
            invalidate();
        }

        public void reset() {
            strokeWidth = defaultStrokeWidth;
            radius = minRadius;
            setVisibility(View.VISIBLE);
        }

        public void hide() {
            setVisibility(View.INVISIBLE);
        }
    }
}
