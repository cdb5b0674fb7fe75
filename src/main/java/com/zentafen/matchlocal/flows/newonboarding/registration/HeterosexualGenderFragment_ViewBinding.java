/*
 * Extends the gender binding with the seeking section and its separator view.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;

import com.matchlatam.femmeapp.R;

public class HeterosexualGenderFragment_ViewBinding extends GenderFragment_ViewBinding {
    private HeterosexualGenderFragment target;

    public HeterosexualGenderFragment_ViewBinding(HeterosexualGenderFragment target, View source) {
        super(target, source);
        this.target = target;

        // The parent constructor binds the shared fields and listeners first; both of these views
        // are required, so the layout must contain them.
        target.mSeparatorSeekingGender = butterknife.internal.Utils.findRequiredView(source, R.id.separator_seeking_gender, "field 'mSeparatorSeekingGender'");
        target.mSeeking = butterknife.internal.Utils.findRequiredView(source, R.id.seeking, "field 'mSeeking'");
    }
}
