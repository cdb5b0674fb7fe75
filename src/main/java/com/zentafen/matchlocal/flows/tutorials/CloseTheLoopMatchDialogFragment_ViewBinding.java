/*
 * Connects CloseTheLoopMatchDialogFragment's annotated fields and click handlers to views inside a
 * source view, and undoes both on unbind. Each required lookup fails when its view is missing or
 * has the wrong type. The message view is both a field and a click target, while the not-now view
 * is only a click target. Both are held here so unbind can still reach them after the target's
 * fields are cleared.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class CloseTheLoopMatchDialogFragment_ViewBinding implements Unbinder {
    private CloseTheLoopMatchDialogFragment target;

    private View messageView;

    private View notNowView;

    public CloseTheLoopMatchDialogFragment_ViewBinding(final CloseTheLoopMatchDialogFragment target,
            View source) {
        this.target = target;

        View view;
        target.mCloseTheLoopMatchLayout = Utils.findRequiredViewAsType(source, R.id.close_the_loop_match_layout, "field 'mCloseTheLoopMatchLayout'", ViewGroup.class);
        target.mCloseTheLoopMatchText2 = Utils.findRequiredViewAsType(source, R.id.close_the_loop_match_text_2, "field 'mCloseTheLoopMatchText2'", TextView.class);
        // A single lookup serves both the field and the click handler, so the cast on the next
        // line reuses the same view.
        view = Utils.findRequiredView(source, R.id.close_the_loop_match_message, "field 'mCloseTheLoopMatchMessage' and method 'onCloseTheLoopMatchMessageClicked'");
        target.mCloseTheLoopMatchMessage = Utils.castView(view, R.id.close_the_loop_match_message, "field 'mCloseTheLoopMatchMessage'", TextView.class);
        messageView = view;
        // A debouncing listener drops rapid repeat clicks and then calls the handler on the target
        // captured in the constructor.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseTheLoopMatchMessageClicked();
            }
        });
        target.mCloseTheLoopMatchMe = Utils.findRequiredViewAsType(source, R.id.close_the_loop_match_me, "field 'mCloseTheLoopMatchMe'", CircleImageView.class);
        target.mCloseTheLoopMatchHer = Utils.findRequiredViewAsType(source, R.id.close_the_loop_match_her, "field 'mCloseTheLoopMatchHer'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.close_the_loop_match_not_now, "method 'onCloseTheLoopMatchNotNowClicked'");
        notNowView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseTheLoopMatchNotNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CloseTheLoopMatchDialogFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseTheLoopMatchLayout = null;
        target.mCloseTheLoopMatchText2 = null;
        target.mCloseTheLoopMatchMessage = null;
        target.mCloseTheLoopMatchMe = null;
        target.mCloseTheLoopMatchHer = null;

        // j.a is called again with a null listener for each clickable view, and then that view
        // reference is dropped.
        j.a(messageView, (View.OnClickListener) null);
        messageView = null;
        j.a(notNowView, (View.OnClickListener) null);
        notNowView = null;
    }
}
