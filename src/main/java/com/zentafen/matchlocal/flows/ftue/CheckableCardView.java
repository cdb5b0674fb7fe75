/*
 * A card that implements Checkable by keeping its checked state in a field. That state is shown on
 * screen by making a child view with id checkOverlay visible when checked and removing it (GONE)
 * when unchecked. toggle goes through setChecked, so the overlay is updated on every change.
 */
package com.zentafen.matchlocal.flows.ftue;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.matchlatam.femmeapp.R;

public class CheckableCardView extends CardView implements Checkable {
    private boolean checked;

    public CheckableCardView(Context context) {
        super(context);
    }

    public CheckableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The overlay is looked up on each call, and when the layout has none the state still
        // changes with nothing shown.
        View overlay = this.findViewById(R.id.checkOverlay);

        if (null != overlay) {
            overlay.setVisibility(this.checked ? VISIBLE : GONE);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
