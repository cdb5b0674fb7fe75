/*
 * Binds the views of a MixerFragmentV2 with ButterKnife. The constructor finds each required view
 * by id under source and writes it into the matching fragment field, and unbind clears those
 * fields again.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

public class MixerFragmentV2_ViewBinding implements Unbinder {
    private MixerFragmentV2 target;

    public MixerFragmentV2_ViewBinding(MixerFragmentV2 target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent; the
        // typed form also checks the view's class.
        target.mMixerAdapterView = Utils.findRequiredViewAsType(source, R.id.mixerView, "field 'mMixerAdapterView'", MixerAdapterView.class);
        target.mThatsItForNow = Utils.findRequiredViewAsType(source, R.id.thats_it_for_now_label, "field 'mThatsItForNow'", TextView.class);
        target.mSwipeHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mSwipeHint'", TextView.class);
        target.mTopSpotBanner = Utils.findRequiredView(source, R.id.topspot_banner, "field 'mTopSpotBanner'");
        target.mInterestedInYouCTAContainer = Utils.findRequiredView(source, R.id.interested_in_you_cta_container, "field 'mInterestedInYouCTAContainer'");
    }

    @Override
    public void unbind() {
        MixerFragmentV2 target = this.target;
        // Target is cleared before the fields, so a second call to unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMixerAdapterView = null;
        target.mThatsItForNow = null;
        target.mSwipeHint = null;
        target.mTopSpotBanner = null;
        target.mInterestedInYouCTAContainer = null;
    }
}
