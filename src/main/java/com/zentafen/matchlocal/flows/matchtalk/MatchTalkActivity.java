/*
 * Hosts the voicemail screen's tabbed ViewPager. Users with no current session are sent to
 * BrandingActivity instead. onCreate reads an optional source and starting tab from the launching
 * intent; the fragment later reads the source through getSource. Interaction-count responses are
 * stored in Realm. A DISCOVER_SEARCH destination finishes this activity and posts itself again
 * after a delay. TrackingManager.saveViewIds in onCreate is paired with restoreViewIds in
 * onDestroy.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.InteractionsCountResponseEvent;
import com.zentafen.matchlocal.flows.branding.BrandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.util.DataPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MatchTalkActivity extends MatchActivity {
    public static final String TAG = MatchTalkActivity.class.getSimpleName();

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.landingViewPager)
    ViewPager mLandingViewPager;
    @BindView(R.id.match_toolbar)
    Toolbar mToolbar;
    private MatchTalkPagerAdapter pagerAdapter;
    /**
     * Set to the intent's source extra, or to the empty string when there is none. It is only
     * assigned on the signed-in path.
     */
    private String source = "";
    /**
     * Defaults to tab 0 when the intent has no TAB_SELECTION extra.
     */
    private int INITIAL_TAB = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with restoreViewIds in onDestroy.
        TrackingManager.saveViewIds();

        // Without a user, the layout is never inflated and pagerAdapter stays null.
        if(CurrentUser.getCurrentUser() == null) {
            Intent intent = new Intent(MatchApplication.getContext(), BrandingActivity.class);
            startActivity(intent);
            finish();
        } else {
            setContentViewWithButterKnife(R.layout.activity_matchtalk);

            setupToolbar();
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setTitle(R.string.match_phonebook);
            }

            pagerAdapter = new MatchTalkPagerAdapter(getApplicationContext(), getSupportFragmentManager());
            mLandingViewPager.setAdapter(pagerAdapter);
            // Setting the offscreen limit to the page count keeps every tab's fragment alive while
            // the activity is shown.
            mLandingViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            mTabLayout.setupWithViewPager(mLandingViewPager);

            Intent intent = getIntent();
            source = intent.getStringExtra("source");
            // Converting null to "" is what makes getSource().equals in the fragment safe.
            if(source == null) {
                source = "";
            }

            if(intent.hasExtra("TAB_SELECTION")) {
                // hasExtra is checked first, so the default of 2 only applies if the stored extra
                // is not an int.
                INITIAL_TAB = intent.getIntExtra("TAB_SELECTION", 2);
            }

            mLandingViewPager.setCurrentItem(INITIAL_TAB);
        }
    }

    public String getSource() {
        return source;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((MTalkVoicemailFragment) pagerAdapter.instantiateItem(mLandingViewPager, 1)).resetSelection();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow finishes the activity and then runs onBackPressed, so the voicemail
                // player is also released.
                finish();
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InteractionsCountResponseEvent event) {
        Response<InteractionsResult> response = event.getResponse();
        if (response.isSuccessful() && response.body() != null) {
            // The fetch time is saved only for successful responses with a body.
            DataPreferences.getInstance(getApplicationContext()).setLong("Last_Interactions_Fetched", System.currentTimeMillis());
            InteractionsResult result = response.body();

            if(result != null) {
                saveInteractions(result);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NavDestination navDestination) {
        // The re-post goes through a Handler on the current thread's Looper, so this must be
        // posted from a Looper thread. The 300 ms delay lets finish() run first.
        if(navDestination.getDestination().equals("DISCOVER_SEARCH")) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NavDestination("DISCOVER_SEARCH"));
                }
            }, 300);

            finish();
        }
    }

    private void saveInteractions(InteractionsResult result) {
        // Deleting and copying in one transaction replaces every stored InteractionsResult with
        // the latest one.
        getRealm().beginTransaction();
        getRealm().delete(InteractionsResult.class);
        getRealm().copyToRealm(result);
        getRealm().commitTransaction();
    }

    @Override
    protected void onDestroy() {
        TrackingManager.restoreViewIds();
        super.onDestroy();
    }
}
