/*
 * A ViewPager whose swipe paging can be switched off at runtime, while page changes made from code
 * still work because setCurrentItem is not overridden.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * helper class to provide the ability to disable the scrolling of the viewpager.
 */
public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, super is never consulted and false is returned, so the pager neither
        // intercepts touches meant for its children nor handles them itself.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
