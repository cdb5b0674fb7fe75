/*
 * Binds the four views of a ProfileInterestsAdapter view holder from the row view by id, and
 * clears them on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing from the
 * row or the view has the wrong type. unbind nulls its own holder reference before clearing the
 * fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.zentafen.matchlocal.flows.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.matchlatam.femmeapp.R;

public class ProfileInterestsAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private ProfileInterestsAdapter.ViewHolder holder;

    public ProfileInterestsAdapter$ViewHolder_ViewBinding(ProfileInterestsAdapter.ViewHolder holder, View source)
    {
        // The holder is kept so that unbind can null the same four fields later.
        this.holder = holder;
        holder.interestIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.interests_icon, "field 'interestIcon'", ImageView.class);
        holder.interestText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.interests_text, "field 'interestText'", TextView.class);
        holder.selectedView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.selected_item, "field 'selectedView'", ImageView.class);
        holder.interestTick = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.interests_tick, "field 'interestTick'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ProfileInterestsAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.interestIcon = null;
        holder.interestText = null;
        holder.selectedView = null;
        holder.interestTick = null;
    }
}
