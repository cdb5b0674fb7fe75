/*
 * Finds the overflow_menu view in a holder's layout and passes it to j.a with a listener that
 * calls onOverflowMenuClicked; unbind clears that view's click listener. The pending-row binding
 * extends this class, so each pending row goes through this constructor first.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MTalkViewHolder_ViewBinding implements Unbinder {
    private MTalkViewHolder target;

    private View overflowMenuView;

    public MTalkViewHolder_ViewBinding(final MTalkViewHolder holder, View source) {
        this.target = holder;

        View view;
        // Only a method is bound to this view, so it is kept in overflowMenuView for unbind rather
        // than in a holder field.
        view = Utils.findRequiredView(source, R.id.overflow_menu, "method 'onOverflowMenuClicked'");
        overflowMenuView = view;
        j.a(overflowMenuView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onOverflowMenuClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MTalkViewHolder target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the click listener drops the view's reference to the holder.
        overflowMenuView.setOnClickListener(null);
        overflowMenuView = null;
    }
}
