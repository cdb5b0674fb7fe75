/*
 * Binds the continue button for the region fragment on top of the bindings made by the parent
 * binding class, and routes taps on it to onContinueClicked.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class FeatureToggleRegionFragment_ViewBinding extends RegionFragment_ViewBinding {
    private FeatureToggleRegionFragment target;

    private View continueButtonView;

    public FeatureToggleRegionFragment_ViewBinding(final FeatureToggleRegionFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the button; the debouncing listener collapses
        // rapid repeated taps into one call.
        continueButtonView = view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonContinue, "method 'onContinueClicked'");
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClicked();
            }
        });
    }

}
