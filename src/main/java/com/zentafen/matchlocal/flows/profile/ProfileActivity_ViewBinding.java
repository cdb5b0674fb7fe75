/*
 * Connects a ProfileActivity to the views of its layout. The constructor finds each required view
 * in the source hierarchy by id, casts it to the field's type, stores it on the target, and
 * attaches debounced click handlers that call the activity's methods. unbind undoes this once: it
 * nulls every target field, removes the click listeners through the saved views, and then drops
 * those views too. The seven private View fields exist so unbind can still reach the clickable
 * views after the target fields are cleared. A second unbind throws.
 */
package com.zentafen.matchlocal.flows.profile;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.profile.addon.ProfileAddOnView;
import com.zentafen.matchlocal.widget.ExpandableTextView;
import com.zentafen.matchlocal.widget.ProfileToolbar;
import com.matchlatam.femmeapp.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and a null value is the
     * signal that the bindings are already cleared.
     */
    private ProfileActivity target;

    /**
     * The clickable views are saved apart from the target's fields so unbind can remove their
     * listeners after nulling those fields. requestPhotoEmailView has no target field at all.
     */
    private View privateModeCard1View;
    private View privateModeCard2View;
    private View fabLikeOrCloseView;
    private View fabFavoriteView;
    private View fabEmailView;
    private View fabWinkView;
    private View requestPhotoEmailView;

    /**
     * source must already contain the activity's layout. Each lookup passes a description naming
     * the field or method, so a missing id or a wrong view type fails with a message that points
     * at that binding.
     */
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        // Each of these lookups reads only source, so their order has no effect on the result.
        target.mPhotosViewPager = Utils.findRequiredViewAsType(source, R.id.profilePhotosViewPager, "field 'mPhotosViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.photosViewPagerIndicator, "field 'mIndicator'", TextView.class);
        target.mOwnWordsRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.ownWordsRecyclerView, "field 'mOwnWordsRecyclerViewPager'", RecyclerView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", ExpandableTextView.class);
        target.mHeaderHandleTextView = Utils.findRequiredViewAsType(source, R.id.profileHandleText, "field 'mHeaderHandleTextView'", TextView.class);
        target.mHeaderAgeCityTextView = Utils.findRequiredViewAsType(source, R.id.profileAgeCityText, "field 'mHeaderAgeCityTextView'", TextView.class);
        target.mProfileHeaderThumbnail = Utils.findRequiredViewAsType(source, R.id.profileHeaderThumbnail, "field 'mProfileHeaderThumbnail'", ImageView.class);
        target.mEssayContainer = Utils.findRequiredViewAsType(source, R.id.essayContainer, "field 'mEssayContainer'", ViewGroup.class);
        target.mNoPictureContainer = Utils.findRequiredViewAsType(source, R.id.noPictureContainer, "field 'mNoPictureContainer'", ViewGroup.class);
        target.mRequestPicture = Utils.findRequiredViewAsType(source, R.id.tvRequestPicture, "field 'mRequestPicture'", TextView.class);
        target.mProfileAboutMeView = Utils.findRequiredViewAsType(source, R.id.profile_about_me_view, "field 'mProfileAboutMeView'", ProfileAboutMeView.class);
        target.mProfileBucketListView = Utils.findRequiredViewAsType(source, R.id.profile_bucket_list_view, "field 'mProfileBucketListView'", ProfileBucketListView.class);

        View privateModeCardView1;
        // Lookup and cast are separate steps because the same uncast view is kept for its click
        // handler and for unbind, while the cast CardView goes to the activity field.
        privateModeCardView1 = Utils.findRequiredView(source, R.id.profile_private_mode_card_1, "field 'mPrivateModeCardView1' and method 'onPrivateModeClicked'");
        target.mPrivateModeCardView1 = Utils.castView(privateModeCardView1, R.id.profile_private_mode_card_1, "field 'mPrivateModeCardView1'", CardView.class);
        privateModeCard1View = privateModeCardView1;
        // The handler is a DebouncingOnClickListener given to j.a with the view. Its doClick
        // forwards to the activity method named in the lookup description.
        j.a(privateModeCard1View, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPrivateModeClicked();
            }
        });

        target.mPrivateModeImage1 = Utils.findRequiredViewAsType(source, R.id.profile_private_mode_image_1, "field 'mPrivateModeImage1'", ImageView.class);
        target.mPrivateModeTextView1 = Utils.findRequiredViewAsType(source, R.id.profile_private_mode_text_view_1, "field 'mPrivateModeTextView1'", TextView.class);

        View privateModeCardView2;
        privateModeCardView2 = Utils.findRequiredView(source, R.id.profile_private_mode_card_2, "field 'mPrivateModeCardView2' and method 'onPrivateModeClicked'");
        target.mPrivateModeCardView2 = Utils.castView(privateModeCardView2, R.id.profile_private_mode_card_2, "field 'mPrivateModeCardView2'", CardView.class);
        privateModeCard2View = privateModeCardView2;
        // Both private mode cards call the same onPrivateModeClicked, so the activity cannot tell
        // which card was tapped.
        j.a(privateModeCard2View, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPrivateModeClicked();
            }
        });

        target.mPrivateModeImage2 = Utils.findRequiredViewAsType(source, R.id.profile_private_mode_image_2, "field 'mPrivateModeImage2'", ImageView.class);
        target.mPrivateModeTextView2 = Utils.findRequiredViewAsType(source, R.id.profile_private_mode_text_view_2, "field 'mPrivateModeTextView2'", TextView.class);
        target.mProfileInterestsView = Utils.findRequiredViewAsType(source, R.id.profile_interests_view, "field 'mProfileInterestsView'", ProfileInterestsView.class);
        target.mProfileAboutMyDateView = Utils.findRequiredViewAsType(source, R.id.profile_about_my_date_view, "field 'mProfileAboutMyDateView'", ProfileAboutMyDateView.class);

        View fabLikeOrClose;
        // This button is the only one with two bindings: a debounced click and a long click. The
        // description lists the field and both methods.
        fabLikeOrClose = Utils.findRequiredView(source, R.id.fabLikeOrClose, "field 'mFabLikeOrClose', method 'onFabLikeOrCloseClicked', and method 'onFabHeartCrossLongClicked'");
        target.mFabLikeOrClose = Utils.castView(fabLikeOrClose, R.id.fabLikeOrClose, "field 'mFabLikeOrClose'", FloatingActionButton.class);
        fabLikeOrCloseView = fabLikeOrClose;
        j.a(fabLikeOrCloseView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabLikeOrCloseClicked();
            }
        });
        // The long-click listener is set directly on the view. The activity's boolean is returned
        // as is, and true tells the framework the long press was handled.
        fabLikeOrCloseView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onFabHeartCrossLongClicked();
            }
        });

        View fabFavorite;
        // Each of the remaining buttons follows the same pattern: a required lookup, a cast stored
        // on the activity, the raw view saved for unbind, and a debounced click forwarded to one
        // activity method.
        fabFavorite = Utils.findRequiredView(source, R.id.fabFavorite, "field 'mFabFavorite' and method 'onFavoritesBtnClicked'");
        target.mFabFavorite = Utils.castView(fabFavorite, R.id.fabFavorite, "field 'mFabFavorite'", FloatingActionButton.class);
        fabFavoriteView = fabFavorite;
        j.a(fabFavoriteView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavoritesBtnClicked();
            }
        });

        View email;
        email = Utils.findRequiredView(source, R.id.fabEmail, "field 'mEmail' and method 'onEmailBtnClicked'");
        target.mEmail = Utils.castView(email, R.id.fabEmail, "field 'mEmail'", FloatingActionButton.class);
        fabEmailView = email;
        j.a(fabEmailView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmailBtnClicked();
            }
        });

        View wink;
        wink = Utils.findRequiredView(source, R.id.fabWink, "field 'mFabWink' and method 'onWinkBtnClicked'");
        target.mFabWink = Utils.castView(wink, R.id.fabWink, "field 'mFabWink'", FloatingActionButton.class);
        fabWinkView = wink;
        j.a(fabWinkView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWinkBtnClicked();
            }
        });

        // No type is given, so this field receives a plain View.
        target.mReportRemoveBlockLayoutBottomSpace = Utils.findRequiredView(source, R.id.report_remove_block_layout_bottom_space, "field 'mReportRemoveBlockLayoutBottomSpace'");
        target.mProfileHeaderMoreLikeThisTitle = Utils.findRequiredViewAsType(source, R.id.profile_header_more_like_this_title, "field 'mProfileHeaderMoreLikeThisTitle'", TextView.class);
        target.mProfileEssayTitle = Utils.findRequiredViewAsType(source, R.id.profile_essay_title, "field 'mProfileEssayTitle'", TextView.class);
        target.mMoreLikeThisSection = Utils.findRequiredViewAsType(source, R.id.more_like_this_section, "field 'mMoreLikeThisSection'", LinearLayout.class);
        target.mMoreLikeThisTitle = Utils.findRequiredViewAsType(source, R.id.more_like_this_title, "field 'mMoreLikeThisTitle'", TextView.class);
        target.mMoreLikeThisRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_like_this_recyclerView, "field 'mMoreLikeThisRecyclerView'", RecyclerView.class);
        target.mProfileNestedScrollView = Utils.findRequiredViewAsType(source, R.id.profile_nested_scrollview, "field 'mProfileNestedScrollView'", NestedScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ProfileToolbar.class);
        target.mHeaderOnlineIcon = Utils.findRequiredViewAsType(source, R.id.headerOnlineIcon, "field 'mHeaderOnlineIcon'", ImageView.class);
        target.mProfileAgeCity = Utils.findRequiredViewAsType(source, R.id.txtProfileAgeCity, "field 'mProfileAgeCity'", TextView.class);
        target.mProfileHandle = Utils.findRequiredViewAsType(source, R.id.txtProfileHandle, "field 'mProfileHandle'", TextView.class);
        target.mProfileOnlineStatus = Utils.findRequiredViewAsType(source, R.id.txtProfileOnlineStatus, "field 'mProfileOnlineStatus'", TextView.class);
        target.mProfileOnlineStatusIcon = Utils.findRequiredViewAsType(source, R.id.profileOnlineIcon, "field 'mProfileOnlineStatusIcon'", ImageView.class);
        target.mPhotoIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.photoIndicatorContainer, "field 'mPhotoIndicatorContainer'", ViewGroup.class);
        target.mProfileAgeHandleContainer = Utils.findRequiredViewAsType(source, R.id.profileAgeHandleContainer, "field 'mProfileAgeHandleContainer'", ViewGroup.class);
        // Each of these fields holds the ViewStub itself. Inflating a stub replaces it in the
        // hierarchy, so the field still refers to the stub, not to the inflated content.
        target.mCloseTheLoopViewStub = Utils.findRequiredViewAsType(source, R.id.ctl_view_stub, "field 'mCloseTheLoopViewStub'", ViewStub.class);
        target.mMissedConnectionCardView = Utils.findRequiredViewAsType(source, R.id.missed_connection_profile_layout, "field 'mMissedConnectionCardView'", CardView.class);
        target.mMapImageView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapImageView'", ImageView.class);
        target.mHowManyTimePathCrossed = Utils.findRequiredViewAsType(source, R.id.how_many_time_crossed, "field 'mHowManyTimePathCrossed'", TextView.class);
        target.mKnownLocation = Utils.findRequiredViewAsType(source, R.id.address, "field 'mKnownLocation'", TextView.class);
        // Bound as a plain View with no cast, so the activity cannot rely on a more specific type
        // here.
        target.mProfileImage = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
        target.mStoryCardStub = Utils.findRequiredViewAsType(source, R.id.viewstub_profile_story_card, "field 'mStoryCardStub'", ViewStub.class);
        target.mProfileAddOnView = Utils.findRequiredViewAsType(source, R.id.profile_add_on, "field 'mProfileAddOnView'", ProfileAddOnView.class);

        // This view has only a method binding and no field, so it is kept only in
        // requestPhotoEmailView, where unbind can reach it.
        requestPhotoEmailView = Utils.findRequiredView(source, R.id.send_request_photo_email, "method 'onRequestPhotoEmail'");
        j.a(requestPhotoEmailView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRequestPhotoEmail();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be nulled through it after this.target is cleared. A second
        // call finds null and throws IllegalStateException.
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before any other step means even a partly completed unbind counts
        // as cleared.
        this.target = null;

        // After these assignments, any activity code that still touches these views sees null, so
        // it must not run after unbind.
        target.mPhotosViewPager = null;
        target.mIndicator = null;
        target.mOwnWordsRecyclerViewPager = null;
        target.mDescription = null;
        target.mHeaderHandleTextView = null;
        target.mHeaderAgeCityTextView = null;
        target.mProfileHeaderThumbnail = null;
        target.mEssayContainer = null;
        target.mNoPictureContainer = null;
        target.mRequestPicture = null;
        target.mProfileAboutMeView = null;
        target.mProfileBucketListView = null;
        target.mPrivateModeCardView1 = null;
        target.mPrivateModeImage1 = null;
        target.mPrivateModeTextView1 = null;
        target.mPrivateModeCardView2 = null;
        target.mPrivateModeImage2 = null;
        target.mPrivateModeTextView2 = null;
        target.mProfileInterestsView = null;
        target.mProfileAboutMyDateView = null;
        target.mFabLikeOrClose = null;
        target.mFabFavorite = null;
        target.mEmail = null;
        target.mFabWink = null;
        target.mReportRemoveBlockLayoutBottomSpace = null;
        target.mProfileHeaderMoreLikeThisTitle = null;
        target.mProfileEssayTitle = null;
        target.mMoreLikeThisSection = null;
        target.mMoreLikeThisTitle = null;
        target.mMoreLikeThisRecyclerView = null;
        target.mProfileNestedScrollView = null;
        target.mToolbar = null;
        target.mHeaderOnlineIcon = null;
        target.mProfileAgeCity = null;
        target.mProfileHandle = null;
        target.mProfileOnlineStatus = null;
        target.mProfileOnlineStatusIcon = null;
        target.mPhotoIndicatorContainer = null;
        target.mProfileAgeHandleContainer = null;
        target.mCloseTheLoopViewStub = null;
        target.mMissedConnectionCardView = null;
        target.mMapImageView = null;
        target.mHowManyTimePathCrossed = null;
        target.mKnownLocation = null;
        target.mProfileImage = null;
        target.mStoryCardStub = null;
        target.mProfileAddOnView = null;

        // Listeners are removed through the saved views because the target fields were nulled
        // above. Only the like-or-close button needs its long-click listener cleared, since it is
        // the only one that has one.
        fabLikeOrCloseView.setOnClickListener(null);
        fabLikeOrCloseView.setOnLongClickListener(null);
        fabLikeOrCloseView = null;
        fabFavoriteView.setOnClickListener(null);
        fabFavoriteView = null;
        fabEmailView.setOnClickListener(null);
        fabEmailView = null;
        fabWinkView.setOnClickListener(null);
        fabWinkView = null;
        // The two private mode cards and the request-photo view are cleared in the same way, each
        // with its click listener removed before its reference is dropped.
        privateModeCard1View.setOnClickListener(null);
        privateModeCard1View = null;
        privateModeCard2View.setOnClickListener(null);
        privateModeCard2View = null;
        requestPhotoEmailView.setOnClickListener(null);
        requestPhotoEmailView = null;
    }
}
