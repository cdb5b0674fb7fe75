/*
 * Connects the two buttons in the phone tutorial layout to the fragment's click methods, and
 * disconnects them on unbind. Each view is looked up by id and kept in a field so unbind can clear
 * it. It is then passed to j.a with a debouncing listener that calls the matching fragment method.
 * unbind can run only once.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MatchPhoneTutorialDialogFragment_ViewBinding implements Unbinder {
	private MatchPhoneTutorialDialogFragment target;

	private View checkOutLaterView;

	private View buyNowView;

	public MatchPhoneTutorialDialogFragment_ViewBinding(final MatchPhoneTutorialDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description in its message if the id is missing from
		// the inflated layout.
		view = Utils.findRequiredView(source, R.id.match_phone_tutorial_check_out_later, "method 'onCheckItOutLater'");
		checkOutLaterView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCheckItOutLater();
			}
		});
		view = Utils.findRequiredView(source, R.id.match_phone_tutorial_buy_now, "method 'onBuyNow'");
		buyNowView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBuyNow();
			}
		});
	}

	@Override
	public void unbind() {
		// target works as the bound flag: once it is null, unbind has already run and a second
		// call throws.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing each click listener drops the views' references to the fragment before the
		// fields are released.
		this.checkOutLaterView.setOnClickListener(null);
		this.checkOutLaterView = null;
		this.buyNowView.setOnClickListener(null);
		this.buyNowView = null;
	}
}
