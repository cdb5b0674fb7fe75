/*
 * Navigation drawer whose header shows the user's picture, name and a "viewed you" count. Every
 * constructor runs initView, which inflates the header, caches its views, sets the first menu
 * visibility from feature toggles, A/B flags, user state and preferences, and routes header
 * clicks. onFinishInflate applies further site rules once the XML menu exists. Callers then
 * refresh single items through the public update, show, hide and set methods. Header clicks go to
 * a HeaderViewsListener registered with setHeaderViewsClickListener.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.MiscUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

public class NavigationDrawer extends NavigationView {

    /**
     * The header views are looked up once in initView from header index 0 and reused by the
     * setters.
     */
    private TextView usernameView;
    private TextView viewsView;
    private ImageView profileImage;
    /**
     * Header click target. It may stay null, in which case header clicks do nothing.
     */
    private HeaderViewsListener headerListener;

    public NavigationDrawer(Context context) {
        super(context);
        initView();
    }

    public NavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflateHeaderView(R.layout.navigation_drawer_header);
        View headerView = getHeaderView(0);
        profileImage = (ImageView) headerView.findViewById(R.id.profile_image);
        usernameView = (TextView) headerView.findViewById(R.id.username);
        viewsView = (TextView) headerView.findViewById(R.id.views);

        // Gives the "viewed you" line its zero-count text until a caller supplies a real count.
        setViewedCount(0);

        // Regional sites hide the premium row here. showPremiumItem and resetPremiumItem can still
        // make it visible later.
        if (FeatureToggle.isAnyRegionalSite()) {
            getMenu().findItem(R.id.premium).setVisible(false);
        }

        // All three header views share one listener, which decides what to do from the clicked
        // view's id.
        InstrumentationCallbacks.setOnClickListenerCalled(headerView.findViewById(R.id.meIcon), headerClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(headerView.findViewById(R.id.profile_layout_view), headerClickListener);
        InstrumentationCallbacks.setOnClickListenerCalled(headerView.findViewById(R.id.edit_profile), headerClickListener);

		// Sets the first state of the private mode and subscribe rows. Callers can call the same
		// methods again after the user's status changes.
		updatePrivateModeItem();
        updateSubscribeItem();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the XML children are inflated. The match events row stays only when the site
        // code is 1.
        if(SiteUtils.getSiteCode() != 1) {
            getMenu().findItem(R.id.match_events).setVisible(false);
        }
        // The topSpot row is removed rather than hidden. Afterwards findItem(R.id.topSpot) on this
        // menu returns null.
        if(FeatureToggle.isNotLocalized()) {
            getMenu().removeItem(R.id.topSpot);
        }
    }

    private void showSubscribeItem() {
        // Regional sites never show the subscribe row, even for an inactive user.
        if (!FeatureToggle.isAnyRegionalSite()) {
            getMenu().findItem(R.id.subscribe).setVisible(true);
        }
    }

    private void hideSubscribeItem() {
        getMenu().findItem(R.id.subscribe).setVisible(false);
    }

    /**
     * Does nothing unless MiscUtils.hasPositiveCount(). Otherwise it shows the premium row with a
     * discount badge as its action view. The badge text formats the stored discount percentage
     * into the online_discount_percentage template as its only argument.
     */
    public void showPremiumDiscount() {

        if(MiscUtils.hasPositiveCount()) {
            MenuItem premiumItem =  getMenu().findItem(R.id.premium);
            premiumItem.setVisible(true);

            final int layoutContainer;
            // the black friday discount has its own row layout
            if("LatAmBlackFridayDiscount".equals(MiscUtils.getSessionValue())){
                layoutContainer = R.layout.nav_menu_premium_row_blackfriday;
            } else {
                layoutContainer = R.layout.nav_menu_premium_row;
            }

            // Setting the action view inflates the chosen layout. That is why percent_value can be
            // looked up right after.
            MenuItemCompat.setActionView(premiumItem, layoutContainer);
            TextView text = (TextView) premiumItem.getActionView().findViewById(R.id.percent_value);
            String template = getResources().getString(R.string.online_discount_percentage);
            int discount = AppPreferences.getProductRatesDiscountPercentage();
            text.setText(String.format(template, discount));
        }
    }

    public void updateMatchStories() {

        MenuItem storiesItem =  getMenu().findItem(R.id.match_stories);

        // The row is shown only when the stories A/B flag is on. The hint layout is attached only
        // while StoryTutorialHelper still wants the nav hint; otherwise any earlier hint is
        // removed.
        if(AbTestManager.isMatchStories()) {
            storiesItem.setVisible(true);
            if (StoryTutorialHelper.shouldShowNavHint(getContext())) {
                storiesItem.setActionView(R.layout.nav_menu_item_row_match_stories);
            } else {
                storiesItem.setActionView(null);
            }
        } else {
            storiesItem.setVisible(false);
        }
    }

    /**
     * Undoes showPremiumDiscount by dropping the badge action view. It then restores the plain
     * upgrade icon and title and shows the row, whatever the site.
     */
    public void resetPremiumItem() {
        MenuItem premium =  getMenu().findItem(R.id.premium);
        premium.setActionView(null);
        premium.setVisible(true);
        premium.setIcon(R.drawable.ic_hamburger_subscribe);
        premium.setTitle(R.string.upgrade_title);
    }

    public void hidePremiumItem() {
        MenuItem premiumItem = getMenu().findItem(R.id.premium);
        premiumItem.setVisible(false);
    }

    public void showPremiumItem() {
        MenuItem premiumItem = getMenu().findItem(R.id.premium);
        premiumItem.setVisible(true);
    }

    public void updateMatchMusic() {
        MenuItem matchMusic = getMenu().findItem(R.id.match_music);
        // Visible only when the music A/B flag is on, the user is active and a music URL is
        // stored. The title is chosen from the live flag whether or not the row is visible.
        boolean musicVisible = AbTestManager.isMatchMusic()
                && CurrentUser.isUserActive() && !TextUtils.isEmpty(AppPreferences.getMatchMusicUrl());
        matchMusic.setVisible(musicVisible);
        matchMusic.setTitle(AppPreferences.isMatchMusicLive()
                ? getResources().getString(R.string.menu_match_music_live_now)
                : getResources().getString(R.string.menu_match_music));
    }

    public void setProfileImage(String imageUrl) {
        // The stored URL is turned into its thumbnail form before Picasso loads it into the header
        // image.
        Picasso.with(profileImage.getContext()).load(ImageUtils.toThumbnailUrl(imageUrl))
                .into(profileImage);
    }

    public void setViewedCount(int viewedCount) {
        // The null check covers a header layout that has no R.id.views. getQuantityString uses
        // viewedCount both to pick the plural form and as the format argument.
        if (viewsView != null) {
            viewsView.setText(getResources().getQuantityString(R.plurals.nav_header_viewed_you, viewedCount,
                    viewedCount));
        }
    }

    public void setUsername(String username) {
        usernameView.setText(username);
    }

    /**
     * The row's action view must contain count_view, or this throws. The badge is hidden for 0 or
     * less. Counts above 99 show "99+", so 150 becomes "99+" and 7 stays "7".
     */
    public void setMissedConnectionCount(int count) {
        MenuItem missedConnection = getMenu().findItem(R.id.missed_connection);
        TextView countView = (TextView) MenuItemCompat.getActionView(missedConnection).findViewById(R.id.count_view);
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Same badge rules as setMissedConnectionCount, applied to the match phone row.
     */
    public void setMatchPhoneCount(int count) {
        MenuItem matchPhone = getMenu().findItem(R.id.match_phone);
        TextView countView = (TextView) MenuItemCompat.getActionView(matchPhone).findViewById(R.id.count_view);
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setMissedConnectionVisible(boolean visible) {
        MenuItem missedConnection = getMenu().findItem(R.id.missed_connection);
        missedConnection.setVisible(visible);
    }

    public void setMatchPhoneVisible(boolean visible) {
        MenuItem matchPhone = getMenu().findItem(R.id.match_phone);
        matchPhone.setVisible(visible);
    }

    public void setDailyMatchesCount(int count) {
        // CoachingManager is told the remaining count only when a profile is stored and its
        // coaching status is non-zero. The badge below is updated in every case.
        if (AppPreferences.getCurrentUserProfile() != null && AppPreferences.getCurrentUserProfile().getCoachingStatus() != 0) {
          CoachingManager.setDailyMatchesLeft(count);
        }
        MenuItem dailyMatches = getMenu().findItem(R.id.daily_matches);
        TextView countView = (TextView) MenuItemCompat.getActionView(dailyMatches).findViewById(R.id.count_view);
        // Unlike the other badges, the text is set only when the count is positive. A count of 0
        // just hides the old text.
        if(count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            countView.setVisibility(View.GONE);
        }
    }

	public void updatePrivateModeItem() {
		MenuItem item = getMenu().findItem(R.id.private_mode);

		// Shown only for an active user in the private mode purchase test whose profile flag is
		// not set.
		boolean show = AbTestManager.isPrivateModePurchase() && CurrentUser.isUserActive()
				&& !AppPreferences.isProfileFlagSet();

		item.setVisible(show);
	}

    public void updateSubscribeItem() {
        // Active users never see the subscribe row. Inactive ones see it unless the site is
        // regional.
        if (CurrentUser.isUserActive()) {
            hideSubscribeItem();
        } else {
            showSubscribeItem();
        }
    }

    public void setHeaderViewsClickListener(HeaderViewsListener headerListener) {
        this.headerListener = headerListener;
    }

    /**
     * Ignores clicks while no listener is set. profile_layout_view and meIcon map to
     * onAppBackground, and edit_profile maps to onAppForeground.
     */
    private final OnClickListener headerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (headerListener != null) {
                if (v.getId() == R.id.profile_layout_view || v.getId() == R.id.meIcon) {
                    headerListener.onAppBackground();
                } else if (v.getId() == R.id.edit_profile) {
                    headerListener.onAppForeground();
                }
            }
        }
    };

    /**
     * Receiver for header clicks, registered through setHeaderViewsClickListener.
     */
    public interface HeaderViewsListener {
        void onAppForeground();
        void onAppBackground();
    }
}
