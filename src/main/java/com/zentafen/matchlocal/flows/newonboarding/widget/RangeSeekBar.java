package com.zentafen.matchlocal.flows.newonboarding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.zentafen.matchlocal.util.HeightUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A horizontal scale from 0 to scaleRangeMax with one thumb per default value. Dragging moves the
 * nearest thumb; a thumb never passes its neighbours.
 */
public class RangeSeekBar extends View {

    private final int scaleRangeMax;
    private final List<Integer> thumbs = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RangeSeekBarListener listener;
    private int activeThumb = -1;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        scaleRangeMax = a.getInt(R.styleable.RangeSeekBar_scaleRangeMax, 100);
        a.recycle();
        trackPaint.setColor(0xFFBDBDBD);
        trackPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(0xFF3F51B5);
    }

    public void setOnRangeSeekBarChangeListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    public int getScaleRangeMax() {
        return scaleRangeMax;
    }

    /**
     * Places the thumbs, one per value, each clamped to the scale. No listener is told.
     */
    public void setDefaultThumbsValue(List<Integer> values) {
        thumbs.clear();
        for (Integer value : values) {
            thumbs.add(Math.max(0, Math.min(scaleRangeMax, value)));
        }
        invalidate();
    }

    /**
     * A height in feet and inches as centimetres, for the metric sites.
     */
    public String formatValue(Pair<Integer, Integer> feetAndInches) {
        return String.format(Locale.getDefault(), "%d cm", HeightUtils.feetInchesToCm(feetAndInches.first, feetAndInches.second));
    }

    /**
     * A height in feet and inches, as in 5'10".
     */
    public String formatLabel(Pair<Integer, Integer> feetAndInches) {
        return feetAndInches.first + "'" + feetAndInches.second + "\"";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft() + radius, y, getWidth() - getPaddingRight() - radius, y, trackPaint);
        for (int value : thumbs) {
            canvas.drawCircle(positionToX(value), y, radius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumbs.isEmpty() || !isEnabled()) {
            return false;
        }
        int position = xToPosition(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeThumb = nearestThumb(position);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, activeThumb, thumbs.get(activeThumb));
                }
                moveThumb(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeThumb >= 0 && listener != null) {
                    listener.onStopTrackingTouch(this, activeThumb, thumbs.get(activeThumb));
                }
                activeThumb = -1;
                return true;
        }
        return false;
    }

    private void moveThumb(int position) {
        if (activeThumb < 0) {
            return;
        }
        int lower = activeThumb > 0 ? thumbs.get(activeThumb - 1) : 0;
        int upper = activeThumb < thumbs.size() - 1 ? thumbs.get(activeThumb + 1) : scaleRangeMax;
        int value = Math.max(lower, Math.min(upper, position));
        if (value != thumbs.get(activeThumb)) {
            thumbs.set(activeThumb, value);
            invalidate();
            if (listener != null) {
                listener.onValueChanged(this, activeThumb, value);
            }
        }
    }

    private int nearestThumb(int position) {
        int nearest = 0;
        for (int i = 1; i < thumbs.size(); i++) {
            if (Math.abs(thumbs.get(i) - position) < Math.abs(thumbs.get(nearest) - position)) {
                nearest = i;
            }
        }
        return nearest;
    }

    private float positionToX(int position) {
        float radius = getHeight() / 4f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return getPaddingLeft() + radius + width * position / Math.max(1, scaleRangeMax);
    }

    private int xToPosition(float x) {
        float radius = getHeight() / 4f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        if (width <= 0) {
            return 0;
        }
        return Math.round((x - getPaddingLeft() - radius) * scaleRangeMax / width);
    }
}
