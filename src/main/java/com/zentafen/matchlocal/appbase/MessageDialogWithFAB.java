/*
 * Variant of the first-message dialog that takes the target's fields as separate strings instead
 * of a Profile. It shows the target's thumbnail when an image URL is given, and its floating send
 * button is shown or hidden rather than enabled. onViewCreated reads the arguments built by either
 * createArguments overload, loads ice breakers through the Realm held between onAttach and
 * onDetach, and prefills the box. Sending posts the text on the event bus for the stored encrypted
 * user id and may then show a one-time upsell dialog. Subclasses provide the tracking id and the
 * hook that runs after a send.
 */
package com.zentafen.matchlocal.appbase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class MessageDialogWithFAB extends DialogFragment {

	/**
	 * The five view fields are filled by ButterKnife.bind in onCreateView, and every later step in
	 * onViewCreated, the watcher and fillMessage depends on that.
	 */
	@BindView(R.id.interestsMessageBox)
	EditText mMessageBox;

	@BindView(R.id.interestsBoxSendMessage)
	FloatingActionButton mSendButton;

	@BindView(R.id.messageBoxInterestsRecyclerView)
	RecyclerView mMessageBoxInterestsRecyclerView;

	@BindView(R.id.message_dialog_profile_image)
	CircleImageView mMessageDialogProfileImage;

	@BindView(R.id.interestsMessageBoxTitle)
	TextView mInterestsMessageBoxTitle;


	/**
	 * Opened in onAttach and closed in onDetach(). onViewCreated reads the ice breakers through it.
	 */
	private Realm realm;

	/**
	 * Interest-keyed ice breakers. fillMessage prefers these, and the generic list below is its
	 * fallback; when that list is empty, the box is left as is.
	 */
	private Map<String, TaggedValue> interestMatches;
	private List<TaggedValue> messageTemplates;


	/**
	 * Copies of the argument strings, set in onViewCreated. encryptedUserId is what
	 * sendMessageClicked posts to, and whether imageUrl is empty chooses between the handle-based
	 * titles and the gender-based ones.
	 */
	private String commonInterests;
	private String encryptedUserId;
	private String gender;
	private String handle;
	private String interests;
    private String imageUrl;

	/**
	 * This overload passes an empty image URL, so dialogs built from a Profile hide the thumbnail
	 * and use the gender-based titles.
	 */
	protected static Bundle createArguments(Profile profile) {
        return createArguments(profile.getCommonInterests(), profile.getEncryptedUserId(),profile.getGender(), profile.getHandle(), profile.getInterests(), "");
    }

    /**
     * Every value is stored with putString, so any of them may be null. For example, a null gender
     * falls through to the "her" texts.
     */
    protected static Bundle createArguments(String commonInterest, String encryptedUserId, String gender, String handle, String interests, String imageUrl) {
        Bundle args = new Bundle();
        args.putString("KEY_COMMON_INTERESTS", commonInterest);
        args.putString("KEY_ENCRYPTED_USER_ID", encryptedUserId);
        args.putString("KEY_GENDER", gender);
        args.putString("KEY_HANDLE", handle);
        args.putString("KEY_INTERESTS", interests);
        args.putString("KEY_IMAGE_URL", imageUrl);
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

		View view = inflater.inflate(R.layout.message_dialog_with_fab, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	/**
	 * Only afterTextChanged reacts, so the button state is computed once per edit from the
	 * finished text.
	 */
	private TextWatcher messageWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateSendButtonState();
		}

		// Reads the box directly rather than the callback argument. Non-blank text takes the show()
		// branch and blank text the hide() branch, the same pair used for the initial state.
		private void updateSendButtonState() {
			boolean isSendButtonEnabled = (mMessageBox.getText().toString().trim().length() >= 1);
			if(isSendButtonEnabled) {
				mSendButton.show();
			} else {
				mSendButton.hide();
			}
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both sets are read through the Realm opened in onAttach, and they must be assigned
		// before fillMessage runs further down.
		interestMatches = IceBreakerCache.getRandomIceBreakersByInterest(getRealm());
		messageTemplates = IceBreakerCache.getGenericIceBreakers(getRealm());

		// A missing key reads as null rather than throwing, but getArguments itself must be
		// non-null, which is why the Bundle from createArguments is required.
		commonInterests = getArguments().getString("KEY_COMMON_INTERESTS");
		encryptedUserId = getArguments().getString("KEY_ENCRYPTED_USER_ID");
		gender = getArguments().getString("KEY_GENDER");
		handle = getArguments().getString("KEY_HANDLE");
		interests = getArguments().getString("KEY_INTERESTS");
        imageUrl = getArguments().getString("KEY_IMAGE_URL");

		// The LinkedHashSet keeps its iteration order when copied, so index 0 is the first
		// selection InterestHelper produced.
		LinkedHashSet<CommonInterestMap> validSelectedInterests = InterestHelper.buildInterestSelections(getContext(), interests, commonInterests, false);
		ArrayList<CommonInterestMap> interestList = new ArrayList<>(validSelectedInterests);

        // Any value other than exactly "Male", including null, selects the "her" texts.
        boolean isProfileMale = "Male".equals(gender);
		// There are four title cases. Interests with an image give the handle title, and interests
		// without one give the gender title. With no interests, the handle or the gender
		// no-interest title is chosen the same way.
		if(interestList.size() > 0) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // The handle fills the string's format argument, and a null handle is printed as
                // "null".
                mInterestsMessageBoxTitle.setText(getContext().getString(R.string.handle_interest_box_title, handle));
            } else {
                mInterestsMessageBoxTitle.setText(isProfileMale ? R.string.him_interest_box_title : R.string.her_interest_box_title);
            }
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
        } else if (!TextUtils.isEmpty(imageUrl)) {
            mInterestsMessageBoxTitle.setText(getContext().getString(R.string.handle_no_interest_box_title, handle));
		} else {
			mInterestsMessageBoxTitle.setText(isProfileMale ? R.string.him_no_interest_box_title : R.string.her_no_interest_box_title);
		}

		mMessageBox.setHint(isProfileMale ? getString(R.string.let_him_know_why_you_like_him) :
				getString(R.string.let_her_know_why_you_like_her));
		// The watcher is added after the prefill, so the prefill does not trigger it, and the
		// initial button state is set below.
		mMessageBox.addTextChangedListener(messageWatcher);
        // The thumbnail is loaded only for a non-empty URL. Otherwise the view is set to GONE, so
        // it takes no space in the layout.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtils.loadThumbnail(imageUrl, mMessageDialogProfileImage, getContext());
        } else {
            mMessageDialogProfileImage.setVisibility(View.GONE);
        }

		// Until the first edit, the button state comes from this untrimmed length check. For
		// example, a one-character prefill takes the hide() branch.
		if(mMessageBox.getText().length() >= 2) {
			mSendButton.show();
		} else {
			mSendButton.hide();
		}

	}

	/**
	 * When randomize is true and the map holds the id, the box gets that interest's ice breaker.
	 * Otherwise it gets a random generic template: with 4 templates, nextInt(4) picks an index
	 * from 0 to 3. Both callers pass true.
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

		// A null id skips tracking. getTrackingId is called twice here, once for the check and
		// once for the call.
		if(getTrackingId() != null) {
			TrackingManager.trackView(getTrackingId());
		}

		// Inactive users go to the subscription screen, which requires the host activity to be a
		// MatchActivity or the cast throws ClassCastException.
		if (CurrentUser.isUserActive()) {
			String message = mMessageBox.getText().toString();
			// The event carries the stored id and the untrimmed text, and the dialog is dismissed
			// without waiting for any result of the post.
			EventBus.getDefault().post(new MessagePostRequestEvent(encryptedUserId, message));
			dismiss();
			onMessageSent();

			// Any exception from the upsell step is swallowed, so the completed send is
			// unaffected.
			try {
				showRffDialog();
			} catch (Exception ignore) { }
		} else {
			((MatchActivity) getActivity()).openSubscription();
		}
	}

	/**
	 * A null tracking id means no tracking on send. onMessageSent runs after each post, once
	 * dismiss has been called.
	 */
	public abstract String getTrackingId();

	public abstract void onMessageSent();

	/**
	 * The dialog appears only while RFF is active and the RFF_DIALOG_SHOWN preference is still
	 * false.
	 */
	private void showRffDialog() throws Exception {

		boolean hasBeenShown = SharedPrefsManager.getInstance(getContext()).getBoolean("RFF_DIALOG_SHOWN", false);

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
					// A positive choice closes this fragment and opens the purchase screen with
					// the activity captured above.
					dismiss();
					context.startActivity(new Intent(context, RFFPurchaseActivity.class));
				}
			});
			AlertDialog alertDialog = builder.create();

			alertDialog.show();
		}
	}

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

}
