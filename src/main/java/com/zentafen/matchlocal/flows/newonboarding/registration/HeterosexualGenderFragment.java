/*
 * A variant of the gender step that keeps the two switches opposite: setting either one sets the
 * other to the inverse value through the parent's setters.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.matchlatam.femmeapp.R;

public class HeterosexualGenderFragment extends GenderFragment {

    @BindView(R.id.seeking)
    View mSeeking;
    @BindView(R.id.separator_seeking_gender)
    View mSeparatorSeekingGender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return fragmentView;
    }

    @Override
    protected void setSelfGender(boolean isFemale) {
        super.setSelfGender(isFemale);
        super.setSeekGender(!isFemale);
    }

    @Override
    protected void setSeekGender(boolean isFemale) {
        super.setSeekGender(isFemale);
        super.setSelfGender(!isFemale);
    }

}
