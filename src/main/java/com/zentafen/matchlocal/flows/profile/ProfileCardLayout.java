/*
 * A LinearLayout with no behaviour of its own: its three constructors only pass their arguments to
 * the matching LinearLayout constructors, so it acts exactly like one but has its own class name.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProfileCardLayout extends LinearLayout {
    public ProfileCardLayout(Context context) {
        super(context);
    }

    public ProfileCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
