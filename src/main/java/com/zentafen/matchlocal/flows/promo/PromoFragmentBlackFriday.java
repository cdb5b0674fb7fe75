/*
 * Black Friday variant of the discount dialog. It always inflates the Black Friday layout,
 * whatever the session value, and otherwise fills the percentage, struck-through original price
 * and monthly price just as PromoFragment does. The click handlers are overridden with the same
 * steps, so the only difference there is this class's TAG in log lines.
 */
package com.zentafen.matchlocal.flows.promo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.MiscUtils;
import com.matchlatam.femmeapp.R;

public class PromoFragmentBlackFriday extends PromoFragment {

    /**
     * Hides PromoFragment.TAG inside this class, so the log calls below use this class name;
     * PromoHelper still looks fragments up with PromoFragment.TAG.
     */
    public static final String TAG = PromoFragmentBlackFriday.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // MiscUtils.getSessionValue is not consulted, so this layout is used even for a session
        // value that would give the standard layout in the parent.
        View view = inflater.inflate(R.layout.fragment_online_discount_blackfriday, null);

        ((TextView)view.findViewById(R.id.percent_value)).setText(String.format(getString(R.string.online_discount_percentage), AppPreferences.getProductRatesDiscountPercentage()));

        // Generic strings on Latam sites, plain strings elsewhere; each path keeps the view's
        // paint flags and adds strikethrough.
        if (FeatureToggle.isAnyLatamSite()) {
            TextView tv = ((TextView)view.findViewById(R.id.originalPriceText1));
            tv.setText(String.format(getString(R.string.online_discount_from_price_1_2_generic), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountRate()))));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            TextView tv = ((TextView) view.findViewById(R.id.originalPriceText1));
            tv.setText(String.format(getString(R.string.online_discount_from_price_1_2), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountRate()))));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The monthly price uses the unscaled discount value, unlike PromoFragmentDailyPrice,
        // which passes it through FeatureToggle.scaleForSite.
        if (FeatureToggle.isAnyLatamSite()) {
            ((TextView)view.findViewById(R.id.discountPriceText)).setText(String.format(getString(R.string.online_discount_monthly_price_generic), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountValue()))));
        } else {
            ((TextView) view.findViewById(R.id.discountPriceText)).setText(String.format(getString(R.string.online_discount_monthly_price), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountValue()))));
        }
        // Must follow inflation; ButterKnife uses PromoFragmentBlackFriday_ViewBinding for this
        // class, which wires the close and subscribe ids on this view to the overridden handlers.
        ButterKnife.bind(this, view);

        builder.setView(view);

        KeyboardUtil.hideKeyboard(getActivity());

        return builder.create();
    }

    /**
     * Same outcome as the parent version; a save failure is logged under this class's TAG.
     */
    @Override
    @OnClick(R.id.close)
    public void onNotNowClicked() {
        try {
            // A save failure is logged and dismiss() still runs.
            AppPreferences.setDisplayedPromoBanner(true);
        } catch (Exception e) {
            Log.e(TAG, "Error saving online promo banner close preferences.");
        }
        dismiss();
    }

    /**
     * Mirrors the parent, opening the subscription screen from getActivity() after the dialog has
     * been dismissed.
     */
    @Override
    @OnClick(R.id.btnSubscribe)
    public void onSubscribeNowClicked() {
        // dismiss() runs before saving; a failure while saving also skips opening the subscription
        // screen.
        dismiss();
        try {
            AppPreferences.setDisplayedPromoBanner(true);
            PromoHelper.openSubscription(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "Error saving online promo banner close preferences.", e);
        }
    }

}
