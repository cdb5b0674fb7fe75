/*
 * Frame layout that shows one profile photo from the profile_photo_item layout and posts a
 * PhotoClickedEvent with the photo's URL when tapped. create inflates the layout and sets the
 * photo, which binds the image at once. An unapproved photo is hidden unless the viewer check
 * passes, and a pending-approval container is shown whenever the photo is not approved.
 */
package com.zentafen.matchlocal.flows.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class PhotoLayout extends FrameLayout {

    private Photo photo;

    @SuppressWarnings("unused")
    public PhotoLayout(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public PhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public PhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("InflateParams")
    public static PhotoLayout create(Context context, Photo photo) {
        // The root of the inflated layout must be a PhotoLayout for this cast to work; no parent
        // is given, so the caller attaches the view.
        PhotoLayout layout = (PhotoLayout) LayoutInflater.from(context).inflate(R.layout.profile_photo_item, null
                , false);
        layout.setPhoto(photo);
        return layout;
    }

    private void setPhoto(Photo photo) {
        this.photo = photo;
        bindProfileImage();
    }

    private void bindProfileImage() {
        bindImage(this.photo, R.id.profileImage);
    }

    private void bindImage(Photo photo, int subjectImageId) {
        // Held as final so the click listener posts the URL the view was bound with.
        final String imageUrl = photo.getPhotoUrl();
        ImageView profileImage = (ImageView) findViewById(subjectImageId);

        // show owners profile pictures even if they
        // havent yet been approved by admin
        boolean isProfileBeingViewedByOwner = CurrentUser.getUserAge() == photo.getUserId();
        if (!photo.isApproved() && !isProfileBeingViewedByOwner) {
            profileImage.setVisibility(View.GONE);
        } else {
            profileImage.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(ImageUtils.toPictureUrl(imageUrl)).into(profileImage);
        }

        // The pending marker depends on approval alone, so a viewer who passes the check sees an
        // unapproved photo together with the marker.
        if (photo.isApproved()) {
            findViewById(R.id.pendingApprovalContainer).setVisibility(View.GONE);
        } else {
            findViewById(R.id.pendingApprovalContainer).setVisibility(View.VISIBLE);
        }

        j.a(profileImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PhotoClickedEvent(imageUrl));
            }
        });
    }
}
