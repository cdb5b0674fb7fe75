/*
 * Fills one profile cell's four fields from the row view by id: the new tag, the picture, the age
 * summary and the location summary. A missing id fails with the quoted field name. unbind is
 * empty, so the holder keeps these references.
 */
package com.zentafen.matchlocal.flows.whoviewedme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class ViewedMeProfilesAdapter$ViewedMeProfilesHolder_ViewBinding implements Unbinder {

    private ViewedMeProfilesAdapter.ViewedMeProfilesHolder target;

    public ViewedMeProfilesAdapter$ViewedMeProfilesHolder_ViewBinding(ViewedMeProfilesAdapter.ViewedMeProfilesHolder target, View source) {
        this.target = target;
        target.mNewTag = Utils.findRequiredView(source, R.id.new_tag, "field 'mNewTag'");
        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mUserImage'", ImageView.class);
        target.mAgeSummary = Utils.findRequiredViewAsType(source, R.id.ageSummary, "field 'mAgeSummary'", TextView.class);
        target.mLocationSummary = Utils.findRequiredViewAsType(source, R.id.locationSummary, "field 'mLocationSummary'", TextView.class);
    }


    @Override public void unbind() {
    }
}
