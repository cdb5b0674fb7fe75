/*
 * Daily-price variant of the discount dialog that always inflates its own layout and always uses
 * the plain, non-generic strings, whatever the site. It inherits both click handlers from
 * PromoFragment.
 */
package com.zentafen.matchlocal.flows.promo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.MiscUtils;
import com.matchlatam.femmeapp.R;

public class PromoFragmentDailyPrice extends PromoFragment {

    public static final String TAG = PromoFragmentDailyPrice.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_online_discount_dailyprice, null);
        ((TextView)view.findViewById(R.id.percent_value)).setText(String.format(getString(R.string.online_discount_percentage), AppPreferences.getProductRatesDiscountPercentage()));

        TextView tv = ((TextView) view.findViewById(R.id.originalPriceText1));
        tv.setText(String.format(getString(R.string.online_discount_from_price_1_2), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountRate()))));
        // The monthly reference line stays hidden unless the toggle is on; it then shows the
        // unscaled discount value.
        if (FeatureToggle.isDailyPriceReferenceEnabled()) {
            TextView tvMonthPriceRef = ((TextView) view.findViewById(R.id.discountMonthPriceRef));
            tvMonthPriceRef.setVisibility(View.VISIBLE);
            tvMonthPriceRef.setText(String.format(getString(R.string.online_discount_monthly_priceDay), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountValue()))));
        }
        // Strikethrough is added to the original price after the reference line, keeping the
        // view's existing paint flags.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ((TextView) view.findViewById(R.id.discountPriceText)).setText(String.format(getString(R.string.online_discount_monthly_price), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(FeatureToggle.scaleForSite(AppPreferences.getProductRatesDiscountValue())))));

        // Must follow inflation so the inherited close and subscribe handlers attach to this view.
        ButterKnife.bind(this, view);

        builder.setView(view);

        KeyboardUtil.hideKeyboard(getActivity());

        return builder.create();
    }

}
