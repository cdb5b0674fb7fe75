/*
 * Shows one daily-match profile as a page: newInstance puts the summary object, its user id and
 * its place in the list into the arguments, and onViewCreated reads them back, writes the "X of Y"
 * counter, then either restores a saved profile or posts a ProfileRequestEvent on the EventBus.
 * When the profile response arrives, the handler keeps the first profile, posts a
 * PhotosRequestEvent and binds the text sections. The photo response then fills photos and draws
 * either the main image or the no-picture prompt. Like and dislike post a RatingEvent after a
 * short delay, and responses for other profiles are ignored by comparing ids.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserStories;
import com.zentafen.android.networklib.model.response.PhotoListResponse;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PhotosResponseEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.photogallery.ProfileData;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMeView;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMyDateView;
import com.zentafen.matchlocal.flows.profile.ProfileBucketListView;
import com.zentafen.matchlocal.flows.profile.ProfileInterestsView;
import com.zentafen.matchlocal.flows.profile.VideoCardView;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.ViewPulseUtils;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyProfileFragment extends MatchFragment {

	public static final String TAG = DailyProfileFragment.class.getSimpleName();
	/**
	 * Argument keys written in newInstance and read in onViewCreated; the profile id uses the
	 * literal "PROFILE_ID" in both places, so the two must stay in step.
	 */
	private static final String KEY_DAILY_MATCH_PROFILE = "KEY_DAILY_MATCH_PROFILE";
	private static final String TOTAL_COUNT = "TOTAL_COUNT";
	private static final String CUR_INDEX = "CUR_INDEX";

	/**
	 * User id from the arguments, 0 when absent; a ProfileResponseEvent is accepted only when its
	 * requested id equals this value.
	 */
	private int profileId;
	/**
	 * Null until restored from saved state or set by a PhotosResponseEvent; the gallery click
	 * passes it on as "PHOTOS" even while it is still null.
	 */
	private ArrayList<Photo> photos;

	@BindView(R.id.description) ExpandableTextView mDescription;
	@BindView(R.id.essayContainer) ViewGroup mEssayContainer;
	@BindView(R.id.noPictureContainer) ViewGroup mNoPictureContainer;
	@BindView(R.id.dailyMatchProfileImage) ImageView mDailyProfileImage;
	@BindView(R.id.tvRequestPicture) TextView mRequestPicture;
	@BindView(R.id.matchesCount) TextView mMatchesCount;
	@BindView(R.id.profile_essay_title) TextView mProfileEssayTitle;
	@BindView(R.id.profile_about_me_view) ProfileAboutMeView mProfileAboutMeView;
	@BindView(R.id.profile_bucket_list_view) ProfileBucketListView mProfileBucketListView;
	@BindView(R.id.profile_interests_view) ProfileInterestsView mProfileInterestsView;
	@BindView(R.id.profile_about_my_date_view) ProfileAboutMyDateView mProfileAboutMyDateView;
	@BindView(R.id.fabDisLike) Button mDislikeButton;
	@BindView(R.id.fabLike) Button mLikeButton;
	@BindView(R.id.txtProfileAgeCity) TextView mProfileAgeCity;
	@BindView(R.id.txtProfileHandle) TextView mProfileHandle;
	@BindView(R.id.txtProfileOnlineStatus) TextView mProfileOnlineStatus;
	@BindView(R.id.profileOnlineIcon) ImageView mProfileOnlineStatusIcon;
	@BindView(R.id.profileAgeHandleContainer) ViewGroup mProfileAgeHandleContainer;
	@BindView(R.id.viewstub_daily_profile_story_card) ViewStub mStoryCardStub;

	/**
	 * Full profile, null until the profile response arrives or saved state supplies it; the click
	 * and event handlers check it before use.
	 */
	private Profile profile;
	/**
	 * Summary object from the arguments; bindProfileContent logs its matching reasons and the
	 * message icon turns it into a ChatUser.
	 */
	private DailyProfile dailyProfile;

	/**
	 * Created at most once, so the story stub is inflated only once; a second inflate of the same
	 * ViewStub would fail because the stub has already replaced itself.
	 */
	private VideoCardView storyCardView;

	/**
	 * currentIndex is zero-based: onViewCreated shows currentIndex + 1 against totalCount in the
	 * counter.
	 */
	public static DailyProfileFragment newInstance(DailyProfile dailyProfile, int totalCount, int currentIndex) {
		DailyProfileFragment fragment = new DailyProfileFragment();
		Bundle args = new Bundle();
		args.putInt("PROFILE_ID", dailyProfile.getUserId());
		args.putInt(CUR_INDEX, currentIndex);
		args.putInt(TOTAL_COUNT, totalCount);
		args.putSerializable(KEY_DAILY_MATCH_PROFILE, dailyProfile);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Opens the gallery at photo 0 with the handle, image URL and encrypted id; before the profile
	 * has loaded, the tap is only logged.
	 */
	@OnClick(R.id.dailyMatchProfileImage)
	void profilePhotoClicked() {
		if (profile != null) {
			Bundle bundle = new Bundle();
			// This local shadows the field, so the field is read through this.profile on this
			// line.
			ProfileData profile = new ProfileData(this.profile.getHandle(), this.profile.getImageUrl(), this.profile.getEncryptedUserId());
			bundle.putSerializable("PROFILE", profile);
			bundle.putSerializable("PHOTOS", photos);
			bundle.putInt("SELECTED_INDEX", 0);
			Intent intent = new Intent(getContext(), GalleryActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			AppLogger.info(TAG, "profilePhotoClicked failed since mProfile is null");
		}
	}

	/**
	 * Tracks the tap, then opens the message thread only for an active current user; otherwise
	 * clearActivityState runs instead.
	 */
	@OnClick(R.id.send_request_photo_email)
	void emailIconClicked() {
		TrackingManager.trackView("_DailyMatches_NoPic_messageClicked");
		if (CurrentUser.isUserActive()) {
			MessagesActivity.start(getActivity(), ChatUser.fromDailyProfile(dailyProfile));
		} else {
			clearActivityState();
		}
	}

	@OnClick(R.id.fabDisLike)
	void onDisliked() {
		// The pulse starts at once and the RatingEvent follows 200 ms later through a Handler on
		// the calling thread's looper; false marks a dislike.
		ViewPulseUtils.pulse(mDislikeButton);
		new Handler().postDelayed(() -> EventBus.getDefault().post(new DailyMatchesFragment.RatingEvent(false)), 200);

	}

	@OnClick(R.id.fabLike)
	void onLiked() {
		ViewPulseUtils.pulse(mLikeButton);
		// Same delay as onDisliked, but true marks a like.
		new Handler().postDelayed(() -> EventBus.getDefault().post(new DailyMatchesFragment.RatingEvent(true)), 200);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflateView(inflater, container, R.layout.fragment_daily_profile);
	}

	/**
	 * Arguments must be read before either branch, because bindProfileContent needs dailyProfile
	 * and the request path needs profileId.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		dailyProfile = (DailyProfile)getArguments().getSerializable(KEY_DAILY_MATCH_PROFILE);
		profileId = getArguments().getInt("PROFILE_ID", 0);

		// Set remaining DailyProfile X of X string.
		int totalCount = getArguments().getInt(TOTAL_COUNT, 0);
		int currentIndex = getArguments().getInt(CUR_INDEX, 0);
		// Example: currentIndex 2 and totalCount 10 are passed as 3 and 10 to the of_matches
		// format string.
		String remainingCount = String.format(getResources().getString(R.string.of_matches), currentIndex + 1, totalCount);
		mMatchesCount.setText(remainingCount);
		// The restore path runs only when saved state holds "PROFILE"; otherwise onFragmentReady
		// asks for the profile again.
		if (savedInstanceState != null && savedInstanceState.containsKey("PROFILE")) {
			profile = (Profile)savedInstanceState.getSerializable("PROFILE");
			bindProfileContent();

			// With saved photos the image is drawn at once; without them, a fresh photo request is
			// posted for the restored profile.
			if (savedInstanceState.containsKey("PHOTOS")) {
				photos = (ArrayList<Photo>)savedInstanceState.getSerializable("PHOTOS");
				showProfilePhoto();
			} else {
				EventBus.getDefault().post(new PhotosRequestEvent(profile.getEncryptedUserId(), profile.getPhotoID()));
			}
		} else {
			onFragmentReady();
		}
	}

	/**
	 * Needs profile to be non-null. A null or empty photos list hides the image and shows the
	 * request prompt with the handle inserted; otherwise the image is shown.
	 */
	private void showProfilePhoto() {
		if (photos != null && photos.size() != 0) {
			mDailyProfileImage.setVisibility(View.VISIBLE);

			String photoUrl = profile.getImageUrl();
			// The first photo is used when the profile URL is empty or contains "man80.png", e.g.
			// an empty URL with two photos loads photos.get(0).
			if (TextUtils.isEmpty(photoUrl) || photoUrl.contains("man80.png")) {
				// Fall back to the first photo when the profile image is missing or the placeholder
				photoUrl = photos.get(0).getPhotoUrl();
			}

			Picasso.with(getContext()).load(ImageUtils.toPictureUrl(photoUrl)).into(mDailyProfileImage);
		} else {
			mDailyProfileImage.setVisibility(View.GONE);
			mNoPictureContainer.setVisibility(View.VISIBLE);
			mRequestPicture.setText(String.format(getString(R.string.request_photo), profile.getHandle()));
		}
	}

	/**
	 * Needs both profile and dailyProfile set. Called from the restore path and from the profile
	 * response, and fills every text section plus the optional story card.
	 */
	private void bindProfileContent() {
		AppLogger.debug(DailyProfileFragment.class.getSimpleName(), "mDailyProfile.getCommonalities(): " + dailyProfile.getMatchingReasons());

		// Only the exact string "Male" selects his_summary; any other value, null included,
		// selects her_summary.
		if ("Male".equals(profile.getGender())) {
			mProfileEssayTitle.setText(getString(R.string.his_summary));
		} else {
			mProfileEssayTitle.setText(getString(R.string.her_summary));
		}

		mProfileAboutMeView.setProfile(getActivity(), profile);
		mProfileBucketListView.setProfile(getActivity(), profile);
		mProfileInterestsView.setProfile(getActivity(), profile, getFragmentManager(), false);
		mProfileAboutMyDateView.setProfile(getActivity(), profile);

		// Set handle/name
		String profileHandle = profile.getHandle();
		if (!TextUtils.isEmpty(profileHandle)) {
			mProfileHandle.setText(profileHandle);
		}

		// Set location/age
		String stateAbv = profile.getStateAbv();
		// With no state abbreviation the line reads "age, city"; with one it reads "age, city,
		// state".
		if (TextUtils.isEmpty(stateAbv)) {
			mProfileAgeCity.setText(String.format("%d, %s", profile.getAge(), profile.getCityName()));
		} else {
			mProfileAgeCity.setText(String.format("%d, %s, %s", profile.getAge(), profile.getCityName(), profile.getStateAbv()));
		}

		// Shown whenever content is bound, even if the handle text was left unset.
		mProfileAgeHandleContainer.setVisibility(View.VISIBLE);

		// Set online status
		setOnlineStatus(mProfileOnlineStatus, mProfileOnlineStatusIcon, profile.getDaysAgo());

		String essayText = profile.getEssayText();
		if (!TextUtils.isEmpty(essayText)) {
			mDescription.setText(essayText);
		}

		// Only set essay container visible when we have an essay OR handle
		if (!TextUtils.isEmpty(profileHandle) || !TextUtils.isEmpty(essayText)) {
			mEssayContainer.setVisibility(View.VISIBLE);
		}

		Log.d(TAG, "setProfileContent: " + isVisible());

		// The story card depends on the AbTestManager flag as well as on a usable first story
		// item.
		if (AbTestManager.isMatchStories()) {
			UserStories userStories = profile.getUserStories();
			// A story counts only when the first item has a non-empty URL. The item count is
			// checked first, so get(0) runs only when items are reported.
			boolean storyIsNew = userStories != null
					&& userStories.getTotalItems() > 0
					&& userStories.getItems().get(0).getUrl() != null
					&& !userStories.getItems().get(0).getUrl().isEmpty();
			// The null check keeps a second call of bindProfileContent from inflating the stub
			// again.
			if (storyCardView == null && storyIsNew) {
				storyCardView = new VideoCardView(mStoryCardStub.inflate(), profile, getActivity(), false);
				storyCardView.bindStory(userStories.getItems().get(0), "Male".equals(profile.getGender()));
			}
		}
	}

	/**
	 * getPosition() is compared with the profile's user id, so the posted value must be a user id
	 * for the dialog to open on this page.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(DailyMatchPosition event) {
		if (this.profile != null && this.profile.getUserId() == event.getPosition()) {
			DailyMessageDialog.newInstance(this.profile).show(getFragmentManager(), "DailyMessages");
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

    /**
     * Accepted only after the profile has loaded and when the encrypted ids match, compared
     * null-safely; a null result leaves photos unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(PhotosResponseEvent event) {
		if (profile != null && AnswerUtils.equalsNullSafe(event.getUserId(), profile.getEncryptedUserId())) {
			// The result is cast to PhotoListResponse, so any other result type would throw here.
			PhotoListResponse response = (PhotoListResponse) event.getResult();
			if (response != null) {
				photos = response.getPhotos();
				showProfilePhoto();
			}
		}
	}

	/**
	 * Matched by requested profile id; a null result or a missing or empty profile list leaves the
	 * page unchanged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ProfileResponseEvent responseEvent) {
		if (responseEvent.getRequestedProfileId() == profileId) {
			ProfileListResponse response = (ProfileListResponse) responseEvent.getResult();
			if (response != null && response.getProfiles() != null && response.getProfiles().size() > 0) {
				// Only the first profile is used. The photo request is posted before binding, so
				// photos follow once their own response arrives.
				profile = response.getProfiles().get(0);
				EventBus.getDefault().post(new PhotosRequestEvent(profile.getEncryptedUserId(), profile.getPhotoID()));
				bindProfileContent();
			}
		}
	}

	/**
	 * Posts the profile request for profileId with false as the second argument; onViewCreated
	 * calls this when there is no saved profile.
	 */
	@Override public void onFragmentReady() {
		ProfileRequestEvent event = new ProfileRequestEvent(profileId, false);
		EventBus.getDefault().post(event);
	}

	/**
	 * Every "!" is removed from the text, e.g. "Online now!" shows "Online now" with the online
	 * icon. The 3- and 5-day strings get the was-active icon, and any other value hides both
	 * views, though the text is still set.
	 */
	private void setOnlineStatus(TextView statusText, ImageView statusImage, String daysAgo) {
		statusText.setText(daysAgo.replaceAll("!", ""));

		if ("Online now!".equals(daysAgo) || "Active within 1 hour".equals(daysAgo) || "Active within 24 hours".equals(daysAgo)) {
			statusText.setVisibility(View.VISIBLE);
			statusImage.setVisibility(View.VISIBLE);
			statusImage.setImageResource(R.drawable.ic_generic_online);
		} else if ("Active within 3 days".equals(daysAgo) || "Active within 5 days".equals(daysAgo)) {
			statusText.setVisibility(View.VISIBLE);
			statusImage.setVisibility(View.VISIBLE);
			statusImage.setImageResource(R.drawable.ic_generic_was_active);
		} else {
			statusText.setVisibility(View.GONE);
			statusImage.setVisibility(View.GONE);
		}
	}
}
