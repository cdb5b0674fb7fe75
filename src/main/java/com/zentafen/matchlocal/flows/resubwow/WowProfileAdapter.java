/*
 * Feeds a list of WowProfile objects into a RecyclerView. Each row is inflated from resub_wow_item
 * through data binding and receives a fresh WowProfileViewModel on every bind.
 */
package com.zentafen.matchlocal.flows.resubwow;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.WowProfile;
import com.matchlatam.femmeapp.R;

import java.util.List;

class WowProfileAdapter extends RecyclerView.Adapter<WowProfileViewHolder> {

    /**
     * This is the same list object the dialog holds, so selection flags set through the rows are
     * visible to the dialog.
     */
    private final List<WowProfile> profiles;

    WowProfileAdapter(List<WowProfile> wowProfiles) {
        profiles = wowProfiles;
    }

    public WowProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.resub_wow_item, parent, false);
        return new WowProfileViewHolder(binding);
    }

    public void onBindViewHolder(WowProfileViewHolder holder, int position) {
        final WowProfile wowProfile = profiles.get(position);
        // A new view model per bind works because the selected flag is read from the WowProfile,
        // so recycled rows show the right state.
        final WowProfileViewModel wowProfileViewModel = new WowProfileViewModel(wowProfile);
        holder.getBinding().setViewModel(wowProfileViewModel);
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }
}
