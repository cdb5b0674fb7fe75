/*
 * Shows a modal safety pledge dialog that closes only through its accept button; accepting records
 * a tracking view, stores a true "Safety_Dialog_Shown" preference and then dismisses the dialog.
 */
package com.zentafen.matchlocal.flows.messaging.safety;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.util.DataPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class SafetyPledgeDialogFragment extends DialogFragment {
    @Override
    public int getTheme() {
        return R.style.SafetyPledgeDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside taps and cancelling are both turned off, so the accept click is the way this
        // dialog is closed.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final View view = inflater.inflate(R.layout.safety_pledge_dialog, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.btn_accept)
    void onAcceptButtonClicked() {
        TrackingManager.trackView("_Messaging_SafetyDialog_AcceptClicked");
        DataPreferences.getInstance(getContext()).setBoolean("Safety_Dialog_Shown", true);
        dismiss();
    }
}
