/*
 * Full-screen dialog that presents the missed-connection tutorial as a three-page pager with a
 * circle indicator, and records tracking events when it is shown, cancelled or dismissed. Its
 * "let's go" button always dismisses the dialog and turns the location state on. Outside regional
 * sites, the button also tracks the launch count and posts a navigation event on the EventBus. The
 * close button and a dialog cancel each record the same cancelled event.
 */
package com.zentafen.matchlocal.flows.missedconnection.introduction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFullScreenDialogFragment;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.missedconnection.MissedConnectionFragment;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.viewpagerindicator.CirclePageIndicator;

import org.greenrobot.eventbus.EventBus;

public class FragmentTutorial extends MatchFullScreenDialogFragment {
    public static final String TAG = FragmentTutorial.class.getSimpleName();

    @BindView(R.id.tutorialViewPager)
    ViewPager mTutorialViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mCirclePageIndicator;

    private TutorialPagerAdapter pagerAdapter;

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        // dismiss() does not invoke onCancel, so this cancelled event is recorded once.
        TrackingManager.trackView("_Missed_Connection_Tutorial_Dialog_Click_Cancelled");
        dismiss();
    }

    @OnClick(R.id.button_lets_go)
    public void onLetsGoClicked() {
        // Regional sites skip tracking and the navigation event, and only enable the location
        // state.
        if (FeatureToggle.isAnyRegionalSite()) {
            dismiss();
            MissedConnectionFragment.updateLocationState(true);
        } else {
            dismiss();
            // The app launch counter is appended to the event name, so each launch count is
            // tracked as a separate event.
            TrackingManager.trackView("_Missed_Connection_Tutorial_Dialog_LetsGo_Clicked_" + AppPreferences.getAppLaunchCounter());
            MissedConnectionFragment.updateLocationState(true);
            EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TrackingManager.trackAction("_Missed_Connection_Tutorial_Dialog_Shown");
        View view = inflateView(inflater, container, R.layout.fragment_missed_connection_tutorial);
        // Uses the pager and indicator fields, so it needs them to be bound by the time
        // inflateView returns.
        setupViewPager();

        return view;
    }

    private void setupViewPager() {
        // The child fragment manager makes the tutorial pages nested fragments owned by this
        // dialog.
        pagerAdapter = new TutorialPagerAdapter(getChildFragmentManager());
        mTutorialViewPager.setAdapter(pagerAdapter);
        // The indicator reads the pager's adapter, so the adapter has to be set before this call.
        mCirclePageIndicator.setViewPager(mTutorialViewPager);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        TrackingManager.trackView("_Missed_Connection_Tutorial_Dialog_Click_Cancelled");
    }

    @Override
    public void onDestroyView() {
        // The view id is popped before the superclass tears down the view.
        TrackingManager.popViewId();
        super.onDestroyView();
    }
}
