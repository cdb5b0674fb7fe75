/*
 * Binds PromoFragment's close and subscribe buttons to its two click handlers, keeping the target
 * and both views so unbind can release them.
 */
package com.zentafen.matchlocal.flows.promo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PromoFragment_ViewBinding implements Unbinder {

    private PromoFragment target;

    private View closeView;
    private View subscribeView;

    public PromoFragment_ViewBinding(PromoFragment target, View view) {
        this.target = target;

        // findRequiredView throws IllegalStateException, with this description in its message, if
        // the inflated layout has no such id.
        closeView = Utils.findRequiredView(view, R.id.close, "method 'onNotNowClicked'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // calling the handler.
        j.a(closeView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotNowClicked();
            }
        });
        subscribeView = Utils.findRequiredView(view, R.id.btnSubscribe, "method 'onSubscribeNowClicked'");
        j.a(subscribeView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribeNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the views are dropped, so later clicks no longer reach the
        // old target.
        closeView.setOnClickListener(null);
        closeView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
