/*
 * Binds DailyProfileFragment's annotated fields to views found by id in the inflated layout, and
 * routes four taps to the fragment's methods through DebouncingOnClickListener instances passed to
 * j.a. The four tap views are kept in fields so unbind can clear their listeners. The findRequired
 * calls throw when an id is missing or the view has the wrong type, and the field description
 * appears in the message. unbind may run only once: a second call throws because target is already
 * null.
 */
package com.zentafen.matchlocal.flows.dailymatches;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMeView;
import com.zentafen.matchlocal.flows.profile.ProfileAboutMyDateView;
import com.zentafen.matchlocal.flows.profile.ProfileBucketListView;
import com.zentafen.matchlocal.flows.profile.ProfileInterestsView;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.matchlatam.femmeapp.R;

public class DailyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as
   * cleared.
   */
  private DailyProfileFragment target;

  /**
   * Each of these holds a view that has a tap handler, so unbind can remove the handler and drop
   * the reference.
   */
  private View profileImageView;

  private View likeButtonView;

  private View dislikeButtonView;

  private View requestPhotoEmailView;

  public DailyProfileFragment_ViewBinding(final DailyProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", ExpandableTextView.class);
    target.mEssayContainer = Utils.findRequiredViewAsType(source, R.id.essayContainer, "field 'mEssayContainer'", ViewGroup.class);
    target.mNoPictureContainer = Utils.findRequiredViewAsType(source, R.id.noPictureContainer, "field 'mNoPictureContainer'", ViewGroup.class);
    // This view both fills mDailyProfileImage and routes its taps to profilePhotoClicked, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.dailyMatchProfileImage, "field 'mDailyProfileImage' and method 'profilePhotoClicked'");
    target.mDailyProfileImage = Utils.castView(view, R.id.dailyMatchProfileImage, "field 'mDailyProfileImage'", ImageView.class);
    profileImageView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.profilePhotoClicked();
      }
    });
    target.mRequestPicture = Utils.findRequiredViewAsType(source, R.id.tvRequestPicture, "field 'mRequestPicture'", TextView.class);
    target.mMatchesCount = Utils.findRequiredViewAsType(source, R.id.matchesCount, "field 'mMatchesCount'", TextView.class);
    target.mProfileEssayTitle = Utils.findRequiredViewAsType(source, R.id.profile_essay_title, "field 'mProfileEssayTitle'", TextView.class);
    target.mProfileAboutMeView = Utils.findRequiredViewAsType(source, R.id.profile_about_me_view, "field 'mProfileAboutMeView'", ProfileAboutMeView.class);
    target.mProfileBucketListView = Utils.findRequiredViewAsType(source, R.id.profile_bucket_list_view, "field 'mProfileBucketListView'", ProfileBucketListView.class);
    target.mProfileInterestsView = Utils.findRequiredViewAsType(source, R.id.profile_interests_view, "field 'mProfileInterestsView'", ProfileInterestsView.class);
    target.mProfileAboutMyDateView = Utils.findRequiredViewAsType(source, R.id.profile_about_my_date_view, "field 'mProfileAboutMyDateView'", ProfileAboutMyDateView.class);
    // The dislike button follows the same lookup, cast and tap order as the profile image.
    view = Utils.findRequiredView(source, R.id.fabDisLike, "field 'mDislikeButton' and method 'onDisliked'");
    target.mDislikeButton = Utils.castView(view, R.id.fabDisLike, "field 'mDislikeButton'", Button.class);
    dislikeButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDisliked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabLike, "field 'mLikeButton' and method 'onLiked'");
    target.mLikeButton = Utils.castView(view, R.id.fabLike, "field 'mLikeButton'", Button.class);
    likeButtonView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLiked();
      }
    });
    target.mProfileAgeCity = Utils.findRequiredViewAsType(source, R.id.txtProfileAgeCity, "field 'mProfileAgeCity'", TextView.class);
    target.mProfileHandle = Utils.findRequiredViewAsType(source, R.id.txtProfileHandle, "field 'mProfileHandle'", TextView.class);
    target.mProfileOnlineStatus = Utils.findRequiredViewAsType(source, R.id.txtProfileOnlineStatus, "field 'mProfileOnlineStatus'", TextView.class);
    target.mProfileOnlineStatusIcon = Utils.findRequiredViewAsType(source, R.id.profileOnlineIcon, "field 'mProfileOnlineStatusIcon'", ImageView.class);
    target.mProfileAgeHandleContainer = Utils.findRequiredViewAsType(source, R.id.profileAgeHandleContainer, "field 'mProfileAgeHandleContainer'", ViewGroup.class);
    target.mStoryCardStub = Utils.findRequiredViewAsType(source, R.id.viewstub_daily_profile_story_card, "field 'mStoryCardStub'", ViewStub.class);
    // This view fills no field; it is only looked up so taps can reach emailIconClicked.
    view = Utils.findRequiredView(source, R.id.send_request_photo_email, "method 'emailIconClicked'");
    requestPhotoEmailView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emailIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailyProfileFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from keeping the old view tree after the view
    // is destroyed.
    target.mDescription = null;
    target.mEssayContainer = null;
    target.mNoPictureContainer = null;
    target.mDailyProfileImage = null;
    target.mRequestPicture = null;
    target.mMatchesCount = null;
    target.mProfileEssayTitle = null;
    target.mProfileAboutMeView = null;
    target.mProfileBucketListView = null;
    target.mProfileInterestsView = null;
    target.mProfileAboutMyDateView = null;
    target.mDislikeButton = null;
    target.mLikeButton = null;
    target.mProfileAgeCity = null;
    target.mProfileHandle = null;
    target.mProfileOnlineStatus = null;
    target.mProfileOnlineStatusIcon = null;
    target.mProfileAgeHandleContainer = null;
    target.mStoryCardStub = null;

    // Each stored view has its tap listener set to null before the reference is dropped.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
    dislikeButtonView.setOnClickListener(null);
    dislikeButtonView = null;
    requestPhotoEmailView.setOnClickListener(null);
    requestPhotoEmailView = null;
  }
}
