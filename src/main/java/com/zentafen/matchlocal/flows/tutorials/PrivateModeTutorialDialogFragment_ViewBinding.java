/*
 * Connects the private mode tutorial's two buttons to the fragment's click methods, and
 * disconnects them on unbind. Each required view is found by id, stored for later clearing, and
 * passed to j.a with a debouncing listener that calls the fragment. After one unbind, target is
 * null and any further unbind throws.
 */
package com.zentafen.matchlocal.flows.tutorials;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PrivateModeTutorialDialogFragment_ViewBinding implements Unbinder {
	private PrivateModeTutorialDialogFragment target;

	private View checkOutLaterView;

	private View buyNowView;

	public PrivateModeTutorialDialogFragment_ViewBinding(final PrivateModeTutorialDialogFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with this description in its message if the id is missing from
		// the layout.
		view = Utils.findRequiredView(source, R.id.private_mode_tutorial_check_out_later, "method 'onCheckItOutLater'");
		checkOutLaterView = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCheckItOutLater();
			}
		});
		view = Utils.findRequiredView(source, R.id.private_mode_tutorial_buy_now, "method 'onBuyNow'");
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
		// A null target means the bindings were already cleared.
		if (this.target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Removing the listeners drops the views' references to the fragment.
		this.checkOutLaterView.setOnClickListener(null);
		this.checkOutLaterView = null;
		this.buyNowView.setOnClickListener(null);
		this.buyNowView = null;
	}
}
