/*
 * Parses the number currently shown by stripping every non-digit, then steps toward a target on a
 * Handler, posting one runnable per frame and writing the prefix plus the US-formatted value each
 * frame. Frame count scales 30 frames per 1000 ms with the chosen duration, and the step is
 * rounded up so the target is reached within that many frames. On the final frame the value is
 * clamped to the target. The increment and decrement runnables share currentValue, step and
 * frameDelay; each start removes only the pending runnable of its own direction.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zentafen.matchlocal.logging.AppLogger;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * This TextView animates the changing of its numeric value.
 *
 * In order to use the class, call animateTo(String prefix, int number).
 */
public class AnimateNumbersTextView extends AppCompatTextView {

    private static final String TAG = AnimateNumbersTextView.class.getSimpleName();
    private static final int FPS = 30;
    private static final long DEFAULT_DURATION = 1000;
    private int targetValue;
    private int currentValue;
    private int step;
    private int frameCount;
    private int startValue;
    private String prefix;
    private long frameDelay;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so all
     * frames run on that thread.
     */
    private Handler handler = new Handler();
    private long duration = DEFAULT_DURATION;

    public AnimateNumbersTextView(final Context context) {
        super(context);
    }

    public AnimateNumbersTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(final long duration) {
        this.duration = duration;

        if (this.duration <= 0) {
            this.duration = DEFAULT_DURATION;
            AppLogger.warn(TAG, "Illegal animation duration. Using default value.");
        }
    }

    public int getCurrentNumber() {
        // Minus signs and separators vanish too: "$1,250" gives 1250 and "-5" gives 5; empty or
        // overflowing text falls to the catch and gives 0.
        final String numberOnlyText = getText().toString().replaceAll("[^\\d]", "");
        int currentNumber = 0;

        try {
            currentNumber = Integer.valueOf(numberOnlyText);
        } catch (Exception ignore) {

        }

        return currentNumber;
    }

    /**
     * Delay is in milliseconds; a posted delayed call is not cancelled by later calls.
     */
    public void animateToDelayed(final String prefix, final int number, int delay) {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                animateTo(prefix, number);
            }
        };

        handler.postDelayed(r, delay);
    }

    public void animateTo(final String prefix, final int targetValue) {
        this.prefix = prefix;
        // Integer math, e.g. 500 ms gives 15 frames and a 33 ms frame delay.
        frameCount = (int) (FPS * duration / DEFAULT_DURATION);
        // very short durations would otherwise yield zero frames
        if (frameCount < 1) {
            frameCount = 1;
        }
        frameDelay = duration / frameCount;

        this.targetValue = targetValue;

        startValue = getCurrentNumber();
        currentValue = startValue;
        // Equal values post nothing and leave the text as it is.
        if (this.targetValue > startValue) {
            startIncrement();
        } else if (this.targetValue < startValue) {
            startDecrement();
        }
    }

    private void startIncrement() {
        // Adding 1 keeps the frame count within frameCount, e.g. 0 to 100 over 30 frames gives
        // step 100 / 30 + 1 = 4, so 25 steps.
        step = (targetValue - startValue) / frameCount + 1;
        if (step < 1) {
            step = 1;
        }

        // Removing first keeps a repeated animateTo from running two chains that both advance
        // currentValue.
        handler.removeCallbacks(incrementRunnable);
        handler.postDelayed(incrementRunnable, frameDelay);
    }

    private void startDecrement() {
        step = (startValue - targetValue) / frameCount + 1;
        if (step < 1) {
            step = 1;
        }

        handler.removeCallbacks(decrementRunnable);
        handler.postDelayed(decrementRunnable, frameDelay);
    }

    private Runnable incrementRunnable = new Runnable() {
        public void run() {

            // Clamps overshoot, e.g. 0 to 70 with step 3 reaches 72, which is shown as 70.
            if (currentValue > targetValue) {
                currentValue = targetValue;
            }

            // Text is set before stepping, so the first frame shows the start value; Locale.US
            // groups with commas, as in 1,250.
            setText(prefix + NumberFormat.getNumberInstance(Locale.US).format(currentValue));

            if (currentValue < targetValue) {
                currentValue = currentValue + step;
                handler.postDelayed(incrementRunnable, frameDelay);
            }
        }
    };

    private Runnable decrementRunnable = new Runnable() {
        public void run() {

            // Mirror of the increment clamp for values that step below the target.
            if (currentValue < targetValue) {
                currentValue = targetValue;
            }

            setText(prefix + NumberFormat.getNumberInstance(Locale.US).format(currentValue));

            if (currentValue > targetValue) {
                currentValue = currentValue - step;
                handler.postDelayed(decrementRunnable, frameDelay);
            }
        }
    };
}
