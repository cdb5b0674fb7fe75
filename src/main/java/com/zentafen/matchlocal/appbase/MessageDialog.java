/*
 * Base dialog for writing a first message to a profile. It shows that profile's interests as
 * tappable chips, prefills the text box with an ice breaker, and posts the text on the event bus
 * when the user sends it. onViewCreated reads the profile from the Bundle built by
 * createArguments, so that Bundle must be set as the arguments before the fragment is shown. It
 * also reads the ice breakers through the Realm held open between onAttach and onDetach.
 * Subclasses supply the tracking ids and react to sending and to the next-profile button, and
 * after a send a one-time upsell dialog may appear.
 */
package com.zentafen.matchlocal.appbase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.TaggedValue;
import com.zentafen.android.networklib.util.CommonInterestMap;
import com.zentafen.android.networklib.util.InterestHelper;
import com.zentafen.android.networklib.util.SharedPrefsManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.IceBreakerCache;
import com.zentafen.matchlocal.events.messaging.MessagePostRequestEvent;
import com.zentafen.matchlocal.flows.profile.ProfileInterestsAdapter;
import com.zentafen.matchlocal.flows.subscription.RFFPurchaseActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class MessageDialog extends DialogFragment {

	/**
	 * The four view fields are filled by ButterKnife.bind in onCreateView, so onViewCreated, the
	 * watcher and fillMessage all rely on onCreateView having run first.
	 */
	@BindView(R.id.interestsMessageBox)
	AppCompatEditText mMessageBox;

	@BindView(R.id.interestsBoxSendMessage)
	Button mSendButton;

	@BindView(R.id.messageBoxInterestsRecyclerView)
	RecyclerView mMessageBoxInterestsRecyclerView;

	@BindView(R.id.interestsMessageBoxTitle)
	TextView mInterestsMessageBoxTitle;

	/**
	 * Opened in onAttach and closed in onDetach(). The ice-breaker lookups in onViewCreated read through
	 * it, so they must run between those two calls.
	 */
	private Realm realm;

	/**
	 * Ice breakers keyed by interest id, loaded in onViewCreated. fillMessage prefers these over
	 * the generic list.
	 */
	private Map<String, TaggedValue> interestMatches;
	/**
	 * Generic ice breakers that fillMessage falls back to. When this list is empty and no interest
	 * matches, the box is left unchanged.
	 */
	private List<TaggedValue> messageTemplates;


    /**
     * Message target read from the arguments in onViewCreated. sendMessageClicked reads its
     * encrypted user id, so it is null until onViewCreated has run.
     */
    protected Profile profile;

    /**
     * Stores the profile under the same key that onViewCreated reads back, which requires Profile
     * to be Serializable.
     */
    protected static Bundle createArguments(Profile profile) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_TARGET_USER", profile);
        return args;
    }

	@Override
	public int getTheme() {
		return R.style.FloatingDialogFragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Tapping outside dismisses the dialog, and the window is sized to full width with a
		// height that wraps the content.
		getDialog().setCanceledOnTouchOutside(true);
		getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		View view = inflater.inflate(R.layout.dailymatches_message_dialog, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	/**
	 * Both the before and on callbacks recompute the state for an edit. onTextChanged runs after
	 * beforeTextChanged and receives the new text, so its call decides the final state.
	 */
	private TextWatcher messageWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			updateSendEnabled(s);
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			updateSendEnabled(s);
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		private void updateSendEnabled(CharSequence s) {
			// The trimmed length must be at least 1, so the text needs one non-whitespace
			// character. For example, "  " gives 0 and disables the button, " a" gives 1 and
			// enables it, and null disables it.
			boolean isSendButtonEnabled = (s != null && s.toString().trim().length() >= 1);
			mSendButton.setEnabled(isSendButtonEnabled);
		}
	};


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both sets are read through the Realm opened in onAttach, and they must be assigned
        // before fillMessage runs further down.
        interestMatches = IceBreakerCache.getRandomIceBreakersByInterest(getRealm());
        messageTemplates = IceBreakerCache.getGenericIceBreakers(getRealm());

        profile = (Profile) getArguments().getSerializable("KEY_TARGET_USER");
        // If the argument is missing, profile is null: with assertions enabled the assert throws
        // here, otherwise the getInterests call on the next line throws a NullPointerException.
        assert profile != null;

		// The LinkedHashSet keeps its iteration order when copied, so index 0 of the list is the
		// first selection InterestHelper produced.
		LinkedHashSet<CommonInterestMap> validSelectedInterests = InterestHelper.buildInterestSelections(getContext(), profile.getInterests(), profile.getCommonInterests(), false);
		ArrayList<CommonInterestMap> interestList = new ArrayList<>(validSelectedInterests);

		// Any value other than exactly "Male", including null, selects the "her" texts.
		boolean isProfileMale = "Male".equals(profile.getGender());

		// With at least one interest, the chip row is set up and the box is prefilled from the
		// first interest. With none, only the title changes and the box stays empty.
		if(interestList.size() > 0) {
            mInterestsMessageBoxTitle.setText(isProfileMale ? R.string.him_interest_box_title: R.string.her_interest_box_title);
			mMessageBoxInterestsRecyclerView.setHasFixedSize(false);
			mMessageBoxInterestsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
			mMessageBoxInterestsRecyclerView.setItemAnimator(new DefaultItemAnimator());
			ProfileInterestsAdapter profileInterestsAdapter = new ProfileInterestsAdapter(getContext(), interestList, true);
			// A chip tap replaces whatever the user has typed with that interest's ice breaker.
			profileInterestsAdapter.setClickListener(new ProfileInterestsAdapter.OnInterestClickListener() {
				@Override
				public void onInterestClick(CommonInterestMap interest) {
					fillMessage(interest.getInterestId(), true);
				}
			});
			mMessageBoxInterestsRecyclerView.setAdapter(profileInterestsAdapter);
			// prefill message...
			fillMessage(interestList.get(0).getInterestId(), true);
		} else {
            mInterestsMessageBoxTitle.setText(isProfileMale ? R.string.him_no_interest_box_title : R.string.her_no_interest_box_title);
		}

		mMessageBox.setHint(isProfileMale ? getString(R.string.let_him_know_why_you_like_him) :
				getString(R.string.let_her_know_why_you_like_her));
		// The watcher is added after the prefill, so the prefill's setText does not reach it, and
		// the initial button state comes from the next line.
		mMessageBox.addTextChangedListener(messageWatcher);
		// The initial check uses the untrimmed length with a threshold of 2. For example, a
		// prefilled "Hi" enables the button and an empty box disables it.
		mSendButton.setEnabled(mMessageBox.getText().length() >= 2);
	}

	/**
	 * When randomize is true and the map holds the id, the box gets that interest's ice breaker.
	 * Otherwise it gets a random generic template: with 5 templates, nextInt(5) picks an index
	 * from 0 to 4. Both callers pass true.
	 */
	private void fillMessage(String interestId, boolean randomize) {
		if(randomize && interestMatches.containsKey(interestId)) {
			mMessageBox.setText(interestMatches.get(interestId).getValue());
		} else {
			// get a random index...
			int size = messageTemplates.size();
			if(size > 0) {
				int randomPosition = new Random().nextInt(size);
				mMessageBox.setText(messageTemplates.get(randomPosition).getValue());
			}
		}
	}

    @OnClick(R.id.interestsBoxSendMessage)
    void sendMessageClicked() {

		// Tracking runs before the active check, so it is recorded even when the user is routed to
		// the subscription screen.
		TrackingManager.trackView(getSendTrackingId());

        // Inactive users go to the subscription screen, which requires the host activity to be a
        // MatchActivity or the cast throws ClassCastException.
        if (CurrentUser.isUserActive()) {
            String message = mMessageBox.getText().toString();
			// The event carries the target id and the untrimmed text, and the dialog is dismissed
			// without waiting for any result of the post.
			EventBus.getDefault().post(new MessagePostRequestEvent(profile.getEncryptedUserId(), message));
			dismiss();
            onMessageSent();

			// Any exception from the upsell step is swallowed, so it cannot undo or interrupt the
			// send that has already been posted.
			try {
				showRffDialog();
			} catch (Exception ignore) { }
		} else {
            ((MatchActivity) getActivity()).openSubscription();
        }
    }

    @OnClick
    void onNextProfileClicked() {

		// The binding class wires the view with id nextProfile to this method. Tracking runs
		// before the subclass advances to the next profile.
		TrackingManager.trackView(getNextTrackingId());

        loadNextProfile();
    }

	/**
	 * loadNextProfile backs the next-profile button. The two tracking ids go to
	 * TrackingManager.trackView on send and on next, and onMessageSent runs after each post, once
	 * dismiss has been called.
	 */
	public abstract void loadNextProfile();

    public abstract String getSendTrackingId();

    public abstract String getNextTrackingId();

	public abstract void onMessageSent();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Each attach opens its own instance, paired with the close in onDetach. getRealm returns
		// null before the first attach.
		realm = Realm.getDefaultInstance();
	}

	@Override
	public void onDetach() {
		// After this close, getRealm returns a closed instance until the next onAttach.
		realm.close();
		super.onDetach();
	}

	protected Realm getRealm() {
		return realm;
	}

	/**
	 * The dialog appears only while RFF is active and the RFF_DIALOG_SHOWN preference is still
	 * false.
	 */
	private void showRffDialog() throws Exception {

		boolean hasBeenShown = SharedPrefsManager.getInstance(getContext()).getBoolean("RFF_DIALOG_SHOWN", false);

		// The activity is captured as a final local because the positive button later starts an
		// activity from it.
		final Context context = getActivity();
		if(SubscriptionManager.isRffActive(context) && !hasBeenShown) {

			// The flag is written before the dialog is shown, so a dialog dismissed without a
			// choice still counts as shown.
			SharedPrefsManager.getInstance(context).putBoolean("RFF_DIALOG_SHOWN", true);

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage(getResources().getString(R.string.profile_rff_message));
			builder.setNegativeButton(getString(R.string.profile_neg), null);
			builder.setPositiveButton(getString(R.string.profile_pos), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A positive choice closes this fragment and opens the purchase screen.
					dismiss();
					context.startActivity(new Intent(context, RFFPurchaseActivity.class));
				}
			});
			AlertDialog alertDialog = builder.create();

			alertDialog.show();
		}
	}
}
