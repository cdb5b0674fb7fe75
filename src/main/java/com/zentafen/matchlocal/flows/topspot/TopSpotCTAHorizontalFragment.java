/*
 * Concrete Top Spot fragment that shows the subscriber photos in a horizontal, fixed-size
 * RecyclerView, with the topspot_profile item layout and its own tracking names and impression
 * event. onCreateView inflates its layout, configures the list and then runs the base setup, which
 * installs the adapter and requests subscribers. On Jelly Bean and older it also sizes the list
 * and shows or hides the whole container from refreshAdapter.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.matchlatam.femmeapp.R;

public class TopSpotCTAHorizontalFragment extends TopSpotCTAWithStatus {

    protected View container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The recycler view is configured right after this call, so its field must be set by the
        // time inflateView returns. The parameter container here is the parent, while
        // this.container holds the inflated result.
        this.container = inflateView(inflater, container, R.layout.fragment_topspot_cta_horizontal);

        //configure recycler view
        mTopSpotProfileRecyclerView.setHasFixedSize(true);
        mTopSpotProfileRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mTopSpotProfileRecyclerView.setItemAnimator(new DefaultItemAnimator());

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and below the list gets a 74dp minimum height, and the whole container
            // starts hidden until refreshAdapter decides.
            mTopSpotProfileRecyclerView.setMinimumHeight(DisplayUtils.dpToPx(74));

            this.container.setVisibility(View.GONE);
        }

        // The base returns null, so the view inflated by this method is the one the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    @Override
    protected void refreshAdapter() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            // For example, with zero items while loading, the list hides but the container shows;
            // with zero items and not loading, both hide; with items, both show. Newer versions
            // skip this and keep the visibilities from the layout.
            if (profileAdapter.getItemCount() == 0) {
                mTopSpotProfileRecyclerView.setVisibility(View.GONE);
                if (loading) {
                    this.container.setVisibility(View.VISIBLE);
                } else {
                    this.container.setVisibility(View.GONE);
                }
            } else {
                mTopSpotProfileRecyclerView.setVisibility(View.VISIBLE);
                this.container.setVisibility(View.VISIBLE);
            }
        }
        super.refreshAdapter();
    }

    @Override
    protected String getProfileTrackingName() {
        return "_TopSpotCTAHorizontal_ProfileScreen";
    }

    @Override
    protected String getPurchaseTrackingName() {
        return "_TopSpotCTAHorizontal_PurchaseScreen";
    }

    @Override
    protected WhoViewedMeEvent getImpressionEvent() {
        return new WhoViewedMeEvent("_From_Horizontal_CTA");
    }

    @Override
    int getItemLayout() {
        return R.layout.topspot_profile;
    }
}
