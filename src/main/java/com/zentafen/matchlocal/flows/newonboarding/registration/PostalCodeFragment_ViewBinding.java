/*
 * Binds the postal code field and the continue button on top of the parent region binding, and
 * sends debounced continue taps to onContinueClicked.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.EditText;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PostalCodeFragment_ViewBinding extends RegionFragmentBase_ViewBinding {
    private PostalCodeFragment target;

    /**
     * Holds the continue button that the click handler below is attached to.
     */
    private View continueButtonView;

    public PostalCodeFragment_ViewBinding(final PostalCodeFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Both views are required; findRequiredViewAsType also checks that the field is an
        // EditText.
        target.mPostalCodeET = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.onboarding_postal_code, "field 'mPostalCodeET'", EditText.class);
        continueButtonView = view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonContinue, "method 'onContinueClicked'");
        j.a(view, new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContinueClicked();
            }
        });
    }

}
