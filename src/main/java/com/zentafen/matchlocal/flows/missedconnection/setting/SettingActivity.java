/*
 * Hosts the missed-connection setting screen and decides, on back or done, whether to finish, save
 * the toggle, or ask for confirmation first. Back with a changed toggle that is off, and done with
 * a changed toggle that is off, both open a dialog: ON turns the toggle back on and leaves the
 * screen open, and OFF saves the state and finishes. Done with a changed toggle that is on saves
 * the state and finishes. In any other case the screen finishes without saving.
 */
package com.zentafen.matchlocal.flows.missedconnection.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.browse.SingleFragmentActivity;
import com.matchlatam.femmeapp.R;

public class SettingActivity extends SingleFragmentActivity {
    private SettingFragment settingFragment;

    @Override
    protected MatchFragment onAppForeground() {
        // Keeps the created fragment so the back, done and dialog handlers can query and change
        // it.
        return settingFragment = new SettingFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_missed_connection_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.ab_done:
                onAppBackground();
                break;
        }
        // Returns true for every item, including ones not matched above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press that leaves the toggle on finishes without saving, even when the user
        // changed it.
        if (settingFragment.hasUserChanged() && settingFragment.isToggleOff()) {
            showConfirmDialog();
        } else {
            finish();
        }
    }

    private void onAppBackground() {
        // For example, a user who turns the toggle on and taps done gets the state saved and the
        // screen closed.
        if (settingFragment.hasUserChanged()) {
            if (settingFragment.isToggleOff()) {
                showConfirmDialog();
            } else {
                trackSessionStart();
            }
        } else {
            finish();
        }
    }

    private void trackSessionStart() {
        // Saves the switch's current value before finishing, whichever branch led here.
        settingFragment.persistToggleState();
        finish();
    }

    private void showConfirmDialog() {
        AlertDialog.Builder alertDialogBuilder;

        // The custom dialog style applies only on regional sites at API 21 and above.
        if (FeatureToggle.isAnyRegionalSite() && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(this, R.style.DialogAboveAndroid6);
        }else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(getString(R.string.location_dialog_missed_conn));
        alertDialogBuilder.setPositiveButton(getString(R.string.on), dialogListener);
        alertDialogBuilder.setNegativeButton(getString(R.string.off), dialogListener);
        alertDialogBuilder.show();
    }

    private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Turns the switch back on and updates the location state, and leaves the
                    // activity open.
                    settingFragment.setMissedConnectionEnabled(true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // The toggle is still off here, so saving records it as off before finishing.
                    trackSessionStart();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // do nothing
                    break;
            }
        }
    };
}
