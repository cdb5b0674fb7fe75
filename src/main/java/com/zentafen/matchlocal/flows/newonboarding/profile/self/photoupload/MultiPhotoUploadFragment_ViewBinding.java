/*
 * Connects the multi-photo fragment's fields to its layout views and wires two clicks: the upload
 * button calls onPhotoUpload and the profile photo calls onPhotoUploadButtonClicked, each through
 * a DebouncingOnClickListener. The superclass constructor runs first, so the parent's bindings are
 * set before these. unbind clears these fields and listeners before calling the parent's unbind.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class MultiPhotoUploadFragment_ViewBinding extends PrimaryPhotoUploadFragment_ViewBinding {
    private MultiPhotoUploadFragment target;
    private View uploadPhotoView;
    private View profilePhotoView;

    public MultiPhotoUploadFragment_ViewBinding(final MultiPhotoUploadFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the id is missing from the layout; the text names the field
        // and method for that error.
        View view = Utils.findRequiredView(source, R.id.upload_photo, "field 'mUploadPhoto' and method 'onPhotoUpload'");
        target.mUploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'mUploadPhoto'", Button.class);
        uploadPhotoView = view;
        j.a(uploadPhotoView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoUpload();
            }
        });
        target.mPhotoMessageTextView = Utils.findRequiredViewAsType(source, R.id.photo_message, "field 'mPhotoMessageTextView'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.onboarding_photo_frame, "field 'mFrameLayout'", FrameLayout.class);
        View profileView = Utils.findRequiredView(source, R.id.profile_photo, "field 'mProfilePhoto' and method 'onPhotoUploadButtonClicked'");
        target.mProfilePhoto = Utils.castView(profileView, R.id.profile_photo, "field 'mProfilePhoto'", CircleImageView.class);
        profilePhotoView = profileView;
        j.a(profilePhotoView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoUploadButtonClicked();
            }
        });
        target.mMorePhotosGrid = Utils.findRequiredViewAsType(source, R.id.more_photos_grid, "field 'mMorePhotosGrid'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The binding's reference is cleared first, and the local copy is then used to null each
        // bound field so the fragment no longer holds these views.
        MultiPhotoUploadFragment target = this.target;
        this.target = null;

        target.mUploadPhoto = null;
        target.mPhotoMessageTextView = null;
        target.mFrameLayout = null;
        target.mProfilePhoto = null;
        target.mMorePhotosGrid = null;

        // The listeners are detached from the held views before those references are dropped.
        uploadPhotoView.setOnClickListener(null);
        uploadPhotoView = null;
        profilePhotoView.setOnClickListener(null);
        profilePhotoView = null;

        super.unbind();
    }
}
