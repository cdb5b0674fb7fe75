/*
 * Binds the Facebook button of FacebookPhotoUploadFragment on top of the parent binding, storing
 * the view both in the fragment and in a local field.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class FacebookPhotoUploadFragment_ViewBinding extends PrimaryPhotoUploadFragment_ViewBinding {

    private FacebookPhotoUploadFragment target;

    private View facebookButton;

    public FacebookPhotoUploadFragment_ViewBinding(final FacebookPhotoUploadFragment target, View source) {
        // The parent constructor binds the inherited views first.
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming this field and method, if the layout has no
        // facebook_button.
        facebookButton = target.mImportPhotoFromFB = Utils.findRequiredView(source, R.id.facebook_button, "field 'mImportPhotoFromFB' and method 'onImportPhoto'");
        // The debouncing listener that calls onImportPhoto is passed to j.a together with the
        // button.
        j.a(facebookButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImportPhoto();
            }
        });
    }
}
