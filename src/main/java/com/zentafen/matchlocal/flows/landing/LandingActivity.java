package com.zentafen.matchlocal.flows.landing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.android.networklib.model.response.WowProfilesResult;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.CountEvent;
import com.zentafen.matchlocal.events.EmailTemplatesRequestEvent;
import com.zentafen.matchlocal.events.InteractionsCountRequestEvent;
import com.zentafen.matchlocal.events.InteractionsCountResponseEvent;
import com.zentafen.matchlocal.events.MyFeaturesRequestEvent;
import com.zentafen.matchlocal.events.WowProfilesRequestEvent;
import com.zentafen.matchlocal.events.WowProfilesResponseEvent;
import com.zentafen.matchlocal.flows.rateourapp.RateOurAppHelper;
import com.zentafen.matchlocal.flows.discount.DiscountPromoHelper;
import com.zentafen.matchlocal.flows.discount.SubscriptionDiscountDialog;
import com.zentafen.matchlocal.flows.matchevents.MatchEventsActivity;
import com.zentafen.matchlocal.flows.matchtalk.MatchTalkActivity;
import com.zentafen.matchlocal.flows.mixer.MixerActivity;
import com.zentafen.matchlocal.flows.myprofile.EditProfileActivity;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.promo.PromoHelper;
import com.zentafen.matchlocal.flows.resubwow.ResubDialogFragment;
import com.zentafen.matchlocal.flows.resubwow.ResubEligibilityChecker;
import com.zentafen.matchlocal.flows.rushhour.RushHourDialog;
import com.zentafen.matchlocal.flows.rushhour.RushHourScheduler;
import com.zentafen.matchlocal.flows.search.CoachingDialogFragment;
import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.ProfileProPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.RFFPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionLauncher;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.flows.whoviewedme.LaunchTopSpotEvent;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.pushnotifications.AlarmScheduler;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.DataPreferences;
import com.zentafen.matchlocal.util.GlobalFlags;
import com.zentafen.matchlocal.util.ShortcutUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.NavDrawerAd;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * The main screen: a pager of five tabs (home, discover, messages, notifications, me) driven by
 * the bottom bar, a toolbar, and the navigation drawer. The lazy tabs load their content when a
 * TabIndex for their position is posted; push and deep-link intents are routed by RoutingHelper
 * once the tabs are up.
 */
public class LandingActivity extends MatchActivity implements NavigationView.OnNavigationItemSelectedListener,
        BottomBarLayout.BottomBarItemSelectedListener, NavigationDrawer.HeaderViewsListener {

    public static final String TAG = LandingActivity.class.getSimpleName();

    // NavDrawerAd indexes its ads by these types: -1 none, 0 subscribe, 1 profile pro, 2 top spot,
    // 3 private mode, 4 reply for free.
    private static final int AD_NONE = -1;
    private static final int AD_SUBSCRIBE = 0;
    private static final int AD_TOP_SPOT = 2;

    @BindView(R.id.bottomBarContainer)
    BottomBarLayout mBottomBar;
    @BindView(R.id.landingViewPager)
    ViewPager mLandingViewPager;
    @BindView(R.id.match_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.navigation_view)
    NavigationDrawer mNavigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.coaching_tutorial_container)
    ViewGroup mCoachingTutorialContainer;
    @BindView(R.id.bannerAd)
    NavDrawerAd mBannerAd;

    private ActionBarDrawerToggle drawerToggle;
    // Set for a new intent; the intent is routed once the tabs have resumed.
    private boolean routePending;
    /** Set while the picks of the re-subscribe offer are being fetched. */
    private boolean resubPicksRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_landing);

        setSupportActionBar(mToolbar);
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        mNavigationView.setNavigationItemSelectedListener(this);
        mNavigationView.setHeaderViewsClickListener(this);

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        // Every tab stays alive, so the lazy tabs keep what they loaded.
        mLandingViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mLandingViewPager.setAdapter(pagerAdapter);
        mLandingViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabShown(position);
            }
        });
        LandingHelper.addPageChangeListener(mLandingViewPager);
        mBottomBar.setBottomBarItemSelectedListener(this);
        mBottomBar.setSelected(0);

        mCoachingTutorialContainer.setVisibility(AbTestManager.isCoachingMay() && !CoachingManager.isDisplayedWelcome()
                ? View.VISIBLE : View.GONE);

        LandingHelper.applyLandingPreferences(this);
        LandingHelper.onLandingCreated(this, mLandingViewPager.getCurrentItem(), getSupportFragmentManager());

        // The canned messages of the template screen come from this fetch, for this site's url
        // code and the device language.
        EventBus.getDefault().post(new EmailTemplatesRequestEvent(SiteUtils.getSiteCode(), Locale.getDefault().getLanguage()));
        // the member's features start the subscription flow (ProfileSubscriber): a non-subscriber's
        // promo and its rates, which the promo pop-up shows
        EventBus.getDefault().post(new MyFeaturesRequestEvent());
        // the interaction counts, which the Messages tab and the bottom bar's badges read
        EventBus.getDefault().post(new InteractionsCountRequestEvent(
                DataPreferences.getInstance(this).getLong("Last_Interactions_Fetched", 0L)));

        routePending = true;
        showOfferIfEligible();
        // A lapsed member coming back is offered to re-subscribe with picks (ResubDialogFragment).
        if (ResubEligibilityChecker.isResubEligible()) {
            resubPicksRequested = true;
            EventBus.getDefault().post(new WowProfilesRequestEvent(6, 5));
        }
        // On the launch counts that trigger it, a subscriber is asked to rate the app.
        RateOurAppHelper.maybeShowRatingDialog(this);
        // The regional upgrade nag (every 4th launch), the daily rush-hour reminder, and the
        // approval polling while a first profile submission is pending.
        SubscriptionLauncher.showLatAmUpgrade(this);
        RushHourScheduler.scheduleDailyAlarm(this);
        AlarmScheduler.trackUserStatus(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        routePending = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDrawer();
        LandingHelper.onLandingResumed(mLandingViewPager.getCurrentItem(), getSupportFragmentManager());
        // A conversation set this when a message came in; the prompt shows once, and counts.
        if (AppPreferences.shouldDisplayRating4054DialogOnResume()) {
            AppPreferences.setShouldDisplayRating4054DialogOnResume(false);
            AppPreferences.incrementRatingDialog4054Counter();
            AppPreferences.setHasDisplayedRating4054DialogForThisAppVersion(true);
            RateOurAppHelper.showRateOurAppDialog(this);
        }
        // In the rush-hour evening of the A/B test, the dialog shows once a day and the tracking
        // tags the rush-hour events.
        if (RushHourScheduler.shouldShowRushHour(this)) {
            RushHourDialog.newInstance().show(getSupportFragmentManager(), RushHourDialog.TAG);
            RushHourScheduler.markShownToday(this);
            GlobalFlags.setActive(true);
        }

        // Posted, so the tab fragments have resumed and subscribed before the events arrive.
        mLandingViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                EventBus.getDefault().post(new TabIndex(mLandingViewPager.getCurrentItem()));
                if (routePending) {
                    routePending = false;
                    routeIntent(getIntent());
                }
            }
        });
    }

    private void routeIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        handleLocalNotification(extras);
        if (ShortcutUtils.isShortcutIntent(intent)) {
            ShortcutUtils.onShortcutClicked(intent);
        }
        if (extras != null && extras.getBoolean("Missed Connection")) {
            EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
        } else if (extras != null && extras.getBoolean("My Profile")) {
            EventBus.getDefault().post(new NavDestination("ME"));
        }
        // The rush-hour reminder opens the app through the branding screen, which passes its
        // extras on to here.
        if (extras != null && extras.getBoolean("RUSH_HOUR_PUSH")) {
            RushHourDialog.newInstance().show(getSupportFragmentManager(), RushHourDialog.TAG);
        }
        RoutingHelper.routeIntent(this, intent);
    }

    /**
     * The discount dialog shows at most once a day while a discount promo is stored; otherwise
     * the promo pop-up gets its chance.
     */
    private void showOfferIfEligible() {
        if (DiscountPromoHelper.isDiscountEligible() && !DiscountPromoHelper.isSameDayAsStored()) {
            SubscriptionDiscountDialog.newInstance(DiscountPromoHelper.getDiscountPercent(), DiscountPromoHelper.getPromoId())
                    .show(getSupportFragmentManager(), SubscriptionDiscountDialog.TAG);
        } else {
            PromoHelper.showPromoIfEligible(this);
        }
    }

    private void updateDrawer() {
        mNavigationView.setUsername(CurrentUser.getUserName());
        if (!TextUtils.isEmpty(CurrentUser.getUserPhotoUrl())) {
            mNavigationView.setProfileImage(CurrentUser.getUserPhotoUrl());
        }
        mNavigationView.updateSubscribeItem();
        mNavigationView.updatePrivateModeItem();
        mNavigationView.updateMatchStories();
        mNavigationView.updateMatchMusic();
        mNavigationView.showPremiumDiscount();
        mNavigationView.setMissedConnectionVisible(AbTestManager.isMissedConnectionEnabled());
        mNavigationView.setMatchPhoneVisible(AbTestManager.isMatchPhone());
        LandingHelper.showMixerMenuItem(mNavigationView.getMenu());

        if (!CurrentUser.isUserActive()) {
            mBannerAd.setAdType(AD_SUBSCRIBE);
        } else if (!FeatureToggle.isNotLocalized()) {
            mBannerAd.setAdType(AD_TOP_SPOT);
        } else {
            mBannerAd.setAdType(AD_NONE);
        }
    }

    private void onTabShown(int position) {
        mBottomBar.setSelected(position);
        TrackingManager.trackAction(TrackingManager.LANDING_TABS[position]);
        EventBus.getDefault().post(new TabIndex(position));
    }

    @Override
    public void onItemSelected(int position) {
        mLandingViewPager.setCurrentItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NavDestination destination) {
        int tabIndex = destination.getBottomTabIndex();
        if (tabIndex != -1) {
            mDrawerLayout.closeDrawers();
            mLandingViewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * Who Viewed Me is the screen that runs top spot, so the request opens that tab and then
     * starts top spot there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhoViewedMeEvent event) {
        EventBus.getDefault().post(new NavDestination("DISCOVER_VIEWEDME"));
        EventBus.getDefault().post(new LaunchTopSpotEvent(event.getSource()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WowProfilesResponseEvent event) {
        if (resubPicksRequested && event.isSuccess()) {
            resubPicksRequested = false;
            ResubDialogFragment.newInstance(((WowProfilesResult) event.getResult()).getPayload())
                    .show(getSupportFragmentManager(), ResubDialogFragment.TAG);
        }
    }

    /**
     * Stores the counts as MatchTalkActivity does (one InteractionsResult row), and shows the new
     * messages and notifications on the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InteractionsCountResponseEvent event) {
        InteractionsResult result = event.getCounts();
        if (event.isSuccess() && result != null) {
            DataPreferences.getInstance(getApplicationContext()).setLong("Last_Interactions_Fetched", System.currentTimeMillis());
            getRealm().beginTransaction();
            getRealm().delete(InteractionsResult.class);
            getRealm().copyToRealm(result);
            getRealm().commitTransaction();
            showBadge(2, result.getMessageCounts().getNewReceivedCount());
            showBadge(3, result.getWinkCounts().getNewReceivedCount() + result.getPhotoLikeCounts().getNewReceivedCount()
                    + result.getFavoriteCounts().getNewReceivedCount() + result.getInterestCounts().getNewReceivedCount());
        }
    }

    private void showBadge(int tab, int count) {
        if (count > 0) {
            mBottomBar.setBadgeCount(tab, count);
        } else {
            mBottomBar.hideBadge(tab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountEvent event) {
        mNavigationView.setDailyMatchesCount(event.getCount());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LandingHelper.inflateLandingMenu(menu, getMenuInflater(), CurrentUser.isUserActive());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.upgrade) {
            openSubscriptionWithSource("_From_Toolbar");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.subscribe || id == R.id.premium) {
            openSubscription();
        } else if (id == R.id.private_mode) {
            startActivity(new Intent(this, PrivateModePurchaseActivity.class));
        } else if (id == R.id.topSpot) {
            onMessageEvent(new WhoViewedMeEvent("_From_NavDrawer"));
        } else if (id == R.id.match_events) {
            startActivity(new Intent(this, MatchEventsActivity.class));
        } else if (id == R.id.match_stories) {
            StoryTutorialHelper.openStories(this);
        } else if (id == R.id.match_music) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppPreferences.getMatchMusicUrl())));
        } else if (id == R.id.missed_connection) {
            EventBus.getDefault().post(new NavDestination("DISCOVER_MISSED_COMMUNICATION"));
        } else if (id == R.id.match_phone) {
            if (AppPreferences.isMatchPhoneVerified()) {
                startActivity(new Intent(this, MatchTalkActivity.class));
            } else {
                SubscriptionManager.startMatchTalkPurchase(this);
            }
        } else if (id == R.id.daily_matches) {
            EventBus.getDefault().post(new NavDestination("DISCOVER_MATCHES"));
        } else if (id == R.id.mixer) {
            startActivity(new Intent(this, MixerActivity.class));
        } else {
            return false;
        }
        return true;
    }

    // The header's profile picture and name open the user's own profile.
    @Override
    public void onAppBackground() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        MyProfileActivity.start(this, CurrentUser.getUserAge());
    }

    // The header's edit link opens the profile editor.
    @Override
    public void onAppForeground() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        EditProfileActivity.start(this, CurrentUser.getUserAge());
    }

    @OnClick(R.id.bannerAd)
    void onBannerAdClicked() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (mBannerAd.getAdType()) {
            case AD_SUBSCRIBE:
                openSubscriptionWithSource("_From_NavDrawerAd");
                break;
            case 1:
                startActivity(new Intent(this, ProfileProPurchaseActivity.class));
                break;
            case AD_TOP_SPOT:
                onMessageEvent(new WhoViewedMeEvent("_From_NavDrawerAd"));
                break;
            case 3:
                startActivity(new Intent(this, PrivateModePurchaseActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, RFFPurchaseActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.coaching_tutorial_fab)
    void onCoachingTutorialClicked() {
        mCoachingTutorialContainer.setVisibility(View.GONE);
        new CoachingDialogFragment().show(getSupportFragmentManager(), CoachingDialogFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
