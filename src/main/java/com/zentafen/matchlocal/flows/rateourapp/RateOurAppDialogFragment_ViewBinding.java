/*
 * Assigns the RatingBar from the inflated layout to RateOurAppDialogFragment.mRatingBar when
 * ButterKnife.bind runs. A view with that id that is missing or of the wrong type throws with the
 * quoted field description.
 */
package com.zentafen.matchlocal.flows.rateourapp;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class RateOurAppDialogFragment_ViewBinding implements Unbinder {

    private RateOurAppDialogFragment target;

    public RateOurAppDialogFragment_ViewBinding(RateOurAppDialogFragment target, View source) {
        this.target = target;

        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
    }

}
