/*
 * Pull-to-refresh layout that cycles its spinner through the blue, pink and green color resources.
 * It also stops an IllegalArgumentException thrown while handling a touch from escaping.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public static final String logTag = SwipeRefreshLayout.class.getSimpleName();

    public SwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeResources(R.color.blueNormal, R.color.pinkNormal, R.color.greenNormal);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.blueNormal, R.color.pinkNormal, R.color.greenNormal);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            AppLogger.info(logTag, "Ignored IllegalArgumentException for onTouchEvent: " + e.getMessage());
            return true;
        }
    }

}
