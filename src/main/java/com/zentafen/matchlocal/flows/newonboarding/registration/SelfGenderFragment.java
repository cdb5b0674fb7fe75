package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.matchlatam.femmeapp.R;

/**
 * Own-gender step. When the same-gender toggle is on, the seeking choice is hidden and is set from
 * the chosen own gender.
 */
public class SelfGenderFragment extends GenderFragment {

    @BindView(R.id.separator_seeking_gender)
    View mSeparatorSeekingGender;

    @BindView(R.id.seeking)
    View mSeeking;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must come first, because it inflates the layout, binds the views and sets
        // fragmentView.
        super.onCreateView(inflater, container, savedInstanceState);
        if (FeatureToggle.isSeekingSameGender()) {
            mSeeking.setVisibility(View.GONE);
            mSeparatorSeekingGender.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    @Override
    protected void setSelfGender(boolean isMale) {
        super.setSelfGender(isMale);
        // The seeking gender follows the selected own gender
        if (FeatureToggle.isSeekingSameGender()) {
            setSeekGender(isMale);
        }
    }
}
