/*
 * Binds the four child views of one interest row to a MeInterestsAdapter.ViewHolder and clears
 * them in unbind. The constructor throws if any id is absent from the row view. unbind nulls the
 * target first, so a second call finds it null and throws.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class MeInterestsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MeInterestsAdapter.ViewHolder target;

    public MeInterestsAdapter$ViewHolder_ViewBinding(MeInterestsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.interestIcon = Utils.findRequiredViewAsType(source, R.id.interests_icon, "field 'interestIcon'", ImageView.class);
        target.interestText = Utils.findRequiredViewAsType(source, R.id.interests_text, "field 'interestText'", TextView.class);
        target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_item, "field 'selectedView'", ImageView.class);
        target.interestTick = Utils.findRequiredViewAsType(source, R.id.interests_tick, "field 'interestTick'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeInterestsAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run for this holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.interestIcon = null;
        target.interestText = null;
        target.selectedView = null;
        target.interestTick = null;
    }
}
