/*
 * Adds a Top Spot status bar to the subscriber list. The status container is visible only while
 * loading, and a lazily built TopSpotStatusBar receives the Top Spot status, impression counts and
 * a list of viewed-me profiles from Realm. getStatusBar keeps a bar only once the activity, view
 * and user all exist. At that point it also queries all ViewedMeProfile records, watches the
 * results for changes and ends loading when the bar's finish callback fires. onDestroyView and
 * onDetach remove the Realm change listener, and onPause cancels the kept bar's countdown timer.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.view.View;

import butterknife.BindView;

import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.TopSpotImpressionResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.flows.whoviewedme.ViewedMeProfilesAdapter;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public abstract class TopSpotCTAWithStatus extends TopSpotCTABaseFragment {
    private final String TAG = TopSpotCTAHorizontalFragment.class.getSimpleName();
    public TopSpotStatusBar statusBar;
    @BindView(R.id.top_spot_status_container)
    View topSpotStatusContainer;

    /**
     * A single listener instance, so that the same object can be removed in onDestroyView and
     * onDetach.
     */
    private final ProfilesChangeListener changeListener = new ProfilesChangeListener();

    private RealmResults<ViewedMeProfile> viewedMeProfiles;

    private ViewedMeProfilesAdapter viewedMeAdapter;

    @Override
    protected void setLoading(boolean isLoading) {
        // The container is shown exactly while loading, the opposite of the list, which the base
        // empties while loading.
        if(isLoading){
            topSpotStatusContainer.setVisibility(View.VISIBLE);
        } else{
            topSpotStatusContainer.setVisibility(View.GONE);
        }
        super.setLoading(isLoading);
    }

    protected TopSpotStatusBar getStatusBar() {
        // When the activity, view or user is missing, a new bar that is not kept is built and
        // returned on each call, without an adapter, finish callback or Realm query.
        TopSpotStatusBar currentBar = statusBar;
        if(currentBar == null) {
            currentBar = new TopSpotStatusBar(getActivity(), getView(), CurrentUser.getCurrentUser());

            // the bar is only kept once context, view and user are all available
            if((getActivity() != null) && (getView() != null) && (CurrentUser.getCurrentUser() != null)) {
                statusBar = currentBar;
                viewedMeProfiles = getRealm().where(ViewedMeProfile.class).findAll();
                // The results stay live, so the listener refreshes the adapter whenever the stored
                // profiles change.
                viewedMeProfiles.addChangeListener(changeListener);
                viewedMeAdapter = new ViewedMeProfilesAdapter(getActivity(), viewedMeProfiles);


                statusBar.setAdapter(viewedMeAdapter);
                statusBar.setOnFinishListener(new Runnable() {
                    @Override
                    public void run() {
                        // The callback may fire after the fragment is removed; the isAdded check
                        // keeps it from touching the views then.
                        if (isAdded()) {
                            setLoading(false);
                        }
                    }
                });
            }
        }
        return currentBar;
    }

    @Override
    public void onDestroyView() {
        // The kept bar wraps this view, so it is dropped and rebuilt for the next view.
        if (viewedMeProfiles != null) {
            viewedMeProfiles.removeChangeListener(changeListener);
            viewedMeProfiles = null;
        }
        statusBar = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (viewedMeProfiles != null) {
            // Acts only if onDestroyView has not already cleared the results; the field is left as
            // it is here.
            viewedMeProfiles.removeChangeListener(changeListener);
        }
        super.onDetach();
    }


    @Override
    public void onEventMainThread(TopSpotStatusResponseEvent responseEvent) {
        AppLogger.error(TAG, "onEventMainThread(TopSpotStatusResponseEvent: responseEvent=" + responseEvent);

        if (responseEvent != null && responseEvent.getTopSpot() != null) {
            // Updates the bar before the base handler sets the loading state from the same
            // response.
            getStatusBar().setTopSpot(responseEvent.getTopSpot());
        }
        super.onEventMainThread(responseEvent);
    }

    public void onEventMainThread(TopSpotImpressionResponseEvent eventResponse){
        AppLogger.error(TAG, "onEvent (TopSpotImpressionResponseEvent ");
        if (eventResponse.isSuccess()) {
            // The bar receives only the number of impressions, not the items.
            getStatusBar().setViews(eventResponse.getImpressions().size());
        }
    }

    @Override
    public void onPause() {
        // Only the kept bar's timer is cancelled; a bar that getStatusBar built without keeping it
        // is not tracked here.
        if (statusBar != null && statusBar.getCountDownTimer() != null) {
            statusBar.getCountDownTimer().cancel();
        }
        super.onPause();
    }

    private class ProfilesChangeListener implements RealmChangeListener {
        @Override
        public void onChange(Object element) {
            // The listener is registered only on the ViewedMeProfile results, so the cast holds.
            onProfilesChanged((RealmResults<ViewedMeProfile>) element);
        }

        public void onProfilesChanged(RealmResults<ViewedMeProfile> event) {
            // notify adapter about changes in profiles list
            if (viewedMeAdapter != null) {
                viewedMeAdapter.notifyDataSetChanged();
            }
        }
    }
}
