/*
 * A single-photo variant of the onboarding photo step. newInstance records the position, and
 * onCreateView inflates this screen's layout through the parent's inflateView. It then gives the
 * upload button a rounded background in the onboarding button colour, using the deprecated setter
 * below API 16 because setBackground is only available from API 16.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.util.ShapeDrawables;
import com.matchlatam.femmeapp.R;

public class PhotoUploadFragment extends PrimaryPhotoUploadFragment {
    private View rootView;

    public static PhotoUploadFragment newInstance(int position) {
        PhotoUploadFragment f = new PhotoUploadFragment();
        f.position = position;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_photo_upload);
        applyUploadButtonBackground();
        return rootView;
    }

    private void applyUploadButtonBackground() {
        GradientDrawable gradientDrawable = ShapeDrawables.createDefaultRoundedDrawable(getContext(), R.color.new_onboarding_upload_photo_button_color);
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            mUploadPhoto.setBackgroundDrawable(gradientDrawable);
        } else {
            mUploadPhoto.setBackground(gradientDrawable);
        }

    }

}
