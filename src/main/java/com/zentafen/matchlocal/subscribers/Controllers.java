package com.zentafen.matchlocal.subscribers;

import android.app.Application;

import com.zentafen.matchlocal.flows.dailymatches.DailyMatchUpdateSubscriber;
import com.zentafen.matchlocal.flows.dailymatches.DailyMatchesRequestSubscriber;
import com.zentafen.matchlocal.flows.messaging.data.ConversationStore;
import com.zentafen.matchlocal.flows.messaging.data.MessageThreadStore;
import com.zentafen.matchlocal.flows.mixer.InterestedInYouCTAFragment;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.util.CoachingManager;

/**
 * Creates and registers on the bus, once, every controller and store that answers the request
 * events, each through its own initialize, install, register or init method. Called from
 * MatchApplication.onCreate once the API client exists.
 */
public final class Controllers {

    private static boolean registered = false;

    private Controllers() {
    }

    public static synchronized void registerAll(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        // Authorization first: it must exist before a token is set or cleared.
        AuthorizationController.initialize(application);
        NetworkController.initialize(application);

        AbTestSubscriber.initialize(application);
        AgeVerificationHandler.initialize(application);
        AnalyticsController.initialize(application);
        ApplicationEventTracker.initialize(application);
        ApplicationVisitTracker.initialize(application);
        DeviceTrackingController.initialize(application);
        EventReplaySubscriber.initialize(application);
        FacebookLoginController.initialize(application);
        FavoriteController.initialize(application);
        FavoritesController.initialize(application);
        IceBreakersController.initialize(application);
        InteractionsController.initialize(application);
        LocationController.initialize(application);
        OnboardingAnalyticsTracker.initialize(application);
        PhotoStreamSubscriber.initialize(application);
        PhotoUploadSubscriber.initialize(application);
        PhotosController.initialize(application);
        ProductRatesSubscriber.initialize(application);
        ProfileSubscriber.initialize(application);
        ReportSubscriber.initialize(application);
        SearchImpressionTracker.initialize(application);
        SearchSubscriber.initialize(application);
        SessionSubscriber.initialize(application);
        SpotlightSubscriber.initialize(application);
        TextAlertsSubscriber.initialize(application);
        TopSpotManager.initialize(application);
        UpsellHandler.initialize(application);
        UserActivityTracker.initialize(application);
        ViewedMeHandler.initialize(application);
        WatchPartyHandler.initialize(application);
        WinkHandler.initialize(application);
        WowHandler.initialize(application);

        ChangePasswordEventHandler.install(application);
        ConnectionsEventHandler.install(application);
        NotificationEventHandler.install(application);
        BundleSizeMonitor.install(application);

        GcmRegistrationHandler.register(application);
        LoginSessionHandler.register(application);
        MissedConnectionHandler.register(application);
        MixerSwipeTracker.register(application);
        PageCodeTrackingHandler.register(application);
        RegistrationHandler.register(application);

        DailyMatchesRequestSubscriber.initialize(application);
        DailyMatchUpdateSubscriber.initialize(application);
        InterestedInYouCTAFragment.InterestedInYouQueue.initialize();
        SubscriptionManager.init(application);
        CoachingManager.init(application);
        ConversationStore.init();
        MessageThreadStore.init();
    }
}
