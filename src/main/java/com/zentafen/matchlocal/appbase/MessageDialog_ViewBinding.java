package com.zentafen.matchlocal.appbase;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.n;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

/**
 * Binds the dialog's views by id and wires the send and next-profile clicks. Both click targets
 * are required views and fail at bind time if absent.
 */
public class MessageDialog_ViewBinding implements Unbinder {
	private MessageDialog target;

	private View viewSendMessage;

	private View viewNextProfile;

	public MessageDialog_ViewBinding(final MessageDialog target, View source) {
		this.target = target;

		View view;
		target.mMessageBox = Utils.b(source, R.id.interestsMessageBox, "field 'mMessageBox'", n.class);
		// One lookup serves both the mSendButton field and its click handler.
		view = Utils.findRequiredView(source, R.id.interestsBoxSendMessage, "field 'mSendButton' and method 'sendMessageClicked'");
		target.mSendButton = Utils.c(view, R.id.interestsBoxSendMessage, "field 'mSendButton'", Button.class);
		viewSendMessage = view;
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.sendMessageClicked();
			}
		});
		target.mMessageBoxInterestsRecyclerView = Utils.b(source, R.id.messageBoxInterestsRecyclerView, "field 'mMessageBoxInterestsRecyclerView'", RecyclerView.class);
		target.mInterestsMessageBoxTitle = Utils.b(source, R.id.interestsMessageBoxTitle, "field 'mInterestsMessageBoxTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.nextProfile, "method 'onNextProfileClicked'");
		viewNextProfile = view;
		// Debounced like the send view, so a quick double tap does not skip two profiles.
		j.a(view, new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onNextProfileClicked();
			}
		});
	}
}
