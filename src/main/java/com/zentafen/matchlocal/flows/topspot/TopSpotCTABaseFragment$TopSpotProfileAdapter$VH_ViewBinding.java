/*
 * Binds the Top Spot adapter's view holder. It finds the profile photo, typed as CircleImageView,
 * plus the own-profile overlay and its text in the item view, and forwards debounced clicks on the
 * photo to the holder's onItemClicked. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's nested class name followed by _ViewBinding. unbind sets the holder's three
 * fields to null, detaches the photo's click listener and may run only once.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class TopSpotCTABaseFragment$TopSpotProfileAdapter$VH_ViewBinding implements Unbinder {
  private TopSpotCTABaseFragment.TopSpotProfileAdapter.VH target;

  private View profilePhotoView;

  public TopSpotCTABaseFragment$TopSpotProfileAdapter$VH_ViewBinding(final TopSpotCTABaseFragment.TopSpotProfileAdapter.VH target,
                                                                      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the same photo view is cast for the
    // field and kept in profilePhotoView for unbind.
    view = Utils.findRequiredView(source, R.id.profile_photo, "field 'mProfileImageView' and method 'onItemClicked'");
    target.mProfileImageView = Utils.castView(view, R.id.profile_photo, "field 'mProfileImageView'", CircleImageView.class);
    profilePhotoView = view;
    j.a(view, new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked();
      }
    });
    // The overlay is bound as a plain View because the holder only toggles its visibility.
    target.mMyProfileLayer = Utils.findRequiredView(source, R.id.my_profile_layer, "field 'mMyProfileLayer'");
    target.mMyProfileLayerText = Utils.findRequiredViewAsType(source, R.id.my_profile_layer_txt, "field 'mMyProfileLayerText'", TextView.class);
  }

  @Override
  public void unbind() {
    TopSpotCTABaseFragment.TopSpotProfileAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImageView = null;
    target.mMyProfileLayer = null;
    target.mMyProfileLayerText = null;

    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
  }
}
