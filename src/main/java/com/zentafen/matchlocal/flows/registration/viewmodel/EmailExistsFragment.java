/*
 * Shows a modal dialog during registration, built from the fragment_email_exists layout.
 * onCreateDialog inflates the layout, binds this fragment to it with ButterKnife so the
 * clickRecovery view is wired to onNotNowClicked, hides the soft keyboard, and returns the built
 * AlertDialog. A click on that view calls onNotNowClicked, which just dismisses the dialog.
 */
package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.util.KeyboardUtil;
import com.matchlatam.femmeapp.R;

/**
 * Dialog shown during registration when the entered email already exists.
 */
public class EmailExistsFragment extends DialogFragment {

    /**
     * The simple class name, available as a fragment tag when the dialog is shown.
     */
    public static final String TAG = EmailExistsFragment.class.getSimpleName();


    /*************************************************************
     * LIFECYCLE
    ***********************************************************/


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Obtain builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Obtain layout inflator
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // Inflate view
        View view = layoutInflater.inflate(R.layout.fragment_email_exists, null);

        // Bind views
        ButterKnife.bind(this, view);

        // Add view to dialog
        builder.setView(view);

        // Hide keyboard
        KeyboardUtil.hideKeyboard(getActivity());

        // Return dialog
        return builder.create();
    }


    /*************************************************************
     * CALLBACKS
     ***********************************************************/


    @OnClick(R.id.clickRecovery)
    public void onNotNowClicked()
    {
        // Dismiss dialog
        dismiss();
    }
}
