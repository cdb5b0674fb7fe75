/*
 * Wires MatchMeTutorialDialogFragment's description field and three click targets from a source
 * view, and clears them on unbind. The check-out-later and close views both call
 * onCheckItOutLater, and the buy-now view calls onBuyNow, each through a debouncing listener. The
 * views are held in fields so unbind can detach their listeners.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchMeTutorialDialogFragment_ViewBinding implements Unbinder {
    private MatchMeTutorialDialogFragment target;

    private View checkOutLaterView;

    private View closeView;

    private View buyNowView;

    public MatchMeTutorialDialogFragment_ViewBinding(final MatchMeTutorialDialogFragment target,
            View source) {
        this.target = target;

        View view;
        target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.match_me_tutorial_check_out_later, "method 'onCheckItOutLater'");
        checkOutLaterView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckItOutLater();
            }
        });
        // This is the second view bound to the same handler, matching the two ids in the
        // fragment's click annotation.
        view = Utils.findRequiredView(source, R.id.close, "method 'onCheckItOutLater'");
        closeView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCheckItOutLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.match_me_tutorial_buy_now, "method 'onBuyNow'");
        buyNowView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyNow();
            }
        });
    }

    @Override
    public void unbind() {
        MatchMeTutorialDialogFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescriptionView = null;

        // For each clickable view, j.a is called with a null listener and then the reference is
        // dropped.
        j.a(checkOutLaterView, (View.OnClickListener) null);
        checkOutLaterView = null;
        j.a(closeView, (View.OnClickListener) null);
        closeView = null;
        j.a(buyNowView, (View.OnClickListener) null);
        buyNowView = null;
    }
}
