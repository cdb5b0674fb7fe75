/*
 * Shows a frameless promotional dialog for private mode and tracks its display and each way out.
 * Callers use show directly, and it logs any exception from the fragment manager instead of
 * letting it propagate. Cancel, later and buy-now all go through closeTutorial, which pops the
 * tracked view id, dismisses the dialog and pops the host activity's fragment back stack. Buy-now
 * then starts the purchase activity.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class PrivateModeTutorialDialogFragment extends DialogFragment {

	public static final String TAG = PrivateModeTutorialDialogFragment.class.getSimpleName();

	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		// Any exception from super.show, such as the IllegalStateException thrown when showing
		// after the activity saved its state, is logged here, and the dialog is simply not shown.
		try {
			super.show(fragmentManager, tag);
		} catch (Exception exception) {
			Log.e(TAG, "Failed to show private mode tutorial");
			Log.e(TAG, exception.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// STYLE_NO_FRAME removes the dialog frame, and the theme supplies the rest of the window
		// look.
		setStyle(STYLE_NO_FRAME, R.style.SortTheme);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Keeps the soft keyboard hidden when the dialog window comes up.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title feature must be dropped before content is added to the window, so this runs
		// ahead of inflation.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View rootView = inflater.inflate(R.layout.fragment_private_mode_tutorial, container);
		ButterKnife.bind(this, rootView);
		TrackingManager.trackAction("_PrivateMode_Tutorial_Displayed");
		// A transparent window background leaves only the layout's own drawing visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return rootView;
	}

	/**
	 * Steps run in this order: pop the tracked view id, dismiss, then pop the activity's back
	 * stack. popBackStack only queues the pop of the top entry, whatever it is, and does nothing
	 * when the stack is empty.
	 */
	private void closeTutorial() {
		TrackingManager.popViewId();
		dismiss();
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Back press and outside taps record the same cancel event as the later button.
		TrackingManager.trackView("_PrivateMode_Tutorial_Cancel");
		closeTutorial();
	}

	@OnClick
	public void onCheckItOutLater() {
		TrackingManager.trackView("_PrivateMode_Tutorial_Cancel");
		closeTutorial();
	}

	@OnClick
	public void onBuyNow() {
		TrackingManager.trackView("_PrivateMode_Tutorial_BuyNow_Clicked");
		closeTutorial();
		// dismiss and popBackStack inside closeTutorial only queue transactions, so the fragment
		// is still attached when getActivity builds this intent.
		startActivity(new Intent(getActivity(), PrivateModePurchaseActivity.class));
	}
}
