package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.networklib.model.MissedConnection;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserProfile;
import com.zentafen.android.networklib.model.UserStories;
import com.zentafen.android.networklib.util.ProfileTextBuilder;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.FavoriteRequestEvent;
import com.zentafen.matchlocal.events.FavoriteResponseEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.MoreLikeThisRequestEvent;
import com.zentafen.matchlocal.events.MoreLikeThisResponseEvent;
import com.zentafen.matchlocal.events.PhotosRequestEvent;
import com.zentafen.matchlocal.events.PhotosResponseEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.events.WinkRequestEvent;
import com.zentafen.matchlocal.events.WinkResponseEvent;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.photogallery.GalleryActivity;
import com.zentafen.matchlocal.flows.photogallery.ProfileData;
import com.zentafen.matchlocal.flows.profile.addon.ProfileAddOnView;
import com.zentafen.matchlocal.flows.profile.addon.ProfileAddonCard;
import com.zentafen.matchlocal.flows.profile.addon.matchme.MatchMeCard;
import com.zentafen.matchlocal.flows.profile.addon.matchme.StatusType;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneCard;
import com.zentafen.matchlocal.flows.profile.addon.matchphone.MatchPhoneStatus;
import com.zentafen.matchlocal.flows.subscription.PrivateModePurchaseActivity;
import com.zentafen.matchlocal.flows.tutorials.CloseTheLoopMatchDialogFragment;
import com.zentafen.matchlocal.flows.tutorials.MatchMeTutorialDialogFragment;
import com.zentafen.matchlocal.flows.tutorials.MatchPhoneTutorialDialogFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.zentafen.matchlocal.widget.ProfileToolbar;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Another member's profile: photos, essay, details, interests, bucket list, stories, add-on cards
 * and the like, favorite, wink and message buttons. The member is given by plain id or by
 * encrypted id; every start method below ends in one of those two.
 */
public class ProfileActivity extends MatchActivity implements MoreLikeThisAdapter.MoreLikeThisListener,
        CloseTheLoopMatchDialogFragment.CloseTheLoopMatchListener {

    private static final String LOG_TAG = ProfileActivity.class.getSimpleName();

    private static final String EXTRA_PROFILE_ID = "PROFILE_ID";
    private static final String EXTRA_ENCRYPTED_ID = "ENCRYPTED_PROFILE_ID";
    private static final String EXTRA_PRIMARY_LIKED = "PRIMARY_LIKED";
    private static final String EXTRA_CLOSE_THE_LOOP_STATUS = "CLOSE_THE_LOOP_STATUS";
    private static final String EXTRA_CLOSE_THE_LOOP_IDS = "CLOSE_THE_LOOP_IDS";
    private static final String EXTRA_CROSSED_PATHS = "CROSSED_PATHS";
    private static final String EXTRA_CROSSED_AT = "CROSSED_AT";

    private static final int REQUEST_REPORT = 701;
    private static final int REQUEST_GALLERY = 702;

    ViewPager mPhotosViewPager;
    TextView mIndicator;
    RecyclerView mOwnWordsRecyclerViewPager;
    ExpandableTextView mDescription;
    TextView mHeaderHandleTextView;
    TextView mHeaderAgeCityTextView;
    ImageView mProfileHeaderThumbnail;
    ViewGroup mEssayContainer;
    ViewGroup mNoPictureContainer;
    TextView mRequestPicture;
    ProfileAboutMeView mProfileAboutMeView;
    ProfileBucketListView mProfileBucketListView;
    CardView mPrivateModeCardView1;
    ImageView mPrivateModeImage1;
    TextView mPrivateModeTextView1;
    CardView mPrivateModeCardView2;
    ImageView mPrivateModeImage2;
    TextView mPrivateModeTextView2;
    ProfileInterestsView mProfileInterestsView;
    ProfileAboutMyDateView mProfileAboutMyDateView;
    FloatingActionButton mFabLikeOrClose;
    FloatingActionButton mFabFavorite;
    FloatingActionButton mEmail;
    FloatingActionButton mFabWink;
    View mReportRemoveBlockLayoutBottomSpace;
    TextView mProfileHeaderMoreLikeThisTitle;
    TextView mProfileEssayTitle;
    LinearLayout mMoreLikeThisSection;
    TextView mMoreLikeThisTitle;
    RecyclerView mMoreLikeThisRecyclerView;
    NestedScrollView mProfileNestedScrollView;
    ProfileToolbar mToolbar;
    ImageView mHeaderOnlineIcon;
    TextView mProfileAgeCity;
    TextView mProfileHandle;
    TextView mProfileOnlineStatus;
    ImageView mProfileOnlineStatusIcon;
    ViewGroup mPhotoIndicatorContainer;
    ViewGroup mProfileAgeHandleContainer;
    ViewStub mCloseTheLoopViewStub;
    CardView mMissedConnectionCardView;
    ImageView mMapImageView;
    TextView mHowManyTimePathCrossed;
    TextView mKnownLocation;
    View mProfileImage;
    ViewStub mStoryCardStub;
    ProfileAddOnView mProfileAddOnView;

    private int mProfileId;
    private String mEncryptedId;
    private Profile mProfile;
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    private boolean mPrimaryLiked;
    private int mCloseTheLoopStatus;
    private ArrayList<Integer> mCloseTheLoopIds;
    private VideoCardView mStoryCardView;
    private MatchPhoneCard mMatchPhoneCard;

    public static void startProfileById(Context context, int profileId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        context.startActivity(intent);
    }

    /**
     * Callers that hold a member id as text (list tags) use this form; it is an encrypted id.
     */
    public static void startProfileById(Context context, String userId) {
        startProfileByEncryptedId(context, userId);
    }

    public static void startProfileByEncryptedId(Context context, String encryptedId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_ENCRYPTED_ID, encryptedId);
        context.startActivity(intent);
    }

    public static void start(Context context, int profileId) {
        startProfileById(context, profileId);
    }

    public static void launch(Context context, int profileId) {
        startProfileById(context, profileId);
    }

    /**
     * primaryLiked shows the like button as already used for the primary photo.
     */
    public static void startProfileWithPrimaryLiked(Context context, int profileId, boolean primaryLiked) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        intent.putExtra(EXTRA_PRIMARY_LIKED, primaryLiked);
        context.startActivity(intent);
    }

    /**
     * Opens the first profile of a close-the-loop run; the remaining ids travel along for the
     * celebration card.
     */
    public static void startProfileForCloseTheLoop(Context context, int userId, int closeTheLoopStatus, ArrayList<Integer> profileIds) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_PROFILE_ID, userId);
        intent.putExtra(EXTRA_CLOSE_THE_LOOP_STATUS, closeTheLoopStatus);
        intent.putIntegerArrayListExtra(EXTRA_CLOSE_THE_LOOP_IDS, profileIds);
        context.startActivity(intent);
    }

    public static void startProfileFromMissedConnection(Context context, MissedConnection.Item item) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_ENCRYPTED_ID, item.getUserId());
        intent.putExtra(EXTRA_PRIMARY_LIKED, item.isPrimaryPhotoLiked());
        // The item itself is an inner class of a non-serializable response, so only its values travel.
        intent.putExtra(EXTRA_CROSSED_PATHS, item.getFlyByCount() == null ? 0 : item.getFlyByCount());
        intent.putExtra(EXTRA_CROSSED_AT, item.getFlybyOn());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_profile);
        TrackingManager.trackAction("_ProfileScreen");

        mProfileId = getIntent().getIntExtra(EXTRA_PROFILE_ID, 0);
        mEncryptedId = getIntent().getStringExtra(EXTRA_ENCRYPTED_ID);
        mPrimaryLiked = getIntent().getBooleanExtra(EXTRA_PRIMARY_LIKED, false);
        mCloseTheLoopStatus = getIntent().getIntExtra(EXTRA_CLOSE_THE_LOOP_STATUS, 0);
        mCloseTheLoopIds = getIntent().getIntegerArrayListExtra(EXTRA_CLOSE_THE_LOOP_IDS);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        mOwnWordsRecyclerViewPager.setLayoutManager(new LinearLayoutManager(this));
        mMoreLikeThisRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPhotosViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setText(String.format("%d/%d", position + 1, mPhotos.size()));
            }
        });
        updateLikeButton();
        bindMissedConnection();

        if (savedInstanceState != null && savedInstanceState.getSerializable("PROFILE") != null) {
            mProfile = (Profile) savedInstanceState.getSerializable("PROFILE");
            bindProfileDetails();
            requestPhotos();
        } else {
            requestProfile();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mProfile != null) {
            outState.putSerializable("PROFILE", mProfile);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        TrackingManager.popViewId();
        if (mMatchPhoneCard != null) {
            eventBus.unregister(mMatchPhoneCard);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_report_profile) {
            if (mProfile != null) {
                ReportConcernActivity.start(this, mProfile, REQUEST_REPORT);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestProfile() {
        setProgressVisible(true);
        if (!TextUtils.isEmpty(mEncryptedId)) {
            eventBus.post(new ProfileRequestEvent(mEncryptedId, true));
        } else {
            eventBus.post(new ProfileRequestEvent(mProfileId, true));
        }
    }

    private void requestPhotos() {
        eventBus.post(new PhotosRequestEvent(mProfile.getEncryptedUserId(), mProfile.getPhotoID()));
    }

    /**
     * Only the response to this screen's own request is used: the same plain id, or the same
     * encrypted id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileResponseEvent response) {
        boolean mine = TextUtils.isEmpty(mEncryptedId)
                ? response.getRequestedUsername() == null && response.getRequestedProfileId() == mProfileId
                : mEncryptedId.equals(response.getRequestedUsername());
        if (!mine) {
            return;
        }
        setProgressVisible(false);
        Profile profile = response.getFirstProfile();
        if (profile == null) {
            Toast.makeText(this, R.string.text_profile_unavailable_message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mProfile = profile;
        mProfileId = profile.getUserId();
        bindProfileDetails();
        requestPhotos();
        eventBus.post(new MoreLikeThisRequestEvent(profile.getEncryptedUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotosResponseEvent response) {
        if (mProfile != null && mProfile.getEncryptedUserId() != null
                && mProfile.getEncryptedUserId().equals(response.getUserId()) && response.getPhotos() != null) {
            mPhotos = response.getPhotos();
            showProfilePhotos();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoreLikeThisResponseEvent response) {
        List<UserProfile> matches = response.getMatches();
        if (matches == null || matches.isEmpty()) {
            mMoreLikeThisSection.setVisibility(View.GONE);
            return;
        }
        mMoreLikeThisSection.setVisibility(View.VISIBLE);
        mMoreLikeThisRecyclerView.setAdapter(new MoreLikeThisAdapter(this, this, matches));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavoriteResponseEvent response) {
        if (response.isSuccess() && mProfile != null) {
            mFabFavorite.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WinkResponseEvent response) {
        if (!TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the full-screen gallery at the tapped photo. Tags that match no photo are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoClickedEvent event) {
        int selectedIndex = -1;
        for (int i = 0; i < mPhotos.size(); i++) {
            if (mPhotos.get(i).getPhotoUrl() != null && mPhotos.get(i).getPhotoUrl().equals(event.getTag())) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex == -1 || mProfile == null) {
            return;
        }
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("PROFILE", new ProfileData(mProfile.getHandle(), mProfile.getImageUrl(), mProfile.getEncryptedUserId()));
        intent.putExtra("PHOTOS", mPhotos);
        intent.putExtra("SELECTED_INDEX", selectedIndex);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The gallery reports whether the primary photo was liked there, which the like button shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("IS_PRIMARY_PHOTO_LIKED", false)) {
            mPrimaryLiked = true;
            updateLikeButton();
        }
    }

    @Override
    public void onItemSelected(UserProfile item) {
        startProfileByEncryptedId(this, item.getUserId());
    }

    private void bindProfileDetails() {
        mProfileAboutMeView.setProfile(this, mProfile);
        mProfileBucketListView.setProfile(this, mProfile);
        mProfileInterestsView.setProfile(this, mProfile, getSupportFragmentManager(), false);
        mProfileAboutMyDateView.setProfile(this, mProfile);

        ArrayList<Pair<String, String>> ownWords = ProfileTextBuilder.getOwnWordPairs(mProfile, this);
        if (!ownWords.isEmpty()) {
            mOwnWordsRecyclerViewPager.setVisibility(View.VISIBLE);
            mOwnWordsRecyclerViewPager.setAdapter(new OwnWordsRecyclerAdapter(ownWords));
        }

        String handle = mProfile.getHandle();
        String essay = mProfile.getEssayText();
        if (!TextUtils.isEmpty(essay) && !"null".equalsIgnoreCase(essay)) {
            mDescription.setText(essay);
            mProfileEssayTitle.setText("Male".equals(mProfile.getGender()) ? R.string.his_summary : R.string.her_summary);
            mEssayContainer.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(handle)) {
            mHeaderHandleTextView.setText(handle);
            mProfileHandle.setText(handle);
        }
        String ageCity = TextUtils.isEmpty(mProfile.getStateAbv())
                ? String.format("%d, %s", mProfile.getAge(), mProfile.getCityName())
                : String.format("%d, %s, %s", mProfile.getAge(), mProfile.getCityName(), mProfile.getStateAbv());
        mHeaderAgeCityTextView.setText(ageCity);
        mProfileAgeCity.setText(ageCity);
        mProfileAgeHandleContainer.setVisibility(View.VISIBLE);

        updateOnlineStatus(mProfile.getDaysAgo());
        ImageUtils.loadSmallThumbnail(mProfile.getImageUrl(), mProfileHeaderThumbnail, this);
        mFabFavorite.setEnabled(!mProfile.isFavorite());

        bindStory();
        bindAddOnCards();
    }

    private void showProfilePhotos() {
        if (mPhotos.isEmpty()) {
            mPhotosViewPager.setVisibility(View.GONE);
            mPhotoIndicatorContainer.setVisibility(View.GONE);
            mNoPictureContainer.setVisibility(View.VISIBLE);
            mRequestPicture.setText(String.format(getString(R.string.request_photo), mProfile.getHandle()));
        } else {
            mNoPictureContainer.setVisibility(View.GONE);
            mPhotosViewPager.setVisibility(View.VISIBLE);
            mPhotosViewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), mPhotos));
            mPhotoIndicatorContainer.setVisibility(View.VISIBLE);
            mIndicator.setText(String.format("%d/%d", mPhotosViewPager.getCurrentItem() + 1, mPhotos.size()));
        }
    }

    private void bindStory() {
        UserStories stories = mProfile.getUserStories();
        if (mStoryCardView == null && AbTestManager.isMatchStories() && stories != null
                && stories.getItems() != null && !stories.getItems().isEmpty()) {
            mStoryCardView = new VideoCardView(mStoryCardStub.inflate(), mProfile, this, false);
            mStoryCardView.bindStory(stories.getItems().get(0), "Male".equals(mProfile.getGender()));
        }
    }

    /**
     * Match Me and Match Phone cards, each under its own A/B test and only for a status the card
     * knows; each card's tutorial shows when its status offers the add-on.
     */
    private void bindAddOnCards() {
        List<ProfileAddonCard> cards = new ArrayList<>();
        int mainProfileId = CurrentUser.getProfileId();
        if (AbTestManager.isMatchMe() && !TextUtils.isEmpty(mProfile.getMatchMeStatus())) {
            StatusType status = StatusType.fromLabel(mProfile.getMatchMeStatus());
            if (status != StatusType.NOTELIGIBLE) {
                cards.add(new MatchMeCard(status, mainProfileId, this, mProfile));
            }
            if (MatchMeTutorialDialogFragment.shouldShow(status)) {
                MatchMeTutorialDialogFragment.show(getSupportFragmentManager(), mProfile);
            }
        }
        if (AbTestManager.isMatchPhone() && !TextUtils.isEmpty(mProfile.getMatchPhoneStatus()) && mMatchPhoneCard == null) {
            MatchPhoneStatus phoneStatus = MatchPhoneStatus.fromLabel(mProfile.getMatchPhoneStatus());
            // The card asks for the account on creation and listens for the answer.
            mMatchPhoneCard = new MatchPhoneCard(phoneStatus, mainProfileId, this, mProfile);
            eventBus.register(mMatchPhoneCard);
            if (MatchPhoneCard.isAvailable(phoneStatus)) {
                MatchPhoneTutorialDialogFragment.display(getSupportFragmentManager());
            }
        }
        if (mMatchPhoneCard != null) {
            cards.add(mMatchPhoneCard);
        }
        mProfileAddOnView.setCards(cards);
    }

    private void bindMissedConnection() {
        if (!getIntent().hasExtra(EXTRA_CROSSED_PATHS)) {
            mMissedConnectionCardView.setVisibility(View.GONE);
            return;
        }
        mMissedConnectionCardView.setVisibility(View.VISIBLE);
        int count = getIntent().getIntExtra(EXTRA_CROSSED_PATHS, 0);
        mHowManyTimePathCrossed.setText(String.format(getString(R.string.missed_connection_path_crossed), count));
        mKnownLocation.setText(getIntent().getStringExtra(EXTRA_CROSSED_AT));
    }

    private void updateOnlineStatus(String daysAgo) {
        if (daysAgo == null) {
            daysAgo = "";
        }
        mProfileOnlineStatus.setText(daysAgo.replaceAll("!", ""));
        int icon = 0;
        if ("Online now!".equals(daysAgo) || "Active within 1 hour".equals(daysAgo) || "Active within 24 hours".equals(daysAgo)) {
            icon = R.drawable.ic_generic_online;
        } else if ("Active within 3 days".equals(daysAgo) || "Active within 5 days".equals(daysAgo)) {
            icon = R.drawable.ic_generic_was_active;
        }
        int visibility = icon == 0 ? View.GONE : View.VISIBLE;
        mProfileOnlineStatus.setVisibility(visibility);
        mProfileOnlineStatusIcon.setVisibility(visibility);
        mHeaderOnlineIcon.setVisibility(visibility);
        if (icon != 0) {
            mProfileOnlineStatusIcon.setImageResource(icon);
            mHeaderOnlineIcon.setImageResource(icon);
        }
    }

    private void updateLikeButton() {
        mFabLikeOrClose.setImageResource(mPrimaryLiked ? R.drawable.close_circle : R.drawable.m_heart_white);
    }

    /**
     * The heart likes the primary photo; once liked, the button turns into a cross that closes the
     * profile.
     */
    void onFabLikeOrCloseClicked() {
        if (mPrimaryLiked) {
            finish();
        } else if (mProfile != null) {
            TrackingManager.trackView("_ProfileScreen_LikePrimaryPhoto");
            eventBus.post(new LikePhotoRequestEvent(mProfile.getPrimaryPhotoGuid(), mProfile.getEncryptedUserId(), 0));
            mPrimaryLiked = true;
            updateLikeButton();
            if (mCloseTheLoopStatus != 0) {
                // In a close-the-loop run the other member already showed interest: a like is a match.
                CloseTheLoopMatchDialogFragment matchDialog = new CloseTheLoopMatchDialogFragment();
                matchDialog.setListener(this, mProfile);
                matchDialog.show(getSupportFragmentManager(), "CloseTheLoopMatchDialogFragment");
            }
        }
    }

    /**
     * "Not now" on the match dialog: on to the next member of the run.
     */
    @Override
    public void onAppForeground() {
        openNextInLoop();
    }

    /**
     * "Message" on the match dialog.
     */
    @Override
    public void onAppBackground() {
        CloseTheLoopMessageDialogWithFAB.create(mProfile).show(getSupportFragmentManager(), "CloseTheLoopMessageDialogWithFAB");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseTheLoopMessageSentEvent event) {
        openNextInLoop();
    }

    /**
     * Opens the next member of a close-the-loop run in place of this one; the run ends with the last.
     */
    private void openNextInLoop() {
        if (mCloseTheLoopIds != null && !mCloseTheLoopIds.isEmpty()) {
            ArrayList<Integer> rest = new ArrayList<>(mCloseTheLoopIds);
            int next = rest.remove(0);
            startProfileForCloseTheLoop(this, next, mCloseTheLoopStatus, rest);
        }
        finish();
    }

    /**
     * A long press always closes the profile.
     */
    boolean onFabHeartCrossLongClicked() {
        finish();
        return true;
    }

    void onFavoritesBtnClicked() {
        if (mProfile != null) {
            eventBus.post(new FavoriteRequestEvent(mProfile.getUserId(), "_ProfileScreen"));
        }
    }

    void onEmailBtnClicked() {
        if (mProfile != null) {
            MessagesActivity.start(this, ChatUser.fromProfile(mProfile));
        }
    }

    void onWinkBtnClicked() {
        if (mProfile != null) {
            eventBus.post(new WinkRequestEvent(mProfile.getUserId(), null));
        }
    }

    void onPrivateModeClicked() {
        startActivity(new Intent(this, PrivateModePurchaseActivity.class));
    }

    void onRequestPhotoEmail() {
        onEmailBtnClicked();
    }
}
