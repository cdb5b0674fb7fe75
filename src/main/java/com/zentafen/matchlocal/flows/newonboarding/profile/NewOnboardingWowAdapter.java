/*
 * Reuses WowAdapter's profile list handling but inflates its own item layout and adds a handle
 * line and an age-location line to each row. onCreateViewHolder and onBindViewHolder delegate to
 * createItemHolder and bindItem, which this class overrides. The constructor's list is also kept
 * here so bindItem can look up the row's profile by position.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.matchlocal.flows.ftue.WowAdapter;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class NewOnboardingWowAdapter extends WowAdapter {

    /**
     * The list given to the constructor; bindItem reads it by row position.
     */
    private List<WowProfile> profiles;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderh, int position) {
        // The cast assumes the holder came from createItemHolder, which always returns a
        // WowAdapterViewHolder subclass.
        bindItem((WowAdapterViewHolder)holderh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewOnboardingWowAdapter(List<WowProfile> profiles) {
        super(profiles);
        this.profiles = profiles;
    }

    @Override
    public WowAdapterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.newonboarding_wow_item, parent, false);
        return new NewOnboardingWowVH(view);
    }

    @Override
    public void bindItem(WowAdapterViewHolder holder, final int i) {
        // The base binding runs first, and the extra labels are set only for holders of this
        // class. For example, age 29 shows as "29 | " followed by the location.
        super.bindItem(holder, i);
        if(holder instanceof NewOnboardingWowVH){
            NewOnboardingWowVH newOnboardingWowVH = (NewOnboardingWowVH)holder;
            WowProfile profile = profiles.get(i);
            newOnboardingWowVH.mProfileNameView.setText(profile.getHandle());
            newOnboardingWowVH.mAgeLocationView.setText(profile.getAge() + " | " + profile.getLocation());
        }
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter; its two text
     * views are filled by the matching view binding.
     */
    public class NewOnboardingWowVH extends WowAdapterViewHolder {

        @BindView(R.id.handle)
        TextView mProfileNameView;

        @BindView(R.id.ageLocation)
        TextView mAgeLocationView;

        public NewOnboardingWowVH(View itemView) {
            super(itemView);
        }
    }
}
