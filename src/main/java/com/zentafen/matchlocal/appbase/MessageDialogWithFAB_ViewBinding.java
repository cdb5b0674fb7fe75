/*
 * Connects MessageDialogWithFAB to its inflated layout. The constructor finds each required view
 * by id, assigns it to the fragment's field, and passes the send button with a debouncing listener
 * that calls sendMessageClicked to j.a. unbind undoes this once: it nulls the fields and clears
 * the button's click listener, and a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.appbase;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class MessageDialogWithFAB_ViewBinding implements Unbinder {
	private MessageDialogWithFAB target;

	/**
	 * Kept only so that unbind can clear the button's click listener.
	 */
	private View viewSendMessage;

	public MessageDialogWithFAB_ViewBinding(final MessageDialogWithFAB target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or its view has another type, and the
		// description string names the field in that error.
		target.mMessageDialogProfileImage = Utils.findRequiredViewAsType(source, R.id.message_dialog_profile_image, "field 'mMessageDialogProfileImage'", CircleImageView.class);
		target.mMessageBox = Utils.findRequiredViewAsType(source, R.id.interestsMessageBox, "field 'mMessageBox'", EditText.class);
		// The button is looked up once as a plain View, cast for the field, and kept for unbind.
		view = Utils.findRequiredView(source, R.id.interestsBoxSendMessage, "field 'mSendButton' and method 'sendMessageClicked'");
		target.mSendButton = Utils.castView(view, R.id.interestsBoxSendMessage, "field 'mSendButton'", FloatingActionButton.class);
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
	}

	@Override
	public void unbind() {
		MessageDialogWithFAB target = this.target;
		// The target is nulled first, so a repeated unbind reaches this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMessageDialogProfileImage = null;
		target.mMessageBox = null;
		target.mSendButton = null;
		target.mMessageBoxInterestsRecyclerView = null;
		target.mInterestsMessageBoxTitle = null;

		// Clearing the listener removes the view's last reference back to the fragment.
		viewSendMessage.setOnClickListener(null);
		viewSendMessage = null;
	}
}
