package com.zentafen.matchlocal.flows.subscription.matchphone;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.k;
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

/**
 * Interstitial offering the phone add-on. Skip, close and cancel all track the same "ClickedNo"
 * view. Only buy opens the purchase flow.
 */
public class MatchPhoneSubscriptionDialogFragment extends DialogFragment {
    public static final String TAG = MatchPhoneSubscriptionDialogFragment.class.getSimpleName();

    /**
     * The displayed count goes up on every call, before the dialog is added, whether or not it
     * ends up visible.
     */
    public static void show(k fragmentManager) {
        AppPreferences.incrementMatchPhoneDisplayedTimes();

        MatchPhoneSubscriptionDialogFragment dialog = new MatchPhoneSubscriptionDialogFragment();
        dialog.a(fragmentManager, TAG);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        a(STYLE_NO_FRAME, R.style.SortTheme);
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        d().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features are only accepted before content is set, so this comes before inflating.
        d().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflate the dialog layout
        View view = inflater.inflate(R.layout.fragment_match_phone_subscription_dialog, container);
        ButterKnife.a(this, view);

        TrackingManager.trackAction("_MPInterstitial_Viewed");

        // A transparent window background leaves only the inflated layout visible.
        d().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @OnClick
    public void onCheckItOutLater() {
        b();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @OnClick
    public void onBuyNow() {
        b();
        TrackingManager.trackView("_MPinterstitial_nonsubs_ClickedYes");
        MatchActivity currentActivity = (MatchActivity) o();
        // The host must be a MatchActivity. Request code 313 identifies this purchase result to
        // it.
        currentActivity.openSubscriptionForResult(313);
    }

    @OnClick
    public void onClose() {
        b();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or outside touch counts the same as the No and close buttons.
        b();
        TrackingManager.trackView("_MPinterstitial_ClickedNo");
    }

    @Override
    public void i() {
        TrackingManager.popViewId();

        super.i();
    }
}
