/*
 * A custom horizontal strip that shows a profile's visible interests. Every constructor inflates
 * the layout named by getLayoutID into this LinearLayout and keeps its RecyclerView. setProfile
 * must then be called to fill it, and each call builds a fresh list, layout manager and adapter. A
 * null profile is logged and leaves the view as it was. Under either of the two site checks, a
 * listener is attached that logs a tracking view and posts an AddInterestRequestEvent with the
 * clicked interest's id on the default EventBus.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.InterestHelper;
import com.zentafen.android.networklib.util.MyInterestMap;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.events.AddInterestRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MeInterestsView extends LinearLayout {

    public static final String TAG = MeInterestsView.class.getSimpleName();
    private RecyclerView recyclerView;
    private ArrayList<MyInterestMap> interests;

    public MeInterestsView(Context context) {
        super(context);
        setupLayout(context);
    }

    public MeInterestsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public MeInterestsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // returned root is this view and findViewById searches the new children.
        recyclerView = (RecyclerView) View.inflate(context, getLayoutID(), this).findViewById(R.id.me_interests_recyclerView);
    }

    public void setProfile(Context context, Profile profile) {
        if (profile == null) {
            AppLogger.debug(TAG,"setProfile ---> No profile");
            return;
        }
        // A LinkedHashSet keeps its iteration order, and copying it into an ArrayList gives the
        // adapter indexed access in that same order.
        LinkedHashSet<MyInterestMap> sorted = InterestHelper.getVisibleInterests(context, profile.getInterests());
        // The adapter keeps this exact list, so the removals it makes after clicks also show up in
        // this field.
        interests = new ArrayList<MyInterestMap>(sorted);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        MeInterestsAdapter adapter = new MeInterestsAdapter(interests);
        // Both checks install identical listeners. When both are true, the second replaces the
        // first. When neither is true, no listener is set, and clicks only update the adapter's
        // own list.
        if (SiteUtils.isSiteCodeOneOrTwo()) {
            adapter.setListener(new MeInterestsAdapter.OnInterestClickListener() {
                @Override
                public void onInterestClicked(final MyInterestMap myInterestMap) {
                    TrackingManager.trackView("_MeDashboard_InterestItem_Clicked");
                    EventBus.getDefault().post(new AddInterestRequestEvent(myInterestMap.getInterestId()));
                }
            });
        }
        if (FeatureToggle.isAnyRegionalSite()) {
            adapter.setListener(new MeInterestsAdapter.OnInterestClickListener() {
                @Override
                public void onInterestClicked(final MyInterestMap myInterestMap) {
                    TrackingManager.trackView("_MeDashboard_InterestItem_Clicked");
                    EventBus.getDefault().post(new AddInterestRequestEvent(myInterestMap.getInterestId()));
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Subclasses can override this to supply another layout. That layout must contain
     * me_interests_recyclerView, or recyclerView ends up null.
     */
    protected int getLayoutID() {
        return R.layout.me_interests_view;
    }
}
