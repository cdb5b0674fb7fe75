/*
 * Drives the user's own dashboard screen. It requests the current profile and the profile survey
 * over EventBus, then shows completeness, visibility, calls to action, interests, the essay prompt
 * and an optional stories card from the responses. Adding a photo starts from chooser dialogs or
 * sticky PhotoActionEvents and runs the camera, device gallery, multi-image picker or Facebook
 * album flow. Results return in onActivityResult and go either to a crop-and-caption path that
 * posts one PhotoUploadRequestEvent, or to the batch upload editor with the accumulated
 * pendingPhotoUploads. A cap of 26 photos, applied by remainingSlots and every source starter,
 * decides whether a flow launches, shows a limit toast or opens the batch editor. photoUploadState
 * carries the camera file name, source label and crop output between these steps and is saved with
 * the instance state.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.gun0912.tedpicker.Config;
import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.EditProfileSurveyPayload;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.android.networklib.util.CommonInterestMap;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.InterestHelper;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.AddInterestRequestEvent;
import com.zentafen.matchlocal.events.DailyMatchesSummaryRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyRequestEvent;
import com.zentafen.matchlocal.events.EditProfileSurveyResponseEvent;
import com.zentafen.matchlocal.events.PermissionResultEvent;
import com.zentafen.matchlocal.events.PhotoActionEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PhotosResponseEvent;
import com.zentafen.matchlocal.events.ProfileRefreshEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.ProfileVisibilityRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.flows.bucketlist.BucketListActivity;
import com.zentafen.matchlocal.flows.facebook.FacebookPhotoAlbumsActivity;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.flows.photogallery.UploadPhotoWithCaptionDialogFragment;
import com.zentafen.matchlocal.flows.photoupload.BatchPhotoUploadEditorActivity;
import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.flows.settings.SettingsActivity;
import com.zentafen.matchlocal.flows.subscription.ProfileProPurchaseActivity;
import com.zentafen.matchlocal.flows.topspot.TopSpotLive;
import com.zentafen.matchlocal.flows.topspot.TopSpotPostPurchase;
import com.zentafen.matchlocal.flows.topspot.TopSpotPurchaseView;
import com.zentafen.matchlocal.flows.tutorials.matchstories.StoryTutorialHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.zentafen.matchlocal.util.FileUriHelper;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives the caption from UploadPhotoWithCaptionDialogFragment through onCaptionSent, which
 * starts the single-photo upload.
 */
public class MeDashboardFragment extends MatchFragment implements UploadPhotoWithCaptionDialogFragment.CaptionSendListener {
    private final static String logTag = MeDashboardFragment.class.getSimpleName();
    /**
     * Keys copied from the Graph profile JSON into the album-launch bundle by copyFacebookFields;
     * keys absent from the JSON are skipped.
     */
    private static final String[] facebookProfileFields = {
            "first_name", "last_name", "name", "email", "gender", "id", "birthday", "user_birthday"};

    /**
     * Read permissions asked for when startFacebookPhotoPick begins a login; being static, the
     * list is shared by every instance.
     */
    private static List<String> facebookPermissions =
            new ArrayList<>(Arrays.asList("public_profile", "email", "user_photos"));

    @BindView(R.id.me_dashboard_add_photo_text_view)
    TextView mAddPhotoTextView;
    @BindView(R.id.me_dashboard_bucket_list_text_view)
    TextView mBucketListTextView;
    @BindView(R.id.me_dashboard_need_profile_help_text_view)
    TextView mNeedProfileHelpTextView;
    @BindView(R.id.me_dashboard_cta_divider)
    View mCTADivider;
    @BindView(R.id.me_dashboard_cta_layout)
    LinearLayout mCTALayout;
    @BindView(R.id.me_dashboard_profile_image_view)
    CircleImageView mProfileImage;
    @BindView(R.id.me_dashboard_visibility_text_view)
    TextView mVisibilityTextView;
    @BindView(R.id.me_dashboard_visibility_edit_text_view)
    TextView mVisibilityEditTextView;
    @BindView(R.id.me_dashboard_username_text_view)
    TextView mUsernameTextView;
    @BindView(R.id.me_dashboard_profile_completion_percentage)
    TextView mProfileCompletionPercentageTextView;
    @BindView(R.id.me_dashboard_profile_strength_progress_bar)
    ProgressBar mProfileStrengthProgressBar;
    @BindView(R.id.tell_us_more_about_yourself_recycler_view)
    RecyclerView mTellUsMoreAboutYouRecyclerView;
    @BindView(R.id.add_an_essay_layout)
    ViewGroup mAddAnEssayLayout;
    @BindView(R.id.add_recent_photo_layout)
    RelativeLayout mAddRecentPhotoLayout;
    @BindView(R.id.me_dashboard_profile_pro_banner)
    View mProfileProBanner;
    @BindView(R.id.me_dashboard_topspot_banner)
    View mTopSpotBanner;
    @BindView(R.id.me_interests)
    MeInterestsView mMeInterestsView;
    /**
     * Inflated at most once by updateMatchStoriesCard; after that, visibility calls on the stub
     * are forwarded by ViewStub to the inflated card.
     */
    @BindView(R.id.match_stories_stub)
    ViewStub mMatchStoriesStub;

    /**
     * Cached profile; null until it is restored from saved state or a ProfileResponseEvent for
     * mProfileId arrives. Most UI updates return early while it is null, and onFragmentReady
     * refetches it only in that case.
     */
    private Profile mProfile;
    /* the profile id for the user */
    private int mProfileId;

    /**
     * Both survey counters are zeroed and recomputed by handleProfileSurvey on every survey
     * response; their ratio gives the completion percentage.
     */
    private int surveyQuestionCount = 0;
    private int surveyAnsweredCount = 0;
    /**
     * Set from the profile's interest selections in bindProfileData and raised by
     * AddInterestRequestEvent; at 5 or more the interests prompt is hidden.
     */
    private int m_iInterestCount = 0;
    /**
     * Labels in the order Facebook, Camera, Gallery; showPhotoUploadDialog maps clicked positions
     * 0, 1, 2 to those same sources, so the list order and those checks must change together.
     */
    private List<String> uploadOptions;
    private int spareCount = 0;
    /**
     * Last status from TopSpotStatusResponseEvent; until one arrives, a banner click is only
     * tracked.
     */
    private ActivationInfo topSpotStatus;

    /**
     * Request code shared by openFacebookAlbums and the matching branch of onActivityResult.
     */
    private static final int FACEBOOK_ALBUM_REQUEST = 2110;
    private String facebookUserId;
    /**
     * Photos chosen but not yet uploaded, taken from a sticky PhotoActionEvent or PhotoUploadEvent
     * or accumulated by startBatchPhotoUpload; both slot helpers subtract their count from the
     * 26-photo cap.
     */
    private PhotoSelection pendingPhotoUploads;
    /**
     * Single-photo flow state: camera file name and original Uri, source label, and cropped Uri.
     * It is parcelled into the saved state, so the file name chosen by launchCamera is still known
     * if the fragment is recreated before the camera result arrives.
     */
    private PhotoUploadItem photoUploadState = new PhotoUploadItem();
    /**
     * Uploaded photos from the last PhotosResponseEvent, with the primary photo moved first; the
     * slot helpers count them.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private MatchStoriesCard matchStoriesCard;

    /**
     * Holder for the inflated stories card; ButterKnife binds its fields and click method through
     * the generated ViewBinding class.
     */
    class MatchStoriesCard {
        @BindView(R.id.newItem)
        TextView newItem;

        /**
         * Reached through the generated binding's debounced click listener on btnCreateYourStory.
         */
        @OnClick(R.id.btnCreateYourStory)
        void onCreateYourStoryClicked() {
            StoryTutorialHelper.markDashboardCardSeen(MeDashboardFragment.this.getContext());
            StoryTutorialHelper.openStories(MeDashboardFragment.this.getActivity());
        }

        /**
         * Binding runs first because refreshBadge reads newItem, which only the binding sets.
         */
        MatchStoriesCard(View view) {
            ButterKnife.bind(this, view);
            refreshBadge();
        }


        /**
         * INVISIBLE rather than GONE keeps the hint's layout space when it is hidden.
         */
        private void refreshBadge() {
            newItem.setVisibility(StoryTutorialHelper.shouldShowDashboardCardHint(MeDashboardFragment.this.getActivity()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Restores profile, photo list and single-photo state from the keys written by
     * onSaveInstanceState and builds the upload option labels. It may register the Facebook login
     * callback, then posts the daily-matches summary and TopSpot status requests, whose responses
     * arrive later over EventBus.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        super.onCreate(bundle);

        final View view = inflateView(inflater, parent, R.layout.fragment_me_dashboard);

        // Read before any request goes out so ProfileResponseEvent can be matched against it.
        mProfileId = CurrentUser.getProfileId();
        if (bundle != null) {
            // PROFILE is written only when a profile was cached, so this may be null;
            // bindProfileData then just logs and returns.
            mProfile = (Profile) bundle.getSerializable("PROFILE");
            bindProfileData();

            // PHOTOS is left out for an empty list, so the default empty ArrayList stays in place.
            if (bundle.containsKey("PHOTOS")) {
                photos = (ArrayList<Photo>)bundle.getSerializable("PHOTOS");
            }

            if (bundle.containsKey("sPhotoData")) {
                photoUploadState = bundle.getParcelable("sPhotoData");
            }

        }

        // We hide visibility edit text if is regional site
        if (FeatureToggle.isAnyRegionalSite()) {
            mVisibilityEditTextView.setVisibility(View.INVISIBLE);
        }

        uploadOptions = new ArrayList<String>();

        uploadOptions.add(getString(R.string.FACEBOOK));
        uploadOptions.add(getString(R.string.CAMERA));
        uploadOptions.add(getString(R.string.GALLERY));

        // The login callback is registered only under this A/B flag; otherwise callbackManager
        // stays null and onActivityResult does not forward login results.
        if (AbTestManager.isFacebookUploadV2Enabled()) {
            loginWithFacebook();
        }

        // Check for daily matches summary
        org.greenrobot.eventbus.EventBus.getDefault().post(new DailyMatchesSummaryRequestEvent());

        // Check TopSpot status
        org.greenrobot.eventbus.EventBus.getDefault().post(new TopSpotStatusRequestEvent());

        return view;
    }

    /**
     * The card shows only under the stories A/B flag, when nothing was uploaded recently and the
     * profile has no unseen story. The first time it shows, the stub is inflated and the card
     * bound; later shows make it visible and refresh the badge. Hiding sets GONE on the stub,
     * which ViewStub passes on to an inflated card and which never inflates one.
     */
    private void updateMatchStoriesCard(){
        boolean show = AbTestManager.isMatchStories()
          && !StoryTutorialHelper.wasUploadedRecently(getContext())
          && !StoryTutorialHelper.hasUnseenStory(mProfile);

        if (show && matchStoriesCard == null) {
            matchStoriesCard = new MatchStoriesCard(mMatchStoriesStub.inflate());
        } else if (!show) {
            mMatchStoriesStub.setVisibility(View.GONE);
        } else {
            mMatchStoriesStub.setVisibility(View.VISIBLE);
            matchStoriesCard.refreshBadge();
        }
    }

    /**
     * Keys match the reads in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mProfile != null) {
            outState.putSerializable("PROFILE", mProfile);
        }
        if(!photos.isEmpty()){
            outState.putSerializable("PHOTOS",photos);
        }
        // Always saved, unlike the profile and photos, because the camera flow needs the file name
        // when it returns.
        outState.putParcelable("sPhotoData", this.photoUploadState);
    }

    /**
     * Refreshes data, then consumes sticky events posted by other screens: a PhotoActionEvent
     * replaces pendingPhotoUploads and starts its source, and a PhotoUploadEvent only replaces
     * pendingPhotoUploads. Each sticky event is removed once read, so the next resume does not
     * repeat it. CTAs, the TopSpot banner, interests and the stories card are then recomputed.
     */
    @Override
    public void onResume2() {
        super.onResume2();

        onFragmentReady();

        final PhotoActionEvent event = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(PhotoActionEvent.class);

        if (event != null) {
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);

            final int action = event.getAction();

            // Set before the source starts, so remainingSlots inside that source already subtracts
            // these pending photos.
            pendingPhotoUploads = event.getPhotoSelection();

            // Action codes match the source numbering passed to startBatchPhotoUpload (0 picker, 1
            // Facebook, 2 camera); any other value starts nothing.
            switch (action) {
                case 2: {
                    openCamera();

                    break;
                }

                case 1: {
                    startFacebookPhotoPick();

                    break;
                }

                case 0: {
                    startPhotoPicker();

                    break;
                }
            }
        }

        final PhotoUploadEvent uploadEvent = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(PhotoUploadEvent.class);

        if (uploadEvent != null) {
            pendingPhotoUploads = uploadEvent.getPhotoSelection();
            org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(uploadEvent);
        }

		/* refresh ui counters */
        updateCtaViews();

        // The TopSpot banner needs a Profile Pro user on a localized site.
        mTopSpotBanner.setVisibility(CurrentUser.isProfilePro() && !FeatureToggle.isNotLocalized() ? View.VISIBLE : View.GONE);

        updateInterests();

        updateMatchStoriesCard();
    }

    /**
     * Builds the call-to-action row from the cached profile and A/B flags, doing nothing until
     * mProfile is set. The add-photo link shows below 26 photos unless bucket list is on, which
     * shows its own link instead. The help link and the Profile Pro banner show while Profile Pro
     * is enabled and not yet bought.
     */
    private void updateCtaViews() {
        if (mProfile == null) {
            return;
        }

        final boolean showSearchAction = AbTestManager.isProfileProEnabled() &&
                !AppPreferences.isProPurchased();

        // Same 26-photo cap as the slot helpers.
        final boolean showPhotoAction = mProfile.getPhotoCount() < 26;

        final boolean bucketListEnabled = AbTestManager.isBucketList();

        // True only at the cap with bucket list on. Together with showPhotoAction it keeps the row
        // visible for the bucket list link at any photo count.
        final boolean showBucketListGroup = !showPhotoAction && bucketListEnabled;


        mAddPhotoTextView.setVisibility(showPhotoAction && !bucketListEnabled ? View.VISIBLE : View.GONE);

        mBucketListTextView.setVisibility(bucketListEnabled ? View.VISIBLE : View.GONE);

        mNeedProfileHelpTextView.setVisibility(showSearchAction ? View.VISIBLE : View.GONE);

        mCTADivider.setVisibility(showPhotoAction || showBucketListGroup || showSearchAction ? View.VISIBLE : View.GONE);
        mCTALayout.setVisibility(showPhotoAction || showBucketListGroup || showSearchAction ? View.VISIBLE : View.GONE);

        mProfileProBanner.setVisibility(showSearchAction ? View.VISIBLE : View.GONE);

        // The recent-photo prompt hides only when the profile has a primary photo or is at the
        // cap, and has 5 or more photos. Example: 3 photos and no primary photo keep it visible; 4
        // photos with a primary photo still show it; 8 photos with a primary photo hide it.
        final boolean showRecentPhotoSection = mProfile.getPrimaryPhotoGuid() != null || !showPhotoAction;

        mAddRecentPhotoLayout.setVisibility( showRecentPhotoSection && mProfile.getPhotoCount() >= 5 ? View.GONE : View.VISIBLE );
    }

    /**
     * Hides the interests prompt at 5 or more interests; otherwise it shows the prompt and passes
     * it the cached profile, which may still be null. Called from bindProfileData and onResume2.
     */
    public void updateInterests() {

        // Skipped while the fragment is not added.
        if (!isAdded()) {
            return;
        }

        if(mMeInterestsView != null) {
            if (m_iInterestCount >= 5) {
                mMeInterestsView.setVisibility(View.GONE);
            } else {
                mMeInterestsView.setVisibility(View.VISIBLE);
                mMeInterestsView.setProfile(getActivity(), mProfile);
            }
        }
    }

    /**
     * Renders everything derived from mProfile: thumbnail, handle, visibility label, CTAs,
     * interest count and prompt, essay prompt and the horizontal 'tell us more' list. Runs after a
     * state restore and after each ProfileResponseEvent, and installs a fresh adapter each time.
     */
    private void bindProfileData() {
        if (mProfile == null) {
            AppLogger.info(logTag, "setProfileData ignored since mProfile == null");
            return;
        }

        // An empty image URL leaves the image view unchanged; otherwise Picasso loads the
        // thumbnail URL asynchronously.
        if (!TextUtils.isEmpty(mProfile.getImageUrl())) {
            Picasso.with(mProfileImage.getContext()).load(ImageUtils.toThumbnailUrl(mProfile.getImageUrl())).into(mProfileImage);
        }

        mUsernameTextView.setText(mProfile.getHandle());

        updateVisibilityText();

        updateCtaViews();

        // Recounting from the profile overwrites any increments made by the
        // AddInterestRequestEvent handler.
        LinkedHashSet<CommonInterestMap> lstSelectedInterests = InterestHelper.buildInterestSelections(getContext(), mProfile.getInterests(), null, false);

        m_iInterestCount = (lstSelectedInterests == null ? 0 : lstSelectedInterests.size());

        updateInterests();

        // The essay counts as done at 160 characters or more; a null essay keeps the prompt
        // visible.
        final boolean isEssayComplete = mProfile != null &&
                mProfile.getEssayText() != null &&
                mProfile.getEssayText().length() >= 160;

        mAddAnEssayLayout.setVisibility(isEssayComplete ? View.GONE : View.VISIBLE);

        MeTellUsMoreAboutYouAdapter meTellUsMoreAboutYouAdapter = new MeTellUsMoreAboutYouAdapter(getContext());

        mTellUsMoreAboutYouRecyclerView.setAdapter(meTellUsMoreAboutYouAdapter);
        mTellUsMoreAboutYouRecyclerView.setHasFixedSize(true);
        mTellUsMoreAboutYouRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTellUsMoreAboutYouRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
    }

    /**
     * Updates the visibility text under the username
     */
    private void updateVisibilityText() {

        switch (AppPreferences.getUserVisibility()) {
            case 0:
                mVisibilityTextView.setText(getString(R.string.me_dashboard_hidden));
                break;
            case 1:
                mVisibilityTextView.setText(getString(R.string.me_dashboard_visible));
                break;
            case 2:
                mVisibilityTextView.setText(getString(R.string.me_dashboard_private));
                break;
        }
    }

    /**
     * Stores the value first because updateVisibilityText reads AppPreferences, not the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileVisibilityRequestEvent event){
        AppPreferences.setUserVisibility(event.getVisibility());
        updateVisibilityText();
    }

    /**
     * Requests the profile only while none is cached, but always requests the survey so completion
     * is recounted. Called on each resume and after a successful upload.
     */
    @Override
    public void onFragmentReady() {
        if(mProfile == null) {
            final ProfileRequestEvent profileRequestEvent = new ProfileRequestEvent(mProfileId, false);
            org.greenrobot.eventbus.EventBus.getDefault().post(profileRequestEvent);
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new EditProfileSurveyRequestEvent(CurrentUser.getProfileId()));
    }

    /**
     * Ignores responses for other users, comparing encrypted ids null-safely, and responses
     * without a body. The returned list replaces photos, and the photo whose URL equals the
     * current profile image URL is moved to index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotosResponseEvent photosResponse) {
        if (mProfile != null && AnswerUtils.equalsNullSafe(photosResponse.getEncryptedUserId(), mProfile.getEncryptedUserId())) {

            if(photosResponse.getResponse() == null){
                return;
            }
            photos = photosResponse.getPhotos();

            String primaryUrl = "";

            if(AppPreferences.getCurrentUserProfile() != null) {
                primaryUrl = AppPreferences.getCurrentUserProfile().getImageUrl();
            }

            // The method returns right after a move, so only the first match is moved and
            // iteration stops once the list has changed; a match already at index 0 is left where
            // it is.
            for (Photo photo : photos) {
                //If this is the primary photo, move it to the beginning
                if (primaryUrl != null && primaryUrl.equals(photo.getPhotoUrl())) {
                    int pos = photos.indexOf(photo);
                    if (pos > 0) {
                        AppLogger.debug(logTag, "Moving primary photo to first position: likes=" + photo.getLikesCount());
                        photos.remove(pos);
                        photos.add(0, photo);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only counts; the prompt is re-evaluated on the next updateInterests call, and
     * bindProfileData resets the count from the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddInterestRequestEvent event){
        m_iInterestCount++;
    }

    /**
     * Handles only responses for this user's profile id and takes the first profile in the
     * payload, so it expects at least one. It then posts a sticky ProfileRefreshEvent, requests
     * the photos (handled by the PhotosResponseEvent handler) and binds the UI. The stories card
     * is recomputed even for a null payload, since its check reads mProfile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileResponseEvent event) {

        if( event.getRequestedProfileId() != mProfileId ){
            return;
        }

        final ProfileListResponse response = (ProfileListResponse) event.getPayload();
        if (response != null) {

            /* Store a reference to the profile */
            mProfile = response.getProfiles().get(0);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ProfileRefreshEvent(false));

            /* Load photos for the current user */
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));

            bindProfileData();
        }

        updateMatchStoriesCard();
    }

    /**
     * Null payloads are dropped; otherwise the completion display is rebuilt from the survey.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditProfileSurveyResponseEvent editProfileSurveyResponseEvent) {
        EditProfileSurveyPayload payload = editProfileSurveyResponseEvent.getPayload();
        if (payload != null) {
            AppLogger.debug(logTag, "onEvent: EditProfileSurveyResponseEvent: " + payload);
            handleProfileSurvey(payload);
        }
    }

    /**
     * Runs on the posting thread, unlike the MAIN-mode handlers. On success it refetches
     * profile-dependent data through onFragmentReady and requests the photo list again, so counts
     * and ordering update.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PhotoUploadResponseEvent event) {
        AppLogger.debug(logTag, "onEvent: PhotoUploadResponseEvent");

        if (event.isSuccessful()) {
            Toast.makeText(getActivity(), getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
            onFragmentReady();
            org.greenrobot.eventbus.EventBus.getDefault().post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
        }
    }

    /**
     * Lowers the cached photo count by one and redraws the CTAs without waiting for a profile
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeletePhotoRequestEvent event) {
        if(mProfile != null) {
            mProfile.setPhotoCount(mProfile.getPhotoCount() - 1);
            updateCtaViews();
        }
    }

    /**
     * Counts questions across every group, then shows the integer percentage answered, green at 50
     * or more and red below. Example: 7 of 10 gives 70 and green; 1 of 3 gives 33 by integer
     * division and red; no counted questions gives 0 rather than a division by zero.
     */
    private void handleProfileSurvey(EditProfileSurveyPayload profileSurveySections) {
        AppLogger.debug(logTag, "handleEditProfileSurveyPayload: ");

        List<Group> mSections = profileSurveySections.getGroupList();

        // Count each survey response from scratch
        surveyQuestionCount = 0;
        surveyAnsweredCount = 0;

        for (Group section : mSections) {
            countSurveyQuestions(section);
        }

        int percentProfileComplete = surveyQuestionCount == 0 ? 0 : (surveyAnsweredCount * 100) / surveyQuestionCount;
        mProfileCompletionPercentageTextView.setText(getString(R.string.me_dashboard_profile_complete, percentProfileComplete));
        mProfileStrengthProgressBar.setProgress(percentProfileComplete);

        int red = getResources().getColor(R.color.me_dashboard_red);
        int green = getResources().getColor(R.color.me_dashboard_green);
        if (percentProfileComplete >= 50) {
            mProfileCompletionPercentageTextView.setTextColor(green);
            // Tint lists need API 21; older versions tint the progress drawable with a color
            // filter instead.
            if (Build.VERSION.SDK_INT >= 21) {
                mProfileStrengthProgressBar.setProgressTintList(ColorStateList.valueOf(green));
            } else {
                mProfileStrengthProgressBar.getProgressDrawable().setColorFilter(green, PorterDuff.Mode.SRC_IN);
            }
        } else {
            mProfileCompletionPercentageTextView.setTextColor(red);
            if (Build.VERSION.SDK_INT >= 21) {
                mProfileStrengthProgressBar.setProgressTintList(ColorStateList.valueOf(red));
            } else {
                mProfileStrengthProgressBar.getProgressDrawable().setColorFilter(red, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Adds to the two counters without resetting them, so handleProfileSurvey must zero them
     * first. Answer types 1 or 2, or question type 4, count as answered when any answer is
     * selected. Answer type 3 counts as answered when the range isn't 0 to 0, and question type 1
     * when its first answer value is non-empty. Any other question is neither counted nor
     * answered.
     */
    private void countSurveyQuestions(Group group) {
        List<Section> sections = group.getSectionList();
        for (Section section : sections) {
            for (Question question : section.getQuestionList()) {
                RealmList<Answer> answerList = question.getAnswerList();
                QuestionAnswerType questionAnswerType = new QuestionAnswerType(question);

                // answered when any of its answers is selected
                if (questionAnswerType.getAnswerType() == 1 ||
                        questionAnswerType.getAnswerType() == 2 ||
                        question.getQuestionType() == 4) {

                    surveyQuestionCount++;
                    boolean bAnswered = false;
                    for (Answer answer : answerList) {
                        if (answer.isSelected()) {
                            bAnswered = true;
                            break;
                        }
                    }

                    if (bAnswered) {
                        surveyAnsweredCount++;
                    }
                } else if (questionAnswerType.getAnswerType() == 3) {

                    surveyQuestionCount++;
                    // Example: a 0..0 range is unanswered; 0..5 or 18..0 count as answered.
                    boolean bAnswered = !(question.getRangeMinimum() == 0 && question.getRangeMaximum() == 0);
                    if (bAnswered) {
                        surveyAnsweredCount++;
                    }
                } else if (question.getQuestionType() == 1) {

                    surveyQuestionCount++;
                    // Reads the first answer, so this branch expects a non-empty answer list.
                    boolean bAnswered = !TextUtils.isEmpty(question.getAnswerList().get(0).getAnswerValue());
                    if (bAnswered) {
                        surveyAnsweredCount++;
                    }
                } else {
                    // other question types are only logged
                    AppLogger.debug(logTag, "unknown question type: " + question);
                }
            }
        }
    }

    /**
     * Both the help link and the Profile Pro banner open the purchase screen with navigation
     * source 2.
     */
    private void startProfileProPurchase() {
        Intent intent = new Intent(getActivity(), ProfileProPurchaseActivity.class);
        intent.putExtra("PROFILE_PRO_NAVIGATE_FROM", 2);
        startActivity(intent);
    }

    /**
     * Without a profile, the click re-requests it. With one, the add-photo flow starts only when
     * the image URL is empty or contains woman80.png or man80.png; any other image makes the click
     * tracking-only.
     */
    @OnClick(R.id.me_dashboard_profile_image_view)
    public void onProfileImageClicked() {
        TrackingManager.trackView("_MeDashboard_ProfileImage_Clicked");

        if (mProfile == null) {
            final ProfileRequestEvent profileRequestEvent = new ProfileRequestEvent(mProfileId, false);
            org.greenrobot.eventbus.EventBus.getDefault().post(profileRequestEvent);
        } else {
            if (TextUtils.isEmpty(mProfile.getImageUrl()) || mProfile.getImageUrl().contains("woman80.png") || mProfile.getImageUrl().contains("man80.png") ){
                addPhoto();
            }
        }
    }

    @OnClick(R.id.me_dashboard_profile_pencil_image_view)
    public void onProfileEditClicked() {
        TrackingManager.trackView("_MeDashboard_Pencil_Clicked");

        MyProfileActivity.start(getContext(), CurrentUser.getProfileId());
    }

    @OnClick(R.id.me_dashboard_settings_image_view)
    public void onSettingsClicked() {
        TrackingManager.trackView("_MeDashboard_Settings_Clicked");

        final Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the same settings screen as the settings icon.
     */
    @OnClick(R.id.me_dashboard_visibility_edit_text_view)
    public void onVisibilityEditClicked() {
        TrackingManager.trackView("_MeDashboard_VisibilityEdit_Clicked");

        final Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.me_dashboard_add_photo_text_view)
    public void onAddPhotoClicked() {
        TrackingManager.trackView("_MeDashboard_AddPhoto_Clicked");

        addPhoto();
    }

    @OnClick(R.id.me_dashboard_bucket_list_text_view)
    public void onBucketListClicked() {
        TrackingManager.trackView("_BLFonME_ClickedEdit");

        final Intent intent = new Intent(getContext(), BucketListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.me_dashboard_need_profile_help_text_view)
    public void onNeedProfileHelpClicked() {
        TrackingManager.trackView("_MeDashboard_NeedProfileHelp_Clicked");

        startProfileProPurchase();
    }

    /**
     * Chooses by the latest status. A running activation opens the live screen and a finished one
     * the post-purchase screen. Otherwise, free plus purchased credits above zero post a start
     * request, whose response is handled below; zero credits open the purchase view.
     */
    @OnClick(R.id.me_dashboard_topspot_banner)
    public void onTopSpotBannerClicked() {
        TrackingManager.trackView("_MeDashboard_TopSpot_Clicked");

        if (topSpotStatus != null) {
            if (topSpotStatus.getMostRecentActivation() != null && topSpotStatus.getMostRecentActivation().isRunning()) {
                TopSpotLive.launch(getActivity());
            } else if (topSpotStatus.getMostRecentActivation() != null && topSpotStatus.getMostRecentActivation().hasRun()) {
                TopSpotPostPurchase.start(getActivity());
            } else {
                if (topSpotStatus.getRemainingFree() + topSpotStatus.getRemainingPurchased() > 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TopSpotStartRequestEvent());
                } else {
                    TopSpotPurchaseView.start(getActivity(), false);
                }
            }
        }
    }

    /**
     * A status-less event keeps the previous status.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStatusResponseEvent event) {
        if (event != null && event.getStatus() != null) {
            topSpotStatus = event.getStatus();
        }
    }

    /**
     * Opens the live screen only when the start response shows a running activation; any other
     * outcome is silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStartResponseEvent event) {
        if (event != null && event.getStatus() != null && event.getStatus().getMostRecentActivation() != null && event.getStatus().getMostRecentActivation().isRunning()) {
            TopSpotLive.launch(getActivity());
        }
    }

    @OnClick(R.id.me_dashboard_profile_pro_banner)
    public void onProfileProBannerClicked() {
        TrackingManager.trackView("_MeDashboard_ProfilePro_Clicked");

        startProfileProPurchase();
    }

    @OnClick(R.id.me_dashboard_upload_photo_text_view)
    public void onUploadPhotoClicked() {
        TrackingManager.trackView("_MeDashboard_UploadPhoto_Clicked");


        addPhoto();
    }

    @OnClick(R.id.me_dashboard_add_an_essay_layout)
    public void onAddEssayClicked() {
        TrackingManager.trackView("_MeDashboard_AddEssay_Clicked");

        EditProfileActivity.start(getContext(), CurrentUser.getProfileId(), 2);
    }
    /**
     * Free slots launch the device gallery, and exactly 26 uploaded photos shows the limit toast.
     * Otherwise the batch editor opens with no new Uris and receives the existing pending
     * selection; this covers slots used up by pending photos or more than 26 uploaded. Example: 24
     * uploaded and 2 pending give no slots and 24 is not 26, so the editor opens.
     */
    private void pickFromGallery() {
        int remSlots = remainingSlots(photos);
        if(remSlots > 0) {
                pickFromDeviceGallery();
        } else if (photos.size() == 26) {
            Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
        } else {
            startBatchPhotoUpload(new ArrayList<Uri>(), 0);
        }
    }

    /**
     * Multi-image version of pickFromGallery; the editor fallback uses source 0.
     */
    private void startPhotoPicker() {
        int remSlots = remainingSlots(photos);
        if (remSlots > 0) {
                launchImagePicker();
        } else {
            if (photos.size() == 26) {
                showMaxPhotosToast();
            } else {
                startBatchPhotoUpload(new ArrayList<Uri>(), 0);
            }
        }
    }


    /**
     * With free slots it starts a Facebook login. The result reaches callbackManager through
     * onActivityResult, and its success path ends in openFacebookAlbums.
     */
    private void startFacebookPhotoPick() {
        int remSlots = remainingSlots(photos);
        if(remSlots > 0) {
            com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, facebookPermissions);
        } else  if (photos.size() == 26) {
            showMaxPhotosToast();
        } else {
            startBatchPhotoUpload(new ArrayList<Uri>(), 1);
        }
    }

    /**
     * Camera version of the same decision, with source 2 for the editor fallback; the permission
     * handler calls it again once access is granted.
     */
    protected void openCamera()
    {

        int remSlots = remainingSlots(photos);
        if(remSlots > 0) {
                launchCamera();
        } else if (photos.size() == 26) {
            showMaxPhotosToast();
        } else {
            startBatchPhotoUpload(new ArrayList<Uri>(), 2);
        }

    }

    private void showMaxPhotosToast(){
        Toast.makeText(getActivity(), getString(R.string.max_photos_upload_msg), Toast.LENGTH_LONG).show();
    }

    /**
     * Without storage permission, it asks the hosting MatchActivity with request code 4, which the
     * PermissionResultEvent handler turns back into a picker or gallery start. With permission, it
     * configures the picker using the remaining slot count and starts ImagePickerActivity for
     * request code 13, whose result opens the batch editor.
     */
    private void launchImagePicker() {


        //get the permission at Runtime
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ((MatchActivity) getActivity()).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4, getString(R.string.write_external_storage_permission_message));

        } else {

            // Computed just before launch so the picker's count reflects current uploaded and
            // pending photos.
            int maxPhotos = remainingSlots(photos);

            Config builder = new Config();

            builder.c(R.string.picker_toolbar_title);
            builder.d(R.string.custom_selected_title);
            builder.e(R.string.custom_no_image);
            builder.f(maxPhotos);
            builder.a(R.dimen.my_picker_grid_horizontal_spacing);
            builder.b(R.dimen.my_picker_grid_vertical_spacing);
            builder.b(true);
            builder.h(R.drawable.close_circle);
            builder.a(false);
            builder.j(R.dimen.my_picker_close_image_width);
            builder.i(R.dimen.my_picker_close_image_height);
            builder.k(R.dimen.my_picker_close_image_margin);
            builder.c(true);
            builder.l(R.string.custom_max_count_msg);
            builder.g(1);
            builder.m(R.string.multi_no_photo_error);

            ImagePickerActivity.a(builder);

            Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
            TrackingManager.trackAction("_MultiPhoto_PickerScreen");
            startActivityForResult(intent, 13);
        }
    }

    /**
     * Free slots under the 26-photo cap after uploaded and pending photos, never negative.
     * Example: 20 uploaded and 3 pending leave 3; 24 and 2 leave 0; 30 and 0 also give 0.
     */
    private int remainingSlots(ArrayList<Photo> dbPics) {
        int pendingPics = 0;
        int remaining = 0;
        if (pendingPhotoUploads != null && pendingPhotoUploads.getPhotos().size() > 0) {
            pendingPics = pendingPhotoUploads.getPhotos().size();
        }

        if (dbPics.size()+pendingPics < 26) {
            remaining = 26 - (pendingPics + dbPics.size());
        } else {
            remaining = 0;
        }
        return remaining;
    }

    /**
     * Same arithmetic with the given count in place of the uploaded list; startBatchPhotoUpload
     * passes the uploaded count. Example: 18 given and 5 pending leave 3.
     */
    private int remainingSlotsAfter(int gallerySelectionSize) {
        int pendingPics = 0;
        int remaining = 0;
        if (pendingPhotoUploads != null && pendingPhotoUploads.getPhotos().size() > 0) {
            pendingPics = pendingPhotoUploads.getPhotos().size();
        }

        if (gallerySelectionSize+pendingPics < 26) {
            remaining = 26 - (gallerySelectionSize + pendingPics);
        } else {
            remaining = 0;
        }
        return remaining;
    }
    /**
     * With any camera, or on an HTC device, the user picks a source in a dialog. With no camera,
     * it goes straight to the multi-picker or gallery depending on the A/B flag. Any exception
     * from camera enumeration or the started flow is printed and the click ends there.
     */
    private void addPhoto()
    {
        AppLogger.debug(logTag, "addPhoto");

        try {
            final int cameraCount = Camera.getNumberOfCameras();

            // HTC devices always get the chooser
            if (TextUtils.equals(Build.MANUFACTURER.toUpperCase(), "HTC") || cameraCount > 0) {
                showPhotoSourceChooser();
            } else if (TextUtils.equals(Build.MODEL, "Kindle Fire") || cameraCount == 0) {
                if (AbTestManager.isMultiPhotoUploadMarch()) {
                    startPhotoPicker();
                } else {
                    pickFromGallery();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the system picker for external images; the result returns as request code 53 and goes
     * through the single-photo crop flow.
     */
    private void pickFromDeviceGallery() {

            Intent pickPhotoFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickPhotoFromGallery, 53);

    }

    /**
     * When permissions are missing, it asks the hosting MatchActivity for camera and storage
     * access with request code 8, and the permission handler then calls openCamera again.
     * Otherwise it names a timestamped JPEG in external storage and keeps its file Uri in
     * photoUploadState. The camera app gets a FileProvider content Uri for that file, with URI
     * permissions granted, as its output; the result returns as request code 50.
     */
    private void launchCamera() {
        // Request the camera permissions first if they are missing
        if (!((MatchActivity) getActivity()).hasCameraPermissions()) {
            ((MatchActivity) getActivity()).requestCameraAndStoragePermissions(8);
        } else {

            photoUploadState.setName("match_user_profile_" + System.currentTimeMillis() + ".jpg");

            AppLogger.debug(logTag, "launchCamera - PhotoName: " + photoUploadState.getName());

            final File photoFile = new File(Environment.getExternalStorageDirectory(), photoUploadState.getName());
            photoUploadState.setOriginalUri(Uri.fromFile(photoFile));

            final Uri photoUri = FileProvider.getUriForFile(getActivity(), "com.matchlatam.femmeapp.provider", photoFile);
            final Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            FileUriHelper.grantUriPermissions(getActivity(), photoUri, camera);

            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            AppLogger.debug(logTag, "URI - " + photoUploadState.getOriginalUri());

            startActivityForResult(camera, 50);
        }
    }

    /**
     * Acts only when the first grant result is granted; a cancelled request has empty arrays.
     * Codes 2 and 8 restart the camera flow and code 4 the picker or gallery; each handled event
     * is removed as sticky so it is not redelivered, and other codes are left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissionResultEvent permissionResultEvent) {

        // If request is cancelled, the result arrays are empty.
        if (permissionResultEvent.getGrantResults().length > 0
                && permissionResultEvent.getGrantResults()[0] == PackageManager.PERMISSION_GRANTED)
        {
            switch (permissionResultEvent.getRequestCode()) {
                case 2:
                case 8: {
                    openCamera();

                    org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(permissionResultEvent);
                    break;
                }
                case 4: {
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        startPhotoPicker();
                    } else {
                        pickFromGallery();
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(permissionResultEvent);
                    break;
                }
            }
        }
    }

    /**
     * With the Facebook upload flag on, it shows the three-option list dialog; otherwise a
     * two-button gallery or camera alert.
     */
    private void showPhotoSourceChooser() {
        if (AbTestManager.isFacebookUploadV2Enabled()) {
            showPhotoUploadDialog();
            return;
        }
        showPhotoSourceDialog();
    }
    private void showPhotoSourceDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // BUTTON2 is the negative (Camera) button and BUTTON1 the positive (Gallery) one;
                // both set the default label later sent with the upload request.
                if(which == DialogInterface.BUTTON2){
                    photoUploadState.setLabel("default");
                    openCamera();
                } else if(which == DialogInterface.BUTTON1){
                    photoUploadState.setLabel("default");
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        startPhotoPicker();
                    } else {
                        pickFromGallery();
                    }
                }
            }
        };

        alert.setTitle("");
        alert.setMessage(getString(R.string.UPLOAD_PHOTO_QUESTION));
        alert.setPositiveButton(getResources().getString(R.string.GALLERY), listener);
        alert.setNegativeButton(getString(R.string.CAMERA), listener);
        // Cancelling changes nothing, since no flow state has been set yet.
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        alert.show();
    }

    /**
     * Custom dialog listing uploadOptions, where positions 0, 1 and 2 are Facebook, camera and
     * gallery as built in onCreateView. Each choice sets the label uploadPhoto sends, starts its
     * flow and dismisses the dialog.
     */
    private void showPhotoUploadDialog(){
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final Dialog dialog = new Dialog(getActivity());
        final View view = inflater.inflate(R.layout.photo_upload_dialog, null, false);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_button);
        j.a(cancelBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ListView uploadList = (ListView)view.findViewById(R.id.uploadList);
        j.a(uploadList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    TrackingManager.trackView("_PHOTOUPLOAD_FB_OPTION_SELECT");
                    photoUploadState.setLabel("facebook");
                    startFacebookPhotoPick();
                    dialog.dismiss();

                } else if(position == 1){
                    TrackingManager.trackView("_PHOTOUPLOAD_CAMERA_OPTION_SELECT");
                    photoUploadState.setLabel("default");
                    openCamera();
                    dialog.dismiss();

                } else if(position == 2){
                    TrackingManager.trackView("_PHOTOUPLOAD_GALLERY_OPTION_SELECT");
                    photoUploadState.setLabel("default");
                    if (AbTestManager.isMultiPhotoUploadMarch()) {
                        startPhotoPicker();
                    } else {
                        pickFromGallery();
                    }
                    dialog.dismiss();
                }
            }
        });

        UploadListAdapter adapter = new UploadListAdapter(getActivity(), R.layout.upload_list_item,
                uploadOptions);
        uploadList.setAdapter(adapter);

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Looks up the platform title divider by name; when the dialog has one, it is made
        // transparent to match the transparent window background.
        View titleDivider = dialog.findViewById(dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        dialog.show();
    }

    // Initializes Facebook login.
    private void loginWithFacebook(){
        //Post an empty accessToken to clear any cached access token
        AccessToken.setCurrentAccessToken((AccessToken) null);
        // The manager must exist before a login starts, because onActivityResult forwards login
        // results to it. Success stores the token and fetches the Graph profile, cancel only logs,
        // and error also shows a toast.
        callbackManager = CallbackManager.Factory.create();
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AppLogger.debug(logTag, "facebook LoginManager onSuccess: " + loginResult.getAccessToken().toString() + " perms granted: " + loginResult.getRecentlyGrantedPermissions());
                if (loginResult.getAccessToken() != null) {
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                }
                // A null token is passed on as well; fetchFacebookProfile then only logs.
                fetchFacebookProfile( loginResult.getAccessToken() );
            }

            @Override
            public void onCancel(){
                AppLogger.debug(logTag, "facebook LoginManager onCancel: " + MeDashboardFragment.this.getString( R.string.facebook_connect_error_canceled ));
            }

            @Override
            public void onError( FacebookException e ){
                AppLogger.info(logTag, "facebook LoginManager onError: ", e);
                Toast.makeText(getActivity(), MeDashboardFragment.this.getString(R.string.facebook_connect_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success, the known fields go into a bundle and the album picker opens. It opens even if
     * copying stopped early on a JSONException, so the bundle may be partial. Failure logs and
     * shows a toast.
     */
    private void fetchFacebookProfile(AccessToken accessToken) {
        if (accessToken != null) {
            FacebookGraphHelper.fetchProfile(accessToken.getToken(), new com.facebook.internal.Utility.GraphMeRequestWithCacheCallback() {
                @Override
                public void onSuccess(JSONObject fbProfile) {
                    if (fbProfile.optString("id") != null) {
                        Bundle bundle = new Bundle();

                        try {
                            copyFacebookFields(bundle, fbProfile);
                        } catch (JSONException e) {
                            AppLogger.warn(logTag, "JSONException caught while loading facebook profile params", e);
                        }

                        openFacebookAlbums(bundle);
                    }
                }

                @Override
                public void onFailure(FacebookException error) {
                    AppLogger.warn(logTag, error.toString());
                    Toast.makeText(getActivity(), MeDashboardFragment.this.getString(R.string.facebook_connect_error_profile), Toast.LENGTH_SHORT).show();
                }
            }, null);
        } else {
            AppLogger.debug(logTag, "Error accessToken returned as null from facebook.");
        }
    }

    /**
     * Copies the known Facebook profile fields from the JSON to the Bundle.
     */
    private void copyFacebookFields(Bundle destination, JSONObject source) throws JSONException {

        // A JSONException ends the loop, leaving the keys copied so far in the bundle.
        for (String key : facebookProfileFields) {

            if (!source.has(key)) {
                continue;
            }

            destination.putString(key, source.getString(key));
        }
    }

    /**
     * Passes the Facebook user id and the current free slot count as the picker's limit; the
     * result returns under FACEBOOK_ALBUM_REQUEST.
     */
    private void openFacebookAlbums(Bundle facebookProfileParams){
        facebookUserId = facebookProfileParams.getString("id");

        final Intent intent = new Intent(getActivity(), FacebookPhotoAlbumsActivity.class);

        intent.putExtra("userId", facebookUserId);
        intent.putExtra("max_photos_key", remainingSlots(photos));
        startActivityForResult(intent, FACEBOOK_ALBUM_REQUEST);

    }

    /**
     * Created only by loginWithFacebook; while null, login results are not forwarded.
     */
    private CallbackManager callbackManager;
    /**
     * Dispatches on request code: crop results, camera (50), device gallery (53), Facebook login,
     * Facebook albums and the multi-picker (13). Apart from the crop and login branches, only
     * RESULT_OK is handled. Single-photo paths end in updateProfilePhoto or cropping, and
     * multi-photo paths in startBatchPhotoUpload with source 0, 1 or 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(logTag, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        if (requestCode == 6709) {
            handleCropResult(resultCode, data);

        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {

            // Rebuilds the path from the name stored in photoUploadState, which is the file
            // launchCamera gave the camera as output.
            String path = Environment.getExternalStorageDirectory() + File.separator + photoUploadState.getName();


            AppLogger.debug(logTag, "From camera: " + path);

            File imgFile = new File(path);

            // Used when the camera wrote no file: the bitmap in the 'data' extra is saved to that
            // path as a quality-100 JPEG and the file is checked again. Without that bitmap,
            // handling stops; a failed write is only logged and processing continues with the same
            // path.
            if(!imgFile.exists()){

                if(data != null && data.getExtras() != null) {
                    Bitmap newBitmap = (Bitmap)data.getExtras().get("data");
                    if (newBitmap == null) {
                        return;
                    }
                    AppLogger.debug(logTag, "image: " + newBitmap + " " + newBitmap.getWidth() + "x" + newBitmap.getHeight());

                    try{
                        FileOutputStream out = new FileOutputStream(path);
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                    }
                    catch(Exception e){
                        AppLogger.warn(logTag, "Camera create bitmap from data exception: " + e);
                    }

                    imgFile = new File(path);
                    AppLogger.debug(logTag, "retry exists: " + imgFile.exists());
                }
                else{
                    AppLogger.info(logTag, "Failed to get data in onActivityResult");
                }
            }

            // With the A/B flag off, the single photo is cropped and captioned; with it on, it
            // goes to the batch editor with camera source 2.
            if(!AbTestManager.isMultiPhotoUploadMarch() && Uri.fromFile(imgFile) != null) {
                updateProfilePhoto(Uri.fromFile(imgFile), true);
            } else if(AbTestManager.isMultiPhotoUploadMarch() && Uri.fromFile(imgFile) != null){
                ArrayList<Uri> uriArrayList = new ArrayList<>();
                uriArrayList.add(Uri.fromFile(imgFile));
                startBatchPhotoUpload(uriArrayList, 2);
            }

        } else if (requestCode == 53 && resultCode == Activity.RESULT_OK) {

            // A gallery result without a data Uri stores null and stops at the check below.
            photoUploadState.setOriginalUri(data.getData());

            if(photoUploadState.getOriginalUri() != null) {
                updateProfilePhoto(photoUploadState.getOriginalUri(), false);
            }

        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            // Forwarded only when the callback was registered in onCreateView.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }

        } else if (requestCode == FACEBOOK_ALBUM_REQUEST && resultCode == Activity.RESULT_OK) {

            AppLogger.debug(logTag, "MyProfileActivity#onActivityResult FACEBOOK_ALBUM_REQUEST result received: " + FACEBOOK_ALBUM_REQUEST);

            Bundle bundle = data.getExtras();
            // With fb_photo_multi set to 1, a Uri is built from each listed photo's getCreatedTime
            // value and the list goes to the batch editor with source 1. Otherwise the single
            // photoUrl is downloaded and cropped.
            if(bundle.getInt("fb_photo_multi", 0) == 1){
                ArrayList<com.zentafen.matchlocal.facebook.model.Photo> photoList = (ArrayList<com.zentafen.matchlocal.facebook.model.Photo>)bundle.getSerializable("fb_photo_list");
                ArrayList<Uri> fbUriList = new ArrayList<Uri>();
                for (com.zentafen.matchlocal.facebook.model.Photo fbPhoto : photoList){
                    fbUriList.add(Uri.parse(fbPhoto.getCreatedTime()));
                }

                startBatchPhotoUpload(fbUriList, 1);
            } else {
                updateProfilePhotoFromFacebook(bundle.getString("photoUrl"));
            }


        } else if(requestCode == 13 && resultCode == Activity.RESULT_OK){
            // Picker Uris go to the batch editor with source 0.
            ArrayList<Uri> mediaPaths = data.getParcelableArrayListExtra("image_uris");
            startBatchPhotoUpload(mediaPaths, 0);
        }
    }

    /**
     * RESULT_OK loads the cropped file and moves on to the caption step, and result code 404 shows
     * the crop error message. Any other result, such as a cancel, is ignored.
     */
    private void handleCropResult(int resultCode, Intent resultIntent) {
        if (resultCode == Activity.RESULT_OK) {
            final Uri resultUri = com.soundcloud.android.crop.Crop.getOutput(resultIntent);
            AppLogger.debug(logTag, "handleCrop: successful: " + resultUri.getPath());
            final Bitmap croppedBitmap = BitmapUtils.loadBitmapFromFile(new File(resultUri.getPath()));

            handleBitmapCreated(croppedBitmap);
        } else if (resultCode == 404) {
            AppLogger.debug(logTag, "handleCrop: failed: " + com.soundcloud.android.crop.Crop.getError(resultIntent).getMessage());
            Toast.makeText(getActivity(), com.soundcloud.android.crop.Crop.getError(resultIntent).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grants the app's own package read access to the Uri and reads the EXIF orientation when the
     * Uri resolves to a file path. It then decodes camera images from the path and gallery images
     * from the Uri. Orientation stays ORIENTATION_UNDEFINED when no path resolves and defaults to
     * NORMAL when the tag is absent. A bitmap that fails to decode ends the flow without notice.
     */
    protected void updateProfilePhoto(Uri imageUri, boolean isDataFromCamera)
    {
        if(imageUri != null){
            getContext().grantUriPermission(getContext().getPackageName(), imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        TrackingManager.trackView("_MyProfileScreen_ManagePhotosClicked");

        int exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;

        try {
            final String fileName = FileUriHelper.resolveFilePath(getActivity(), imageUri);

            if (!TextUtils.isEmpty(fileName)) {
                exifOrientation = (new ExifInterface(fileName)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        AppLogger.debug(logTag, "updateProfilePhoto: fromCamera=" + isDataFromCamera + ", exifOrientation=" + exifOrientation + ", " + imageUri.getPath());

        if (isDataFromCamera) {
            Bitmap decodedBitmap = BitmapUtils.loadBitmapFromPath(getActivity(), imageUri, exifOrientation, isDataFromCamera);

			/* Start the crop process if possible */
            if (decodedBitmap != null) {
                cropBitmap(decodedBitmap);
            }
        } else {
            Bitmap decodedBitmap = BitmapUtils.loadBitmapFromUri(getActivity(), imageUri, exifOrientation, isDataFromCamera);

            if (decodedBitmap != null) {
                cropBitmap(decodedBitmap);
            }
        }
    }

    /**
     * Picasso downloads the URL into profilePhotoTarget, which crops on success and shows a toast
     * on failure.
     */
    private void updateProfilePhotoFromFacebook(String photoUrl) {
        AppLogger.debug(logTag, "MyProfileActivity#updateProfilePhotoFromFacebook: piccasso fetching url: " + photoUrl);

        Picasso.with(getActivity())
                .load(photoUrl)
                .into(profilePhotoTarget);
    }

    /**
     * Picasso holds targets only weakly, so keeping this one in a field keeps it reachable until
     * the load finishes.
     */
    private Target profilePhotoTarget = new Target() {

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            /* do nothing */
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            AppLogger.debug(logTag, "MeDashboardFragment#updateProfilePhotoFromFacebook: onBitmapLoaded");

            cropBitmap(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            AppLogger.debug(logTag, String.valueOf(errorDrawable));
            Toast.makeText(getActivity(), getString(R.string.facebook_photo_fetch_error), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Writes the bitmap to the uncropped storage file and starts a square crop whose output is the
     * file 'cropped' in the Facebook SDK cache directory, with this fragment as the caller.
     */
    private void cropBitmap(Bitmap bitmap)
    {
        AppLogger.debug(logTag, "cropBitmap");

        final Uri fromUri = Uri.fromFile(OnboardingBitmapStorage.saveUncroppedBitmap(getActivity(), bitmap));
        final Uri toUri = Uri.fromFile(new File(com.facebook.FacebookSdk.getCacheDir(), "cropped"));


        com.soundcloud.android.crop.Crop.of(fromUri, toUri).asSquare().start(getActivity(), this);
    }

    /**
     * Saves the cropped bitmap as the profile bitmap and records its Uri in photoUploadState
     * before the caption dialog opens with photoUploadState's bitmap.
     */
    protected void handleBitmapCreated(Bitmap bitmap) {
        AppLogger.debug(logTag, "handleBitmapCreated: width = " + bitmap.getWidth() + ", height=" + bitmap.getHeight());

        BitmapUtils.saveProfileBitmap(getActivity(), bitmap);
        photoUploadState.setCroppedUri(OnboardingBitmapStorage.getProfileUriFromPath(getActivity()));

        showUploadCaptionDialog();
    }

    /**
     * Posts to the current thread's looper, so the dialog is shown after the current callback
     * returns. It lives in the child fragment manager and reports back through onCaptionSent.
     */
    private void showUploadCaptionDialog() {
        AppLogger.debug(logTag, "showUploadPhotoWithCaptionDialog");

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final android.support.v4.app.FragmentManager manager = getChildFragmentManager();
                final UploadPhotoWithCaptionDialogFragment dialog = new UploadPhotoWithCaptionDialogFragment();

                dialog.setCaptionData(MeDashboardFragment.this, photoUploadState.loadBitmap());
                dialog.show(manager, UploadPhotoWithCaptionDialogFragment.class.getSimpleName());
            }
        });
    }

    /**
     * Opens the batch editor with the profile, profile id and source code (0 picker or gallery, 1
     * Facebook, 2 camera). New Uris become items named gallery_photo_N, numbered after the pending
     * ones and labelled facebook for source 1 and default otherwise. They are appended to
     * pendingPhotoUploads, which is sent whole when non-empty. Example: 2 pending plus 3 new Uris
     * give gallery_photo_3 to gallery_photo_5 and a list of 5.
     */
    private void startBatchPhotoUpload(ArrayList<Uri> uris, int photoSource) {
        AppLogger.debug(logTag, "startBatchPhotoUploadEditor");

        final Intent intent = new Intent(getActivity(), BatchPhotoUploadEditorActivity.class);
        //Send the profile object
        intent.putExtra("PROFILE", mProfile);
        intent.putExtra("PROFILE_ID", mProfileId);
        intent.putExtra("PHOTO_TYPE", photoSource);
        int gBucketNum = 0;

        if(uris != null){
            List<PhotoUploadItem> selectedList = new ArrayList<PhotoUploadItem>();
            gBucketNum = pendingPhotoUploads != null ? pendingPhotoUploads.getPhotos().size()+1 : 1;

            for(Uri uri : uris){
                PhotoUploadItem current = new PhotoUploadItem();
                current.setName("gallery_photo_"+gBucketNum++);
                current.setOriginalUri(uri);
                if(photoSource == 1){
                    current.setLabel("facebook");
                } else {
                    current.setLabel("default");
                }
                selectedList.add(current);
            }

            if(pendingPhotoUploads == null) {
                pendingPhotoUploads = new PhotoSelection(selectedList);
            } else{
                for(PhotoUploadItem imgUrl : selectedList){
                    pendingPhotoUploads.addPhoto(imgUrl);
                }
            }

            if (pendingPhotoUploads != null && pendingPhotoUploads.getPhotos().size() > 0) {
                intent.putParcelableArrayListExtra("KEY_PHOTO_DATA_LIST", (ArrayList<? extends Parcelable>) pendingPhotoUploads.getPhotos());
            }
        }

        // The editor's limit subtracts uploaded and pending photos, including the Uris just added.
        // Example: 20 uploaded and 5 pending leave 1.
        int maxPhotos = remainingSlotsAfter(photos.size());
        intent.putExtra("KEY_MAX_PHOTOS", maxPhotos);
        startActivity(intent);
    }

    /**
     * The caption goes straight into uploadPhoto.
     */
    @Override
    public void onCaptionSent(String caption) {
        uploadPhoto(caption);
    }

    /**
     * Writes photoUploadState's bitmap as a quality-50 JPEG to profile.jpg in the Facebook SDK
     * cache directory. It then posts a PhotoUploadRequestEvent with the source label, profile id,
     * file path and caption, and the outcome returns as PhotoUploadResponseEvent. Without a bitmap
     * the user is asked to select one; an I/O error shows the failure toast.
     */
    public void uploadPhoto(String caption) {
        AppLogger.debug(logTag, "uploadPhoto: " + caption);

        final Bitmap bitmap = photoUploadState.loadBitmap();

        if (bitmap != null) {
            try {
                final File bmpFile = new File(com.facebook.FacebookSdk.getCacheDir(), "profile.jpg");

                // An existing file makes createNewFile return false; that is only logged, and the
                // stream below overwrites the file.
                if (!bmpFile.createNewFile()) {
                    AppLogger.info(logTag, "Failed to create file for photo upload");
                }

                // Compressing into memory first means the file is opened only once the full JPEG
                // bytes exist.
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);

                final byte[] bitmapData = bos.toByteArray();
                final FileOutputStream fos = new FileOutputStream(bmpFile);

                fos.write(bitmapData);
                fos.flush();
                fos.close();

                final String uploadPath = bmpFile.getPath();

                AppLogger.debug(logTag, "uploadPhoto: " + mProfileId + ", " + uploadPath + ", " + caption);

                final PhotoUploadRequestEvent photoRequestEvent = new PhotoUploadRequestEvent(photoUploadState.getLabel(), mProfileId, uploadPath, caption);
                org.greenrobot.eventbus.EventBus.getDefault().post(photoRequestEvent);
            } catch (IOException e) {
                Toast.makeText(getActivity(), getString(R.string.myprofile_upload_failed), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.myprofile_upload_select), Toast.LENGTH_LONG).show();
            AppLogger.info(logTag, "uploadPhoto: No bitmap to upload");
        }
    }

    /**
     * Shows each upload option label in text1 of upload_list_item and reuses convertView when
     * given; a null label or missing text view leaves the row as inflated.
     */
    private class UploadListAdapter extends ArrayAdapter<String> {
        public UploadListAdapter(Context context, int resource, List<String> items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            if (v == null) {
                LayoutInflater vi;
                vi = LayoutInflater.from(getContext());
                v = vi.inflate(R.layout.upload_list_item, null);
            }

            String item = getItem(position);

            if (item != null) {
                TextView itemName = (TextView) v.findViewById(R.id.text1);

                if (itemName != null) {
                    itemName.setText(item);
                }
            }
            return v;
        }
    }
}
