/*
 * A RecyclerView adapter for a list of WowProfile entries, where each row is a CheckableCardView
 * showing the profile picture. The selected state lives in each profile's selectedLocal flag. bind
 * copies that flag onto the card, and a click toggles the card and writes the new value back. The
 * first five positions are set to selected once, the first time each is bound, which
 * defaultedPositions records. getCheckedNames and getUncheckedNames split all profiles by the flag
 * into "searchAlgorithmId-userId" strings.
 */
package com.zentafen.matchlocal.flows.ftue;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WowProfile> profiles;
    /**
     * Holds the positions already defaulted to selected; Set.add returns false for a position
     * already present, which keeps the default to one time per position.
     */
    private final Set<Integer> defaultedPositions = new HashSet<>();

    public WowAdapter(List<WowProfile> profiles) {
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WowAdapterViewHolder) holder, position);
    }

    public WowAdapterViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.ftue_wow_item, parent, false);
        return new WowAdapterViewHolder(card);
    }

    public void bindItem(WowAdapterViewHolder holder, int position) {
        // bind shows the profile's current selection; the first five rows are selected by default
        // only the first time they are bound.
        holder.bind(position);
        // Example: position 2 is bound, add returns true and the row becomes selected; the user
        // unchecks it and it scrolls back into view, add returns false, and bind shows it
        // unchecked.
        if (position < 5 && defaultedPositions.add(position)){
            holder.applyChecked();
        }
        Picasso.with(holder.mUserImage.getContext()).load(ImageUtils.toPictureUrl(profiles.get(position).getImageUrl())).into(holder.mUserImage);
    }

    public ArrayList<String> getCheckedNames() {
        ArrayList<String> checkedNames = new ArrayList<>();
        for (WowProfile profile : profiles) {
            if (profile.isSelectedLocal()) {
                // A profile with algorithm id 7 and user id 123 yields "7-123".
                String name = profile.getSearchAlgorithmId() + "-" + profile.getUserId();
                checkedNames.add(name);
            }
        }
        return checkedNames;
    }

    public ArrayList<String> getUncheckedNames() {
        ArrayList<String> uncheckedName = new ArrayList<>();
        for (WowProfile profile : profiles) {
            if (!profile.isSelectedLocal()) {
                String name =  profile.getSearchAlgorithmId() + "-" +profile.getUserId() ;
                uncheckedName.add(name);
            }
        }
        return uncheckedName;
    }

    public class WowAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.picture)
        ImageView mUserImage;
        private CheckableCardView cardView;
        /**
         * Set by bind so onClick and applyChecked update the profile this holder is currently
         * showing, even after the view is recycled.
         */
        private int position;

        public WowAdapterViewHolder(View v) {
            super(v);
            // The item layout's root must be a CheckableCardView, or this cast throws.
            cardView = (CheckableCardView) v;
            ButterKnife.bind(this, cardView);
            j.a(cardView, this);
        }

        @Override
        public void onClick(View view) {
            CheckableCardView cardView = (CheckableCardView) view;
            cardView.toggle();
            // Writing back to the profile lets a later rebind and getCheckedNames see the user's
            // choice.
            profiles.get(this.position).setSelectedLocal(cardView.isChecked());

        }

        public void bind(int position) {
            this.position = position;
            // Resets a recycled card to this profile's flag, so a previous row's checked state
            // does not carry over.
            cardView.setChecked(profiles.get(position).isSelectedLocal());
        }

        private void applyChecked() {
            cardView.setChecked(true);
            // Marks both the card and the profile, keeping the view and the flag in agreement.
            profiles.get(this.position).setSelectedLocal(true);
        }
    }
}
