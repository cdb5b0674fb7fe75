/*
 * Zero-state screen built from fragment_zero_messages_sub, with a spotlight list of profiles, a
 * go-to-search button and, on regional sites, an RFF banner. onCreateView inflates the layout,
 * binds views with ButterKnife and sets the banner's text and icon. onViewCreated then registers
 * this fragment as the spotlight click listener, and onDestroyView removes it. Taps on the banner
 * or its go button run openRffUpsell, which either posts a WhoViewedMeEvent on the default
 * EventBus or starts a subscription purchase; a profile tap opens that profile by its encrypted
 * id.
 */
package com.zentafen.matchlocal.flows.messaging.zero;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import org.greenrobot.eventbus.EventBus;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.UpgradeVisibility;
import com.zentafen.matchlocal.widget.SpotLightView;
import com.matchlatam.femmeapp.R;

public class SubZeroStateFragment extends Fragment implements SpotLightView.OnSpotlightItemClickListener {

  @BindView(R.id.spotlightView)
  SpotLightView spotLightView;

  @BindView(R.id.rff_header_banner)
  View mRFFBannerAd;

  @BindView(R.id.icon_rff)
  ImageView mRFFBannerAdIcon;

  @BindView(R.id.rff_text_body)
  TextView mRFFBannerAdText;

  @Optional
  @OnClick
  void onRffPurchaseAdClicked() {
    openRffUpsell();
  }

  @Optional
  @OnClick
  void onRffAdGoClicked() {
    openRffUpsell();
  }

  private void openRffUpsell() {
    TrackingManager.trackView("_Landing_Messages_RFF_Banner_Clicked");
    // Both checks are read at click time. On a regional site with a user who is premium with an
    // upgrade, the event is posted and the top-spot coaching step is marked done. Every other
    // case, including non-regional sites, goes to the subscription purchase flow.
    if(FeatureToggle.isAnyRegionalSite() && UpgradeVisibility.isPremiumWithUpgrade()) {
      EventBus.getDefault().post(new WhoViewedMeEvent("_From_Toolbar"));
      CoachingManager.setTopSpotDone(true);
    } else {
      SubscriptionManager.startSubscriptionPurchase(getActivity());
    }
  }

  @OnClick
  void goToSearchClicked() {
    TrackingManager.trackView("_Messaging_ZeroState_GoToSearchClicked");
    // Navigation happens by posting a NavDestination named "DISCOVER_SEARCH" on the default
    // EventBus rather than by starting an activity; whichever subscriber receives NavDestination
    // acts on it.
    NavDestination destination = new NavDestination("DISCOVER_SEARCH");
    EventBus.getDefault().post(destination);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_zero_messages_sub, container, false);
    ButterKnife.bind(this, view);
    // Runs after binding because it writes to the bound banner fields.
    refreshRffBanner();
    return view;
  }

  /**
   * Does nothing off regional sites, leaving the banner at the visibility the layout gives it. On
   * regional sites the banner is shown, and the first matching state picks the text and icon:
   * non-premium feature enabled, then premium without upgrade, else the top-spot text. It needs
   * the bound views, so it must run after onCreateView.
   */
  public void refreshRffBanner() {
    if(FeatureToggle.isAnyRegionalSite()) {
      mRFFBannerAd.setVisibility(View.VISIBLE);

      if (UpgradeVisibility.isNonPremiumFeatureEnabled()) {
        mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage_subscribe));
        mRFFBannerAdIcon.setImageResource(R.drawable.ic_premium);
      } else if (UpgradeVisibility.isPremiumNoUpgrade()) {
        mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage));
        mRFFBannerAdIcon.setImageResource(R.drawable.ic_reply_for_free);
      } else {
        mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage_top));
        mRFFBannerAdIcon.setImageResource(R.drawable.ic_nav_topspot);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered here because onCreateView has already bound spotLightView; the registration is
    // cleared in onDestroyView.
    spotLightView.setSpotlightItemClickListener(this);
  }

  @Override
  public void onItemClick(SpotlightProfile spotlightProfile) {
    TrackingManager.trackView("_Messaging_ZeroState_ProfileClicked");
    ProfileActivity.startProfileByEncryptedId(getContext(), spotlightProfile.encryptedUserId);

  }


  @Override
  public void onDestroyView() {
    // Cleared before the superclass tears down the view, so the spotlight view holds no reference
    // to this fragment once its view is gone.
    spotLightView.setSpotlightItemClickListener(null);
    super.onDestroyView();
  }
}
