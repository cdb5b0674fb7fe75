/*
 * Lets callers switch swiping on or off. While pagingEnabled is false, both touch hooks return
 * false without reaching ViewPager, so no drag changes the page, but setCurrentItem still works.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom viewpager to control the enabling and disabling
 * of swipe between pages.
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means that when swiping is disabled, the superclass never sees the
        // event.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        // This takes effect from the next touch event onward.
        this.pagingEnabled = enabled;
    }
}
