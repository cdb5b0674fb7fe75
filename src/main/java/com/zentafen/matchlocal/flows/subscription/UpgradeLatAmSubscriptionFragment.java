/*
 * An upgrade prompt dialog built from fragment_upgrade. Both buttons record that the upgrade
 * banner was shown, and the subscribe button also opens the subscription flow. The bare @OnClick
 * methods are wired to the close and upgrade views by
 * UpgradeLatAmSubscriptionFragment_ViewBinding.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.matchlatam.femmeapp.R;

public class UpgradeLatAmSubscriptionFragment extends DialogFragment {


    public static final String LOG_TAG = UpgradeLatAmSubscriptionFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_upgrade, null);
        // Binding to the inflated view creates the generated binding, which attaches both click
        // handlers before the view is handed to the builder.
        ButterKnife.bind(this, v);
        builder.setView(v);
        // The keyboard is hidden each time the dialog is built.
        KeyboardUtil.hideKeyboard(getActivity());
        return builder.create();
    }


    @OnClick
    public void onNotNowClicked() {
        try {
            // A failure to save the preference is only logged, and the dialog is still dismissed.
            AppPreferences.setDisplayedUpgradeBanner(true);
        } catch (Exception e) {
            Log.e(LOG_TAG,"Error saving upgrade close preferences.");
        }
        this.dismiss();
    }

    @OnClick
    public void onSubscribeNowClicked() {
        // Dismissing first means the dialog closes even if saving the preference or opening the
        // subscription throws. Either failure is logged with its stack trace.
        this.dismiss();
        try {
            AppPreferences.setDisplayedUpgradeBanner(true);

            SubscriptionLauncher.openSubscription(getActivity());

        } catch (Exception e) {
            Log.e(LOG_TAG,"Error saving upgrade close preferences.", e);
        }
    }
}
