/*
 * Shows a full-window, untitled interstitial offering a subscription, counts each display in
 * AppPreferences and records a tracking event for each way it closes. show increments the counter
 * and adds the dialog under TAG. onCreate, onCreateView and onActivityCreated set the frameless
 * style, the layout and a transparent window with the keyboard hidden. Skip, close and cancel each
 * dismiss the dialog and log the same ClickedNo view, while buy now dismisses it and asks the
 * hosting MatchActivity to open the subscription flow for a result.
 */
package com.zentafen.matchlocal.flows.subscription.matchphone;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class MatchPhoneSubscriptionDialogFragment extends DialogFragment {
    public static final String TAG = MatchPhoneSubscriptionDialogFragment.class.getSimpleName();

    public static void show(FragmentManager fragmentManager) {
        // The count rises before the dialog is added, so each call to show is counted.
        AppPreferences.incrementMatchPhoneDisplayedTimes();

        MatchPhoneSubscriptionDialogFragment dialog = new MatchPhoneSubscriptionDialogFragment();
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after this point.
        setStyle(STYLE_NO_FRAME, R.style.SortTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before inflating, because Window.requestFeature has to come before the
        // window's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflate the dialog layout
        View view = inflater.inflate(R.layout.fragment_match_phone_subscription_dialog, container);
        ButterKnife.bind(this, view);

        TrackingManager.trackAction("_MPInterstitial_Viewed");

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * The view binding attaches this to the skip view, onClose to the close view and onBuyNow to
     * the subscribe view.
     */
    @OnClick
    public void onCheckItOutLater() {
        dismiss();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @OnClick
    public void onBuyNow() {
        dismiss();
        TrackingManager.trackView("_MPinterstitial_nonsubs_ClickedYes");
        // The host must be a MatchActivity; 313 is the request code its result handler receives.
        MatchActivity currentActivity = (MatchActivity) getContext();
        currentActivity.openSubscriptionForResult(313);
    }

    @OnClick
    public void onClose() {
        dismiss();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog lands here and is tracked the same way as skip or close.
        dismiss();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @Override
    public void onDestroy() {
        // Pops the tracking view id before the fragment's own teardown.
        TrackingManager.popViewId();

        super.onDestroy();
    }
}
