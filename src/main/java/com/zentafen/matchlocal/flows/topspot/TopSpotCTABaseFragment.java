/*
 * Base for fragments that list Top Spot subscribers' photos in a RecyclerView headed by the
 * current user's own photo. onCreateView installs the adapter and posts a subscription request on
 * the default EventBus. The subscription response fills the adapter, while start and status
 * responses switch a loading flag that empties the list. Subclasses supply the item layout,
 * tracking names and impression event, and may override setLoading and refreshAdapter, which each
 * data or loading change passes through. Subclasses must bind mTopSpotProfileRecyclerView before
 * calling this class's onCreateView, which returns null.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.UserPhotoInfo;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.events.TopSpotStartResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.events.TopSpotSubscriptionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotSubscriptionResponseEvent;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class TopSpotCTABaseFragment extends MatchFragment {
    /**
     * Read once per instance from the environment: in production an empty subscriber list shows no
     * items at all, while elsewhere it still shows the own-photo item.
     */
    private final boolean allowEmptyList = AppEnvironment.isProduction();

    @BindView(R.id.top_spot_profile_recycler_view)
    protected RecyclerView mTopSpotProfileRecyclerView;
    protected TopSpotProfileAdapter profileAdapter;

    /**
     * While true, getItemCount reports zero, hiding every item.
     */
    protected boolean loading = false;

    abstract int getItemLayout();

    abstract protected String getProfileTrackingName();

    abstract protected String getPurchaseTrackingName();

    abstract protected WhoViewedMeEvent getImpressionEvent();

    /**
     * Each change redraws the list through refreshAdapter, so overrides of either method see the
     * new flag.
     */
    protected void setLoading(boolean isLoading) {
        loading = isLoading;
        refreshAdapter();
    }

    protected void refreshAdapter() {
        profileAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profileAdapter = new TopSpotProfileAdapter();
        mTopSpotProfileRecyclerView.setAdapter(profileAdapter);

        // The answer arrives as TopSpotSubscriptionResponseEvent, which the handler below uses to
        // fill the adapter.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TopSpotSubscriptionRequestEvent());
        // Subclasses return their own inflated root instead.
        return null;
    }

    class TopSpotProfileAdapter extends RecyclerView.Adapter {

        private List<UserPhotoInfo> profiles = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindProfile((VH) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createProfileHolder(parent, viewType);
        }

        /**
         * Copies the given items into the adapter's own list, so later changes to the caller's
         * list don't show until the next call; the list passed must not be null.
         */
        public void setProfiles(List<UserPhotoInfo> profileList){
            profiles.clear();
            profiles.addAll(profileList);
            refreshAdapter();
        }

        public VH createProfileHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);

            return new VH(v);
        }

        public void bindProfile(VH holder, int position) {
            // position 0 shows the current user's own photo
            if (position == 0) {
                // display my profile photo
                ImageUtils.loadPicture(AppPreferences.getCurrentUserProfile().getImageUrl(), holder.mProfileImageView, getContext());
                holder.mMyProfileLayer.setVisibility(View.VISIBLE);
                holder.mMyProfileLayerText.setVisibility(View.VISIBLE);

            } else {
                // Positions are shifted by one for the leading own-photo item, so position 3 shows
                // profiles.get(2); 128 and 2 are passed straight to ImageUtils.loadSizedPicture.
                ImageUtils.loadSizedPicture(profiles.get(position - 1).getPrimaryPhotoId(), holder.mProfileImageView, getContext(), 128, 2);
                holder.mMyProfileLayer.setVisibility(View.GONE);
                holder.mMyProfileLayerText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // no items while loading, without a current profile, or for an empty list when allowEmptyList is set
            if (loading || AppPreferences.getCurrentUserProfile() == null || allowEmptyList && profiles.size() == 0) return 0;
            // One extra slot for the own-photo item, so three subscribers give four items and,
            // outside production, an empty list gives one.
            return profiles.size() + 1;
        }

        class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.profile_photo)
            CircleImageView mProfileImageView;
            @BindView(R.id.my_profile_layer)
            View mMyProfileLayer;
            @BindView(R.id.my_profile_layer_txt)
            TextView mMyProfileLayerText;

            public VH(View v)
            {
                super(v);
                ButterKnife.bind(this, v);
            }

            @OnClick(R.id.profile_photo)
            void onItemClicked() {
                // NO_POSITION means the holder is no longer tied to an adapter item, for example
                // during a data change, so the click is ignored.
                final int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Position 0 is the user's own photo and is tracked as a purchase tap; all
                    // other positions are tracked as profile taps.
                    TrackingManager.trackView(position == 0 ? getPurchaseTrackingName() : getProfileTrackingName());
                    org.greenrobot.eventbus.EventBus.getDefault().post(getImpressionEvent());

                    CoachingManager.setTopSpotDone(true);
                }
            }
        }
    }

    /**
     * Failed responses leave the current list unchanged.
     */
    public void onEventMainThread(TopSpotSubscriptionResponseEvent subscriptionResponseEvent) {
        if (subscriptionResponseEvent.isSuccess()) {
            List<UserPhotoInfo> topSpotSubscribers = subscriptionResponseEvent.getSubscription().getItems();
            profileAdapter.setProfiles(topSpotSubscribers);
        }
    }

    /**
     * A successful start puts the list into the loading state; a later status response can clear
     * it.
     */
    public void onEventMainThread(TopSpotStartResponseEvent topSpotStartResponseEvent) {
        if (topSpotStartResponseEvent.isSuccess()) {
            setLoading(true);
        }
    }

    public void onEventMainThread(TopSpotStatusResponseEvent eventResponse) {
        if (eventResponse.isSuccess()) {
            // Loading stays on only while the most recent activation exists and is running; no
            // activation, or a stopped one, ends loading and shows the list.
            setLoading(eventResponse.getTopSpot().getMostRecentActivation() != null && eventResponse.getTopSpot().getMostRecentActivation().isRunning());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a layout manager already set, as the horizontal subclass does in its onCreateView.
        mTopSpotProfileRecyclerView.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onFragmentReady() {
        // Starts from an empty list, which under the production rule shows nothing until the
        // subscription response arrives.
        profileAdapter.setProfiles(Collections.EMPTY_LIST);
    }
}
