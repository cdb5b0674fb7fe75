/*
 * Binds PromoFragmentBlackFriday's close and subscribe views to its click handlers, on top of the
 * bindings PromoFragment_ViewBinding has already made for the same ids.
 */
package com.zentafen.matchlocal.flows.promo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PromoFragmentBlackFriday_ViewBinding extends PromoFragment_ViewBinding {

    private PromoFragmentBlackFriday target;

    private View closeView;
    private View subscribeView;

    public PromoFragmentBlackFriday_ViewBinding(PromoFragmentBlackFriday target, View view) {
        // The parent constructor has already looked up both views and passed them to j.a with
        // listeners that call the same virtual methods, so either set of listeners reaches this
        // fragment's overrides.
        super(target, view);
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the method, when the layout lacks
        // the id.
        closeView = Utils.findRequiredView(view, R.id.close, "method 'onNotNowClicked'");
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


}
