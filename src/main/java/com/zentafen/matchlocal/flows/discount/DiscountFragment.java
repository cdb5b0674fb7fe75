/*
 * Shows either a discount offer or a premium offer, chosen by MiscUtils.hasReachedLimit, and sends
 * tracking events for the view and for the upgrade click. The same condition sets the tracking
 * name, the title and whether the percentage line is shown. On each resume, if the user is already
 * active, the screen backs out on its own. Clicking upgrade opens SubscriptionActivity.
 */
package com.zentafen.matchlocal.flows.discount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.MiscUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class DiscountFragment extends MatchFragment {
   public static final String TAG = DiscountFragment.class.getSimpleName();

   /**
    * Bound to layout views; usable only after inflateView returns.
    */
   @BindView(R.id.communications_discount_title) TextView mCommunicationsDiscountTitle;
   @BindView(R.id.communications_discount_text_1) TextView mCommunicationsDiscountText1;
   @BindView(R.id.discount_25_percent_off) TextView mDiscount25PercentOff;
   @BindView(R.id.communications_discount_text_2) TextView mCommunicationsDiscountText2;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The bound TextViews are used right below, so the layout must be inflated first.
      View inflatedView = inflateView(inflater, container, R.layout.fragment_comm_discount);

      // hasReachedLimit picks the discount variant when true and the premium variant when false;
      // it is called again for each later choice.
      String trackingRefPage = MiscUtils.hasReachedLimit() ?
            "_CommunicationUsersScreen_Discount_Messageview" :
            "_CommunicationUsersScreen_Premium_Messageview";
      TrackingManager.trackAction(trackingRefPage);

      // The stored discount percentage fills the format placeholder in the string resource.
      mDiscount25PercentOff.setText(String.format(getString(R.string.communications_discount_percentage),
                                                  AppPreferences.getProductRatesDiscountPercentage()));
      // The percentage line is visible only in the discount variant.
      mDiscount25PercentOff.setVisibility(MiscUtils.hasReachedLimit() ? View.VISIBLE : View.GONE);

      mCommunicationsDiscountTitle.setText(MiscUtils.hasReachedLimit() ?
                                             getString(R.string.communications_discount_title) :
                                             getString(R.string.communications_premium_title));

      // The current user's name fills the first text's placeholder.
      mCommunicationsDiscountText1.setText(String.format(getString(R.string.communications_discount_text_1),
                                                         CurrentUser.getUserName()));
      String text2 = getString(R.string.communications_discount_text_2);
      // Html.fromHtml renders any markup held in the string resource.
      mCommunicationsDiscountText2.setText(Html.fromHtml(text2));
      return inflatedView;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on each resume, so the screen also leaves if the user became active while away, such
      // as after subscribing.
      popBackIfUpgraded();
   }

   @Override
   public void onPause() {
      // The tracking view id is popped each time the screen pauses.
      TrackingManager.popViewId();
      super.onPause();
   }

   /**
    * Only an active user triggers the back press. It is posted to a Handler so it runs after the
    * current lifecycle callback returns. The activity is checked for null because the fragment may
    * be detached by then, and a failing back press is logged rather than thrown.
    */
   private void popBackIfUpgraded() {
      if (CurrentUser.isUserActive()) {
         new Handler().post(new Runnable() {
            @Override
            public void run() {
               if (DiscountFragment.this.getActivity() != null) {
                  try {
                     DiscountFragment.this.getActivity().onBackPressed();
                  } catch (Exception e) {
                     AppLogger.warn(TAG, "getActivity().onBackPressed() failed: " + e.getMessage());
                  }
               }
            }
         });
      }
   }

   /**
    * No id is given here; the generated binding attaches this to the upgrade_now view.
    */
   @OnClick
   public void onUpgradeNowClicked() {
      // Tracked under the same discount or premium variant as the view, chosen by hasReachedLimit.
      String trackingRefPage = MiscUtils.hasReachedLimit() ?
            "_CommunicationUsersScreen_Discount_UpgradeNow_Clicked"  :
            "_CommunicationUsersScreen_Premium_UpgradeNow_Clicked";
      TrackingManager.trackView(trackingRefPage);

      startActivity(new Intent(getActivity(), SubscriptionActivity.class));
   }
}
