/*
 * Wires a MyProfileActivity to its inflated layout. The constructor looks up each required view by
 * id in source, casts it to the field's type and stores it straight into the activity's fields. It
 * then hands debounced click handlers that call back into the activity to j.a, for the stories,
 * add-photo, Latam add-photo and edit-profile views. Those four views are kept in fields so that
 * unbind can pass a null listener for each and drop every reference. The activity and its views
 * stay referenced from this object until unbind runs, and unbind may run only once.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMeView;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMyDateView;
import com.zentafen.matchlocal.flows.profile.ProfileBucketListView;
import com.zentafen.matchlocal.flows.profile.ProfileInterestsView;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.matchlatam.femmeapp.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is also how it detects a
   * second call.
   */
  private MyProfileActivity target;

  /**
   * Kept here because unbind nulls the activity's fields first; addPhotoView, latamAddPhotoView
   * and editProfileView have no activity field at all, so these are the only handles on them.
   */
  private View storiesFabView;
  private View addPhotoView;
  private View latamAddPhotoView;
  private View editProfileView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click handler, so the same view can be cast into a
    // field and saved for unbind.
    View view;
    // Each lookup throws IllegalStateException when the id is missing from source, naming the
    // field from the quoted description; a widget of the wrong type also fails here, so layout and
    // field types must agree.
    target.mPhotosViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profilePhotosViewPager, "field 'mPhotosViewPager'", ViewPager.class);
    target.mIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.photosViewPagerIndicator, "field 'mIndicator'", TextView.class);
    target.mOwnWordsRecyclerViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ownWordsRecyclerView, "field 'mOwnWordsRecyclerViewPager'", RecyclerView.class);
    target.mDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", ExpandableTextView.class);
    target.mHeaderHandleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileHandleText, "field 'mHeaderHandleTextView'", TextView.class);
    target.mHeaderAgeCityTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileAgeCityText, "field 'mHeaderAgeCityTextView'", TextView.class);
    target.mProfileHeaderThumbnail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileHeaderThumbnail, "field 'mProfileHeaderThumbnail'", ImageView.class);
    target.mMyProfileHeaderContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.myProfileHeaderContainer, "field 'mMyProfileHeaderContainer'", ViewGroup.class);
    target.mEssayContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.essayContainer, "field 'mEssayContainer'", ViewGroup.class);
    target.mNoPictureContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.noPictureContainer, "field 'mNoPictureContainer'", ViewGroup.class);
    target.matchNoPhotoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.matchNoPhotoView, "field 'matchNoPhotoView'", ViewGroup.class);
    target.matchLatamNoPhotoView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.matchLatamNoPhotoView, "field 'matchLatamNoPhotoView'", ViewGroup.class);
    target.mRequestPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvRequestPicture, "field 'mRequestPicture'", TextView.class);
    target.mCoordinatorLayoutView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.snackbar_position, "field 'mCoordinatorLayoutView'", CoordinatorLayout.class);
    target.mProfileAboutMeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_about_me_view, "field 'mProfileAboutMeView'", ProfileAboutMeView.class);
    target.mProfileBucketListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_bucket_list_view, "field 'mProfileBucketListView'", ProfileBucketListView.class);
    target.mProfileInterestsView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_interests_view, "field 'mProfileInterestsView'", ProfileInterestsView.class);
    target.mProfileAboutMyDateView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_about_my_date_view, "field 'mProfileAboutMyDateView'", ProfileAboutMyDateView.class);
    target.mProfileNestedScrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_nested_scrollview, "field 'mProfileNestedScrollView'", NestedScrollView.class);
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProfileEssayTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profile_essay_title, "field 'mProfileEssayTitle'", TextView.class);
    // The only view stored without a cast; findRequiredView returns a plain View, so the field
    // must be typed View or a supertype.
    target.mReportRemoveBlockLayoutBottomSpace = butterknife.internal.Utils.findRequiredView(source, R.id.report_remove_block_layout_bottom_space, "field 'mReportRemoveBlockLayoutBottomSpace'");
    target.mHeaderOnlineIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.headerOnlineIcon, "field 'mHeaderOnlineIcon'", ImageView.class);
    target.mProfileAgeCity = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtProfileAgeCity, "field 'mProfileAgeCity'", TextView.class);
    target.mProfileHandle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtProfileHandle, "field 'mProfileHandle'", TextView.class);
    target.mProfileOnlineStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtProfileOnlineStatus, "field 'mProfileOnlineStatus'", TextView.class);
    target.mProfileOnlineStatusIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileOnlineIcon, "field 'mProfileOnlineStatusIcon'", ImageView.class);
    target.mPhotoIndicatorContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.photoIndicatorContainer, "field 'mPhotoIndicatorContainer'", ViewGroup.class);
    target.mProfileAgeHandleContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.profileAgeHandleContainer, "field 'mProfileAgeHandleContainer'", ViewGroup.class);
    // The description names both the field and the click method, so a missing id reports both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.match_stories_fab, "field 'mMatchStoriesFab' and method 'storiesFabClicked'");
    // castView throws IllegalStateException if the layout uses anything other than a
    // FloatingActionButton under this id.
    target.mMatchStoriesFab = butterknife.internal.Utils.castView(view, R.id.match_stories_fab, "field 'mMatchStoriesFab'", FloatingActionButton.class);
    storiesFabView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it has re-enabled
    // itself after the previous one, so rapid double taps reach the activity once.
    j.a(view, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // storiesFabClicked takes no argument, unlike the other three handlers, which receive the
        // clicked view as p0.
        target.storiesFabClicked();
      }
    });
    // Stored as ViewStub objects, not as their inflated content.
    target.mMyStoryStub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewstub_myprofile_story_card, "field 'mMyStoryStub'", ViewStub.class);
    target.mMyStoryPendingStub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewstub_myprofile_story_pending_card, "field 'mMyStoryPendingStub'", ViewStub.class);
    // Bound only for its click method; no activity field receives this view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.addPhotoFab, "method 'onAddPhotoClicked'");
    addPhotoView = view;
    j.a(view, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.latam_add_photo, "method 'onLatamAddPhotoClicked'");
    latamAddPhotoView = view;
    j.a(view, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLatamAddPhotoClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.editProfile, "method 'onEditProfileClicked'");
    editProfileView = view;
    j.a(view, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the activity.
    MyProfileActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException until views
    // are bound again.
    target.mPhotosViewPager = null;
    target.mIndicator = null;
    target.mOwnWordsRecyclerViewPager = null;
    target.mDescription = null;
    target.mHeaderHandleTextView = null;
    target.mHeaderAgeCityTextView = null;
    target.mProfileHeaderThumbnail = null;
    target.mMyProfileHeaderContainer = null;
    target.mEssayContainer = null;
    target.mNoPictureContainer = null;
    target.matchNoPhotoView = null;
    target.matchLatamNoPhotoView = null;
    target.mRequestPicture = null;
    target.mCoordinatorLayoutView = null;
    target.mProfileAboutMeView = null;
    target.mProfileBucketListView = null;
    target.mProfileInterestsView = null;
    target.mProfileAboutMyDateView = null;
    target.mProfileNestedScrollView = null;
    target.mToolbar = null;
    target.mProfileEssayTitle = null;
    target.mReportRemoveBlockLayoutBottomSpace = null;
    target.mHeaderOnlineIcon = null;
    target.mProfileAgeCity = null;
    target.mProfileHandle = null;
    target.mProfileOnlineStatus = null;
    target.mProfileOnlineStatusIcon = null;
    target.mPhotoIndicatorContainer = null;
    target.mProfileAgeHandleContainer = null;
    target.mMatchStoriesFab = null;
    target.mMyStoryStub = null;
    target.mMyStoryPendingStub = null;

    // Passes a null listener to j.a for each saved view, then drops the saved reference; the
    // target check above ensures this runs once.
    j.a(storiesFabView, (View.OnClickListener) null);
    storiesFabView = null;
    j.a(addPhotoView, (View.OnClickListener) null);
    addPhotoView = null;
    j.a(latamAddPhotoView, (View.OnClickListener) null);
    latamAddPhotoView = null;
    j.a(editProfileView, (View.OnClickListener) null);
    editProfileView = null;
  }
}
