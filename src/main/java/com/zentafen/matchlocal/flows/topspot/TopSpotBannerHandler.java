/*
 * Drives a Top Spot promotion banner: it shows the banner while the user's Top Spot is not active,
 * hides it once active, stores that state in AppPreferences and reports it to an optional
 * listener. The constructor does nothing unless the Top Spot revenue test is on, the user is
 * active and both the activity and the banner view exist. Otherwise it wires the banner click to a
 * TopSpotStatusBar and applies any cached status. updateStatus caches the newest status in a
 * static field shared by all instances, then refresh applies it again.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.Activity;
import android.view.View;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;

public class TopSpotBannerHandler {
    private static final String TAG = TopSpotBannerHandler.class.getSimpleName();
    /**
     * Static so that a handler built later, on another screen, can show the last known status at
     * once through its constructor's refresh.
     */
    private static TopSpotStatusResponseEvent lastStatus = null;

    private StatusListener listener;
    private TopSpotStatusBar statusBar;
    private View bannerView;
    private TopSpotBannerId bannerId;

    public TopSpotBannerHandler(Activity activity, View bannerView, TopSpotBannerId bannerId, StatusListener listener) {
        // On this early return every instance field stays null, so refresh and clicks do nothing
        // for this instance, though updateStatus still updates the shared cache.
        if (! AbTestManager.isTopSpotRevenue()
                || ! CurrentUser.isUserActive()
                || activity == null
                || bannerView == null) return;

        this.listener = listener;
        this.bannerId = bannerId;
        this.bannerView = bannerView;
        AppLogger.debug(TAG, "mTopSpotBannerView.getTag = " + this.bannerView.getTag());

        j.a(this.bannerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // track which page the banner is clicked.
                trackBannerClick();
                // statusBar is assigned later in the constructor, but a click can only arrive
                // after construction, by which time it is set.
                statusBar.onTopSpotButtonClick(CurrentUser.getCurrentUser(), "_From_Banner");
            }
        });

        // create status bar
        statusBar = new TopSpotStatusBar(activity, this.bannerView, CurrentUser.getCurrentUser());
        // Applies a status cached by an earlier instance; if nothing is cached yet, it returns
        // until updateStatus supplies one.
        refresh();
    }

    public void updateStatus(TopSpotStatusResponseEvent response) {
        // Responses without a Top Spot are ignored and the previous cache is kept.
        if (response == null || response.getTopSpot() == null) return;

        lastStatus = response;
        refresh();
    }

    public void refresh() {
        if (statusBar == null || lastStatus == null || bannerView == null) return;

        statusBar.setTopSpot(lastStatus.getTopSpot());
        boolean isActive = statusBar.isActive();
        AppLogger.debug(TAG, "TopSpotBannerHandler mTSStatusBar.isSubscribed()= " + isActive);

        AppPreferences.setTopSpotPurchased(isActive);

        // For example, an active Top Spot gives GONE, setTopSpotPurchased(true) and
        // onSubscriptionChanged(true); an inactive one gives VISIBLE and false.
        bannerView.setVisibility(isActive ? View.GONE : View.VISIBLE); // hide the banner if subscribed.
        if (listener != null) {
            listener.onSubscriptionChanged(isActive);
        }
    }

    private void trackBannerClick() {
        switch (bannerId) {
            case Notification_Page:
            case Interest_Page:
            case Search_Page:
            case Mixer_Page:
            case Home_Page:
                // The view name includes the enum constant's name, so Home_Page tracks
                // _TopSpot_Banner_Clicked_In_Home_Page; all five constants are listed, so each one
                // is tracked.
                TrackingManager.trackView("_TopSpot_Banner_Clicked_In_" + bannerId);
            default:
        }
    }

    public enum TopSpotBannerId {
        Notification_Page,
        Interest_Page,
        Search_Page,
        Mixer_Page,
        Home_Page
    }

    public interface StatusListener {
        void onSubscriptionChanged(boolean isActive);
    }
}
