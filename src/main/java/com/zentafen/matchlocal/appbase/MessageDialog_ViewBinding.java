/*
 * Connects MessageDialog to its inflated layout. The constructor finds each required view by id,
 * assigns the four fields, and passes the send and next-profile views with debouncing listeners to
 * j.a. Those listeners call sendMessageClicked and onNextProfileClicked. unbind undoes this once:
 * it nulls the fields and clears both click listeners, and a second call throws
 * IllegalStateException.
 */
package com.zentafen.matchlocal.appbase;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MessageDialog_ViewBinding implements Unbinder {
	private MessageDialog target;

	/**
	 * The two kept views exist only so that unbind can clear their click listeners.
	 */
	private View viewSendMessage;

	private View viewNextProfile;

	public MessageDialog_ViewBinding(final MessageDialog target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or its view has another type, and the
		// description string names the field in that error.
		target.mMessageBox = Utils.findRequiredViewAsType(source, R.id.interestsMessageBox, "field 'mMessageBox'", AppCompatEditText.class);
		// The send button is looked up once as a plain View, cast for the field, and kept for
		// unbind.
		view = Utils.findRequiredView(source, R.id.interestsBoxSendMessage, "field 'mSendButton' and method 'sendMessageClicked'");
		target.mSendButton = Utils.castView(view, R.id.interestsBoxSendMessage, "field 'mSendButton'", Button.class);
		viewSendMessage = view;
		// The listener captures target, so the fragment stays referenced until unbind clears it.
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.sendMessageClicked();
			}
		});
		target.mMessageBoxInterestsRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageBoxInterestsRecyclerView, "field 'mMessageBoxInterestsRecyclerView'", RecyclerView.class);
		target.mInterestsMessageBoxTitle = Utils.findRequiredViewAsType(source, R.id.interestsMessageBoxTitle, "field 'mInterestsMessageBoxTitle'", TextView.class);
		// The next-profile view has no field and is bound only for its click, so the layout must
		// contain nextProfile or construction throws.
		view = Utils.findRequiredView(source, R.id.nextProfile, "method 'onNextProfileClicked'");
		viewNextProfile = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onNextProfileClicked();
			}
		});
	}

	@Override
	public void unbind() {
		MessageDialog target = this.target;
		// The target is nulled first, so a repeated unbind reaches this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMessageBox = null;
		target.mSendButton = null;
		target.mMessageBoxInterestsRecyclerView = null;
		target.mInterestsMessageBoxTitle = null;

		// Clearing both listeners removes the views' references back to the fragment.
		viewSendMessage.setOnClickListener(null);
		viewSendMessage = null;
		viewNextProfile.setOnClickListener(null);
		viewNextProfile = null;
	}
}
