/*
 * ButterKnife binding for SubZeroStateFragment. The spotlight view and the goToSearch button are
 * required, and binding fails if the layout lacks them. The banner, its text, its icon and
 * rff_banner_go_btn are looked up optionally and may stay null. Click listeners forward to the
 * fragment's handlers, and the views that received them are kept so that unbind can clear them.
 * unbind can run once; a second call throws.
 */
package com.zentafen.matchlocal.flows.messaging.zero;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.SpotLightView;
import com.matchlatam.femmeapp.R;

public class SubZeroStateFragment_ViewBinding implements Unbinder {
  private SubZeroStateFragment target;

  private View rffBannerView;

  private View rffGoButtonView;

  private View goToSearchView;

  public SubZeroStateFragment_ViewBinding(final SubZeroStateFragment target, View source) {
    this.target = target;

    View view;
    target.spotLightView = Utils.findRequiredViewAsType(source, R.id.spotlightView, "field 'spotLightView'", SpotLightView.class);
    // Looked up with plain findViewById, so a layout without the banner leaves mRFFBannerAd null
    // and sets up no listener for it.
    view = source.findViewById(R.id.rff_header_banner);
    target.mRFFBannerAd = view;
    if (view != null) {
      rffBannerView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRffPurchaseAdClicked();
        }
      });
    }
    target.mRFFBannerAdText = Utils.findOptionalViewAsType(source, R.id.rff_text_body, "field 'mRFFBannerAdText'", TextView.class);
    target.mRFFBannerAdIcon = Utils.findOptionalViewAsType(source, R.id.icon_rff, "field 'mRFFBannerAdIcon'", ImageView.class);
    // The go button has no field on the fragment; it is kept here only so that unbind can clear
    // its click listener.
    view = source.findViewById(R.id.rff_banner_go_btn);
    if (view != null) {
      rffGoButtonView = view;
      j.a(view, new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRffAdGoClicked();
        }
      });
    }
    // Required because goToSearchClicked is not marked optional, unlike the two banner handlers.
    view = Utils.findRequiredView(source, R.id.goToSearch, "method 'goToSearchClicked'");
    goToSearchView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubZeroStateFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.spotLightView = null;
    target.mRFFBannerAd = null;
    target.mRFFBannerAdText = null;
    target.mRFFBannerAdIcon = null;

    // These null checks mirror the optional lookups in the constructor. The constructor either
    // sets goToSearchView or throws, so that view is cleared without a check.
    if (rffBannerView != null) {
      rffBannerView.setOnClickListener(null);
      rffBannerView = null;
    }
    if (rffGoButtonView != null) {
      rffGoButtonView.setOnClickListener(null);
      rffGoButtonView = null;
    }
    goToSearchView.setOnClickListener(null);
    goToSearchView = null;
  }

}
