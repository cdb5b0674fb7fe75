/*
 * Shows one profile's photos either as a swipeable pager or as a grid, and lets the user switch
 * between them. The subclass fills profile, photos and currentIndex in readArguments, which
 * onCreate calls after the layout is bound; onAppForeground then builds the pager and the grid
 * from those fields and sets the title. Photo actions update local state where needed and post
 * request events on EventBus. The matching @Subscribe handlers react to the response events,
 * usually by redrawing the pager and posting a sticky ProfileRefreshEvent. The photos list,
 * profile and currentIndex are shared by the views, the title and the event handlers.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.AddOrEditPhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.AddOrEditPhotoCaptionResponseEvent;
import com.zentafen.matchlocal.events.CommentOnPhotoRequestEvent;
import com.zentafen.matchlocal.events.CommentOnPhotoResponseEvent;
import com.zentafen.matchlocal.events.DeletePhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoCaptionResponseEvent;
import com.zentafen.matchlocal.events.DeletePhotoRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoResponseEvent;
import com.zentafen.matchlocal.events.LikePhotoRequestEvent;
import com.zentafen.matchlocal.events.LikePhotoResponseEvent;
import com.zentafen.matchlocal.events.ProfileRefreshEvent;
import com.zentafen.matchlocal.events.SetPrimaryPhotoRequestEvent;
import com.zentafen.matchlocal.events.SetPrimaryPhotoResponseEvent;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.ViewPagerWithSafeZoom;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseGalleryActivity extends MatchActivity implements PhotoFragment.PhotoActionListener, PhotosGridAdapter.OnPhotoClickListener {
    private static final String TAG = BaseGalleryActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mMatchToolbar;
    @BindView(R.id.viewpager)
    ViewPagerWithSafeZoom mViewPager;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PhotosPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    protected ProfileData profile;
    /**
     * Must be non-null before onAppForeground, since the pager, the grid and the title all read
     * its size or contents.
     */
    protected ArrayList<Photo> photos;
    /**
     * Set to -1 when no index is given; setupViewPager replaces it with 0, and page changes update
     * it afterwards.
     */
    protected int currentIndex = -1;
    /**
     * Returned to the caller in the result intent but not assigned anywhere in this class.
     */
    protected boolean primaryPhotoLiked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_gallery);
        setSupportActionBar(mMatchToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // Runs after setContentViewWithButterKnife, so subclasses may already use the bound views.
        readArguments(savedInstanceState);
    }

    abstract void readArguments(Bundle savedInstanceState);

    /**
     * Both adapters are rebuilt from scratch, which lets this method run again after the photos
     * list is reordered.
     */
    protected void onAppForeground() {
        setupViewPager();
        setupGrid();
        getDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored under the same PROFILE and PHOTOS keys used by the launching intent;
        // GalleryActivity itself reads only the intent.
        if (profile != null) {
            savedInstanceState.putSerializable("PROFILE", profile);
        }
        if (photos != null) {
            savedInstanceState.putSerializable("PHOTOS", photos);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingManager.trackAction("_GalleryScreen");
    }

    @Override
    public void onBackPressed() {
        // From the grid, back returns to the full-screen pager at the current photo instead of
        // leaving.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            onPhotoClicked(currentIndex);
        } else {
            // super.onBackPressed is not called, so leaving happens only through finish in
            // trackSessionStart after the result has been set.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("IS_PRIMARY_PHOTO_LIKED", primaryPhotoLiked);
            setResult(RESULT_OK, returnIntent);
            trackSessionStart();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The grid action appears only in pager mode with at least two photos. The view toggles
        // call invalidateOptionsMenu so that this check runs again.
        if (mViewPager != null && mViewPager.getVisibility() == View.VISIBLE && photos != null && photos.size() > 1) {
            getMenuInflater().inflate(R.menu.menu_gallery, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_grid:
                onAppBackground();
                break;
            // The up button goes through onBackPressed so that it also returns to the pager or
            // sets the result.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops the tracked view id and then finishes the activity; every path in this class that
     * closes the gallery goes through here.
     */
    private void trackSessionStart() {
        TrackingManager.popViewId();
        finish();
    }

    // Show grid view
    public void onAppBackground() {
        // Scrolls the grid to currentIndex so the photo last seen in the pager is in view.
        AppLogger.debug(TAG, "onShowGridClicked");

        mRecyclerView.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mRecyclerView.scrollToPosition(currentIndex);
        invalidateOptionsMenu();
        getDialog();
    }

    // Show full image view
    @Override
    public void onPhotoClicked(int position) {
        // Passing false jumps to the page without a scroll animation.
        AppLogger.debug(TAG, "onGridItemClicked: " + position);
        mRecyclerView.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(position, false);
        invalidateOptionsMenu();
        getDialog();
    }

    private void getDialog() {
        if (getSupportActionBar() != null) {
            if (mViewPager.getVisibility() == View.VISIBLE) {
                // In pager mode the title is a count. With currentIndex 2 and 5 photos, the format
                // gets 3 and 5; otherwise it shows the profile's display name.
                getSupportActionBar().setTitle(String.format(getString(R.string.photo_count), (currentIndex + 1), photos.size()));
            } else {
                getSupportActionBar().setTitle(profile.getDisplayName());
            }
        }
    }

    private void setupViewPager() {
        pagerAdapter = new PhotosPagerAdapter(getSupportFragmentManager(), photos, profile, this);
        mViewPager.setAdapter(pagerAdapter);

        // currentIndex is -1 when no index was given, and an out-of-range index is ignored. In
        // both cases the pager stays on its first page and currentIndex follows it.
        if (currentIndex >= 0 && currentIndex < photos.size()) {
            mViewPager.setCurrentItem(currentIndex);
        } else {
            currentIndex = 0;
        }

        // Removing the earlier listener keeps onPageSelected from firing twice per swipe once
        // onAppForeground has run a second time.
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                getDialog();
            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void setupGrid() {
        mRecyclerView.setHasFixedSize(false);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.numberOfViewMeColumns));
        mRecyclerView.setLayoutManager(mLayoutManager);
        PhotosGridAdapter adapter = new PhotosGridAdapter(this, this, photos, profile);
        mRecyclerView.setAdapter(adapter);
    }

    // Photo actions

    @Override
    public void onSetPrimary(Photo photo) {
        // Update profile data
        profile.setPrimaryPhotoUrl(photo.getPhotoUrl());

        // Update preferences
        Profile member = AppPreferences.getCurrentUserProfile();
        // The stored user profile and the local profile are updated before the server responds,
        // and they are not rolled back if the request fails.
        member.setImageUrl(photo.getPhotoUrl());
        AppPreferences.setCurrentUserProfile(member);

        EventBus.getDefault().post(new SetPrimaryPhotoRequestEvent(photo.getPhotoId()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SetPrimaryPhotoResponseEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(this, getString(R.string.primary_photo_changed), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
            String currentPrimaryPhotoUrl = AppPreferences.getCurrentUserProfile().getImageUrl();
            // Looks for the photo whose URL matches the stored primary image URL and moves it to
            // the front. For [A, B, C] with C primary, the list becomes [C, A, B] and currentIndex
            // becomes 0.
            for (Photo photo : photos) {
                if (currentPrimaryPhotoUrl != null && currentPrimaryPhotoUrl.equals(photo.getPhotoUrl())) {
                    int index = photos.indexOf(photo);
                    if (index > 0) {
                        AppLogger.debug(TAG, "Moving primary photo to first position: likes=" + photo.getLikesCount());
                        photos.remove(index);
                        photos.add(0, photo);
                        currentIndex = 0;

                        // The views are rebuilt because the adapters were built from the old
                        // order. The return ends the for-each loop, which would otherwise throw
                        // ConcurrentModificationException on its next step after the list was
                        // modified.
                        onAppForeground();
                        return;
                    }
                }
            }
        } else {
            AppLogger.info(TAG, "Failed to set primary photo");
        }
    }

    @Override
    public void onPhotoDeleteRequested(Photo photo) {
        Profile member = AppPreferences.getCurrentUserProfile();
        // If the deleted photo is the stored primary image, the cached image URL and the photo
        // upload time are cleared before the request is sent.
        if (member != null && photo != null && photo.getPhotoUrl().equals(member.getImageUrl())) {
            member.setImageUrl(null);
            AppPreferences.setCurrentUserProfile(member);
            AppPreferences.clearPhotoUploadTime();
        }
        EventBus.getDefault().post(new DeletePhotoRequestEvent(photo.getPhotoId()));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeletePhotoResponseEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(this, getString(R.string.photo_deleted), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
            // A successful delete closes the gallery without calling setResult.
            trackSessionStart();
        } else {
            AppLogger.info(TAG, "Failed to delete photo");
        }
    }

    @Override
    public void onLikeRequested(Photo photo) {
        TrackingManager.trackView("_Gallery_PhotoLikeClicked");
        // The photo is marked liked locally before the request is sent, so the pager can show it
        // right away.
        photo.setLikedByUser(true);
        EventBus.getDefault().post(new LikePhotoRequestEvent(photo.getPhotoImageId(), photo.getUserId(), 1));
        CoachingManager.incrementLikeCount();
        // Each getDefaultInstance is matched by close below. The write is wrapped in a transaction
        // because Realm objects can only be changed inside one.
        Realm realm = Realm.getDefaultInstance();
        // Finds the first cached search profile whose imageUrl equals this photo's URL and flags
        // its primary photo as liked.
        SearchProfile searchProfile = realm.where(SearchProfile.class).equalTo("imageUrl", photo.getPhotoUrl()).findFirst();
        if (searchProfile != null) {
            realm.beginTransaction();
            searchProfile.setLikedPrimaryPhoto(true);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * POSTING handlers run on the thread that posted the response. Because these handlers touch
     * views and show toasts, responses must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LikePhotoResponseEvent event) {
        if (event.isSuccess()) {
            AppLogger.debug(TAG, "Photo liked");
            // Redraws the pager pages so the liked state set in onLikeRequested is shown. The
            // sticky refresh event stays on the bus for subscribers that register later.
            pagerAdapter.notifyDataSetChanged();
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
        } else {
            AppLogger.info(TAG, "Failed to like photo");
        }
    }

    @Override
    public void onCaptionRequested(AddOrEditPhotoCaptionRequestEvent photoCaptionRequestEvent) {
        AppLogger.debug(TAG, "onAddOrEditPhotoCaption");
        // Caption add, edit and delete requests are built by the caller and only forwarded here;
        // the response handlers redraw the pager on success.
        EventBus.getDefault().post(photoCaptionRequestEvent);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddOrEditPhotoCaptionResponseEvent event) {
        if (event.isSuccess()) {
            AppLogger.debug(TAG, "Photo caption updated");
            pagerAdapter.notifyDataSetChanged();
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
        } else {
            AppLogger.info(TAG, "Failed to updated photo caption");
        }
    }

    @Override
    public void onCaptionDeleteRequested(DeletePhotoCaptionRequestEvent captionRequestEvent) {
        AppLogger.debug(TAG, "onDeletePhotoCaption");
        EventBus.getDefault().post(captionRequestEvent);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeletePhotoCaptionResponseEvent event) {
        if (event.isSuccess()) {
            AppLogger.debug(TAG, "Photo caption deleted");
            pagerAdapter.notifyDataSetChanged();
            EventBus.getDefault().postSticky(new ProfileRefreshEvent(true));
        } else {
            AppLogger.info(TAG, "Failed to delete photo caption");
        }
    }

    @Override
    public void onCommentSent(String memberId, String photoId, String commentText) {
        AppLogger.debug(TAG, "onAddPhotoComment: " + memberId + ", " + commentText + "," + photoId);
        // Comments are sent only for an active user, and the toast appears before any response
        // arrives. Other users are sent to the subscription screen and no request is posted.
        if (CurrentUser.isUserActive()) {
            EventBus.getDefault().post(new CommentOnPhotoRequestEvent(commentText, memberId, photoId, 2));

            Toast.makeText(this, getString(R.string.your_photo_comment_is_on_its_way), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, SubscriptionActivity.class));
        }

    }

    /**
     * The result is only logged; nothing on screen changes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CommentOnPhotoResponseEvent event) {
        if (event.isSuccess()) {
            AppLogger.debug(TAG, "Photo comment added successfully");
        } else {
            AppLogger.info(TAG, "Failed to add photo comment");
        }
    }
}
