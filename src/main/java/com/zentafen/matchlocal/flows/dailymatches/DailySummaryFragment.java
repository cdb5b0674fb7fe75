/*
 * Shows the daily profiles in a staggered grid along with a coaching status view and a coaching
 * button. On a fresh start it posts a request tagged 101 on the event bus, and the matching
 * response replaces the list and refreshes the adapter. After recreation it reads the list from
 * the saved Bundle instead of requesting it again. Coaching status events update both the status
 * view and the button, and a button click opens the coaching dialog.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.DailyMatchesRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesResponseEvent;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.widget.CoachingFab;
import com.zentafen.matchlocal.widget.CoachingStatusView;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailySummaryFragment extends MatchFragment {
   public static final String TAG = DailySummaryFragment.class.getSimpleName();

   @BindView(R.id.dailySummaryRecyclerView) RecyclerView mRecyclerView;
   @BindView(R.id.coaching_status_view) CoachingStatusView mCoachingStatusView;
   @BindView(R.id.coaching_fab) CoachingFab mCoachingFab;

   /**
    * Created in onViewCreated; refreshAdapter needs it to exist before any response or restored
    * list is applied.
    */
   private DailySummaryAdapter adapter;

   /**
    * The one list handed to the adapter; responses clear and refill it in place.
    */
   private List<DailyProfile> dailyProfiles = new ArrayList<>();

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflateView(inflater, container, R.layout.fragment_daily_summary);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      adapter = new DailySummaryAdapter(getActivity());
      mRecyclerView.setAdapter(adapter);
      // The column count comes from a resource, so it can differ per screen configuration.
      int numberOfColumns = getResources().getInteger(R.integer.numberOfViewMeColumns);
      mRecyclerView.setHasFixedSize(true);
      StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(numberOfColumns,
            StaggeredGridLayoutManager.VERTICAL);
      mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
      // Each scroll passes its vertical delta to the coaching button so it can show or hide with
      // the scroll direction.
      mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mCoachingFab.animateVisibility(dy);
         }
      });

      // A null Bundle means a first creation, so data is fetched; otherwise the list is taken from
      // the saved state.
      if (savedInstanceState == null) {
         // Request code 101 marks the requests made by this screen
         org.greenrobot.eventbus.EventBus.getDefault().post(new DailyMatchesRequestEvent(101));
      } else {
         // The key is checked first; without it the list stays empty and no request is made.
         if (savedInstanceState.containsKey("DAILY_PROFILES")) {
            dailyProfiles = (List<DailyProfile>) savedInstanceState.getSerializable("DAILY_PROFILES");
            refreshAdapter();
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Checked on each resume so the button reflects the current coaching permission.
      mCoachingFab.setVisibility(CoachingManager.isAllowedToSeeCoaching() ? View.VISIBLE : View.GONE);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   @SuppressWarnings("unused")
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(DailyMatchesResponseEvent dailyProfilesResultEvent) {
      // Only non-null results for requests tagged 101 are used, so responses to requests made
      // elsewhere are ignored; the cast assumes the request is a DailyMatchesRequestEvent.
      if (dailyProfilesResultEvent.getResult() != null &&
            ((DailyMatchesRequestEvent) dailyProfilesResultEvent.getRequest()).getPage() == 101) {
         DailyProfilesResult dailyProfilesResult = (DailyProfilesResult) dailyProfilesResultEvent.getResult();
         // Clearing before adding replaces the list rather than appending to it.
         dailyProfiles.clear();
         dailyProfiles.addAll(dailyProfilesResult.getPayload());
         refreshAdapter();
      }
   }

   @SuppressWarnings("unused")
   @Subscribe(threadMode = ThreadMode.POSTING)
   public void onMessageEvent(IntValueEvent coachingStatusUpdateEvent) {
      AppLogger.info(TAG, "CoachingStatusUpdateEvent: " + coachingStatusUpdateEvent.getValue());
      mCoachingStatusView.updateStatus(coachingStatusUpdateEvent.getValue());
      mCoachingFab.setFabState(coachingStatusUpdateEvent.getValue());
   }

   @OnClick(R.id.coaching_fab)
   public void onCoachingClicked() {
      showCoachingDialog();
   }

   /**
    * Gives the adapter the current list after each fetch or restore.
    */
   private void refreshAdapter() {
      adapter.setItems(dailyProfiles);
   }
}
