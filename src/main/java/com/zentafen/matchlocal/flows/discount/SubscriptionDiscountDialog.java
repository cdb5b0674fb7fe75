/*
 * A floating dialog that offers a subscription discount, with the percentage and promo id passed
 * in through arguments by newInstance. Once its views exist it fills in the text and the button
 * label and tracks that it was shown. A click on the button tracks the click, opens
 * SubscriptionActivity carrying the source and the promo id, and dismisses the dialog.
 */
package com.zentafen.matchlocal.flows.discount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class SubscriptionDiscountDialog extends DialogFragment {
   public static final String TAG = SubscriptionDiscountDialog.class.getSimpleName();

   @BindView(R.id.getDiscountNow) TextView mSubBtnText;
   @BindView(R.id.sub_discount_text) TextView mSubDiscountText;

   /**
    * Read from arguments in onViewCreated and sent with the subscription intent, so a click relies
    * on onViewCreated having run.
    */
   private String promoId;

   /**
    * Values go into the arguments Bundle, which the platform keeps when it recreates the fragment.
    */
   public static SubscriptionDiscountDialog newInstance(int discountPercent, String promoId) {
      SubscriptionDiscountDialog subscriptionDiscountDialog = new SubscriptionDiscountDialog();
      Bundle args = new Bundle();
      args.putInt("DISCOUNT_PERCENT", discountPercent);
      args.putString("PROMO_ID", promoId);
      subscriptionDiscountDialog.setArguments(args);
      return subscriptionDiscountDialog;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // getInt returns 0 if the dialog was built without newInstance and the key is absent.
      int discountPercent = getArguments().getInt("DISCOUNT_PERCENT");
      promoId = getArguments().getString("PROMO_ID");
      // The percentage fills the format placeholders of both the message and the button text.
      mSubDiscountText.setText(getString(R.string.sub_discount_text1, discountPercent));
      mSubBtnText.setText(getString(R.string.sub_discount_button_text, discountPercent));

      TrackingManager.trackAction("_Subscription_Discount_Dialog_Displayed");
   }

   @OnClick
   void onUpgradeButtonClicked() {
      TrackingManager.trackView("_Subscription_Discount_Dialog_CTA_Clicked");
      // The activity is started before dismiss so the dialog's host activity is still available to
      // start it.
      launchSubscription();
      dismiss();
   }

   private void launchSubscription() {
      Intent intent = new Intent(getActivity(), SubscriptionActivity.class);
      // The extras tell SubscriptionActivity where the user came from and which promo to apply.
      intent.putExtra("SUBSCRIBE_SOURCE", "From_Subscription_Discount_Dialog");
      intent.putExtra("promoid", promoId);
      startActivity(intent);
   }


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A tap outside the dialog cancels it, and the window is set to full width with height
      // fitted to its content.
      getDialog().setCanceledOnTouchOutside(true);
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      View inflatedView = inflater.inflate(R.layout.sub_discount_dialog, container, false);
      // Binding here makes the views available before onViewCreated fills them in.
      ButterKnife.bind(this, inflatedView);
      return inflatedView;
   }

   @Override
   public void onDestroy() {
      // The tracking view id is popped once the dialog is destroyed.
      TrackingManager.popViewId();
      super.onDestroy();
   }

   @Override
   public int getTheme() {
      // The theme comes from this override and sets how the dialog floats.
      return R.style.FloatingDialogFragment;
   }
}
