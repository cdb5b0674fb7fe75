/*
 * Binds the views of the dashboard layout to fields of a MeDashboardFragment, wires click
 * callbacks, and undoes both in unbind. The constructor looks up each required view by id in the
 * source view and casts it where the fragment field has a narrower type. It stores the view on the
 * fragment and, for clickable views, also keeps its own reference so unbind can reach the same
 * view instance later. unbind may run only once after construction, and a second call throws. Once
 * it has run, every bound fragment field is null, so fragment code must not read them after that.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

/**
 * The target field doubles as the bound/cleared flag: it is non-null from construction until
 * unbind sets it to null.
 */
public class MeDashboardFragment_ViewBinding implements Unbinder {
    private MeDashboardFragment target;

    /**
     * References to every view that got a click listener. They are kept only so unbind can reach
     * those views, including the four buttons that have no field on the fragment.
     */
    private View viewProfileImage;
    private View viewVisibilityEdit;
    private View viewAddPhoto;
    private View viewBucketList;
    private View viewNeedProfileHelp;
    private View viewTopSpotBanner;
    private View viewProfileProBanner;
    private View viewProfileEdit;
    private View viewSettings;
    private View viewUploadPhoto;
    private View viewAddEssay;

    /**
     * Every lookup is required: if any id is absent from source, Utils throws an
     * IllegalStateException with the quoted description naming the field or method. The layout
     * must therefore contain all of these ids. target is stored first so unbind can tell whether
     * the bindings are live.
     */
    public MeDashboardFragment_ViewBinding(final MeDashboardFragment target, View source) {
        this.target = target;

        View view;
        // One view serves as both a field and a click target. It is found once with a description
        // naming both, cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.me_profile_image, "field 'mProfileImage' and method 'onProfileImageClicked'");
        target.mProfileImage = Utils.castView(view, R.id.me_profile_image, "field 'mProfileImage'", CircleImageView.class);
        viewProfileImage = view;
        // A debouncing listener and the view are passed to j.a. The fragment callback runs from
        // doClick and takes no arguments, so the clicked view is not forwarded.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileImageClicked();
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.me_username, "field 'mUsernameTextView'", TextView.class);
        target.mVisibilityTextView = Utils.findRequiredViewAsType(source, R.id.me_visibility, "field 'mVisibilityTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_visibility_edit, "field 'mVisibilityEditTextView' and method 'onVisibilityEditClicked'");
        target.mVisibilityEditTextView = Utils.castView(view, R.id.me_visibility_edit, "field 'mVisibilityEditTextView'", TextView.class);
        viewVisibilityEdit = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVisibilityEditClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_add_photo, "field 'mAddPhotoTextView' and method 'onAddPhotoClicked'");
        target.mAddPhotoTextView = Utils.castView(view, R.id.me_add_photo, "field 'mAddPhotoTextView'", TextView.class);
        viewAddPhoto = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_bucket_list, "field 'mBucketListTextView' and method 'onBucketListClicked'");
        target.mBucketListTextView = Utils.castView(view, R.id.me_bucket_list, "field 'mBucketListTextView'", TextView.class);
        viewBucketList = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBucketListClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_need_profile_help, "field 'mNeedProfileHelpTextView' and method 'onNeedProfileHelpClicked'");
        target.mNeedProfileHelpTextView = Utils.castView(view, R.id.me_need_profile_help, "field 'mNeedProfileHelpTextView'", TextView.class);
        viewNeedProfileHelp = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNeedProfileHelpClicked();
            }
        });
        target.mCTALayout = Utils.findRequiredViewAsType(source, R.id.me_cta_layout, "field 'mCTALayout'", LinearLayout.class);
        // The divider field is a plain View, so the found view is stored without any cast.
        target.mCTADivider = Utils.findRequiredView(source, R.id.me_cta_divider, "field 'mCTADivider'");
        target.mProfileCompletionPercentageTextView = Utils.findRequiredViewAsType(source, R.id.me_profile_completion_percentage, "field 'mProfileCompletionPercentageTextView'", TextView.class);
        target.mProfileStrengthProgressBar = Utils.findRequiredViewAsType(source, R.id.me_profile_strength_progress_bar, "field 'mProfileStrengthProgressBar'", ProgressBar.class);
        target.mAddRecentPhotoLayout = Utils.findRequiredViewAsType(source, R.id.me_add_recent_photo_layout, "field 'mAddRecentPhotoLayout'", RelativeLayout.class);
        target.mMeInterestsView = Utils.findRequiredViewAsType(source, R.id.me_interests_view, "field 'mMeInterestsView'", MeInterestsView.class);
        // Both banner fields are plain Views, so the found view goes to the field directly, with
        // no castView step.
        view = Utils.findRequiredView(source, R.id.me_top_spot_banner_layout, "field 'mTopSpotBanner' and method 'onTopSpotBannerClicked'");
        target.mTopSpotBanner = view;
        viewTopSpotBanner = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopSpotBannerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_profile_pro_banner_layout, "field 'mProfileProBanner' and method 'onProfileProBannerClicked'");
        target.mProfileProBanner = view;
        viewProfileProBanner = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileProBannerClicked();
            }
        });
        target.mAddAnEssayLayout = Utils.findRequiredViewAsType(source, R.id.me_add_an_essay_layout, "field 'mAddAnEssayLayout'", ViewGroup.class);
        target.mTellUsMoreAboutYouRecyclerView = Utils.findRequiredViewAsType(source, R.id.me_tell_us_more_about_you_recyclerview, "field 'mTellUsMoreAboutYouRecyclerView'", RecyclerView.class);
        target.mMatchStoriesStub = Utils.findRequiredViewAsType(source, R.id.me_dashboard_match_stories_card_stub, "field 'mMatchStoriesStub'", ViewStub.class);
        // These four clickable views have no fragment field, and the description names only the
        // method. The binding's own reference is the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.me_profile_edit, "method 'onProfileEditClicked'");
        viewProfileEdit = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileEditClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_settings, "method 'onSettingsClicked'");
        viewSettings = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_upload_photo, "method 'onUploadPhotoClicked'");
        viewUploadPhoto = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadPhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_add_essay, "method 'onAddEssayClicked'");
        viewAddEssay = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddEssayClicked();
            }
        });
    }

    /**
     * Steps run in a fixed order. The target is taken and nulled first, so a repeated call hits
     * the null check and throws instead of running again. Then the fragment's view fields are
     * nulled. Last, each stored clickable view is passed to j.a with a null listener and its
     * reference is dropped.
     */
    @Override
    public void unbind() {
        MeDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block, fragment code that reads any of these fields gets null.
        target.mProfileImage = null;
        target.mUsernameTextView = null;
        target.mVisibilityTextView = null;
        target.mVisibilityEditTextView = null;
        target.mAddPhotoTextView = null;
        target.mBucketListTextView = null;
        target.mNeedProfileHelpTextView = null;
        target.mCTALayout = null;
        target.mCTADivider = null;
        target.mProfileCompletionPercentageTextView = null;
        target.mProfileStrengthProgressBar = null;
        target.mAddRecentPhotoLayout = null;
        target.mMeInterestsView = null;
        target.mTopSpotBanner = null;
        target.mProfileProBanner = null;
        target.mAddAnEssayLayout = null;
        target.mTellUsMoreAboutYouRecyclerView = null;
        target.mMatchStoriesStub = null;

        // This works from the binding's stored views rather than the fragment's fields. Those
        // fields were nulled just above and never covered the four field-less buttons.
        j.a(viewProfileImage, (View.OnClickListener) null);
        viewProfileImage = null;
        j.a(viewVisibilityEdit, (View.OnClickListener) null);
        viewVisibilityEdit = null;
        j.a(viewAddPhoto, (View.OnClickListener) null);
        viewAddPhoto = null;
        j.a(viewBucketList, (View.OnClickListener) null);
        viewBucketList = null;
        j.a(viewNeedProfileHelp, (View.OnClickListener) null);
        viewNeedProfileHelp = null;
        j.a(viewTopSpotBanner, (View.OnClickListener) null);
        viewTopSpotBanner = null;
        j.a(viewProfileProBanner, (View.OnClickListener) null);
        viewProfileProBanner = null;
        j.a(viewProfileEdit, (View.OnClickListener) null);
        viewProfileEdit = null;
        j.a(viewSettings, (View.OnClickListener) null);
        viewSettings = null;
        j.a(viewUploadPhoto, (View.OnClickListener) null);
        viewUploadPhoto = null;
        j.a(viewAddEssay, (View.OnClickListener) null);
        viewAddEssay = null;
    }
}
