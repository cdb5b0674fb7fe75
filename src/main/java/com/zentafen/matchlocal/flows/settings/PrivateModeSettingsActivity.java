/*
 * Explains private mode and offers a button that opens PrivateModePurchaseActivity. The button is
 * visible only while AppPreferences.isProfileFlagSet() is false, and this is checked on every
 * onResume, so returning from the purchase screen refreshes it. If a purchase was started from
 * this screen and the flag is set on return, the screen leaves by itself through discardChanges.
 * Back and the home arrow leave the same way.
 */
package com.zentafen.matchlocal.flows.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class PrivateModeSettingsActivity extends MatchActivity {

    public static final String TAG = PrivateModeSettingsActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;

    @BindView(R.id.settings_private_mode_activate)
    View mSettingsPrivateModeActivate;

    /**
     * Set once the activate button is tapped, so only a return from a purchase that this screen
     * started makes it leave automatically.
     */
    private boolean purchaseStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_private_mode_settings);
        setupToolbar();

        setSupportActionBar(mMatchToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TrackingManager.trackAction("_SettingsScreen_PrivateMode_LearnMore_Screen");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        discardChanges();
    }

    @OnClick(R.id.settings_private_mode_activate)
    public void onSettingsPrivateModeActivateClicked() {
        purchaseStarted = true;
        TrackingManager.trackView("_SettingsScreen_PrivateMode_LearnMore_Activate_Clicked");
        startActivity(new Intent(this, PrivateModePurchaseActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after onCreate, so the visibility follows
        // the current flag value.
        mSettingsPrivateModeActivate.setVisibility(AppPreferences.isProfileFlagSet() ? View.GONE : View.VISIBLE);

        // Opening the screen with the flag already set only hides the button; leaving also needs
        // purchaseStarted.
        if (purchaseStarted && AppPreferences.isProfileFlagSet()) {
            discardChanges();
        }
    }
}
