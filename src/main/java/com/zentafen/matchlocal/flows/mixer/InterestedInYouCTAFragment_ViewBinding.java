/*
 * Assigns the fragment's annotated views from the inflated root and clears them again on unbind.
 * photo1 is not bound here because the fragment looks it up itself.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class InterestedInYouCTAFragment_ViewBinding implements Unbinder {
    private InterestedInYouCTAFragment fragment;

    public InterestedInYouCTAFragment_ViewBinding(InterestedInYouCTAFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredViewAsType fails with the quoted field name if a view is missing or has the
        // wrong type, so the layout must contain all five ids.
        fragment.mCTACard = Utils.findRequiredViewAsType(source, R.id.interested_in_you_cta_card, "field 'mCTACard'", CardView.class);
        fragment.mInterestedText = Utils.findRequiredViewAsType(source, R.id.interested_text, "field 'mInterestedText'", TextView.class);
        fragment.mInterestedButton = Utils.findRequiredViewAsType(source, R.id.interested_button, "field 'mInterestedButton'", TextView.class);
        fragment.photo2 = Utils.findRequiredViewAsType(source, R.id.interested_photo_2, "field 'photo2'", CircleImageView.class);
        fragment.photo3 = Utils.findRequiredViewAsType(source, R.id.interested_photo_3, "field 'photo3'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        InterestedInYouCTAFragment fragment = this.fragment;
        // A second unbind throws, because the first one sets the fragment reference to null.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.mCTACard = null;
        fragment.mInterestedText = null;
        fragment.mInterestedButton = null;
        fragment.photo2 = null;
        fragment.photo3 = null;
    }
}
