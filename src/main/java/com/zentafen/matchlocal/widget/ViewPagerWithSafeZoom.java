package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos. A pinch that ends while the pager handles the touch can make
 * the pager read a pointer that is gone, which throws IllegalArgumentException; such an event is
 * dropped instead of crashing.
 */
public class ViewPagerWithSafeZoom extends ViewPager {

    public ViewPagerWithSafeZoom(Context context) {
        super(context);
    }

    public ViewPagerWithSafeZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
