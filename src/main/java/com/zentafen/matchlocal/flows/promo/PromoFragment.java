/*
 * Shows a discount offer dialog. A layout picked by the session value is filled with the discount
 * percentage, the original price struck through and the discounted monthly price, all read from
 * AppPreferences and formatted through MiscUtils and MatchPromptUtils. ButterKnife then binds the
 * close and subscribe buttons to the two click handlers. Both handlers pass true to
 * setDisplayedPromoBanner, while PromoHelper.isPromoEligible requires hasDisplayedPromoBanner to
 * be false. Subclasses override onCreateDialog to use one fixed layout.
 */
package com.zentafen.matchlocal.flows.promo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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

public class PromoFragment extends DialogFragment {

    /**
     * PromoHelper looks fragments up by this tag to reuse an open dialog; each subclass declares
     * its own TAG, which hides this one only inside that subclass.
     */
    public static final String TAG = PromoFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String sessionValue = MiscUtils.getSessionValue();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;

        // Only this exact session value selects the Black Friday layout; null or any other value
        // falls back to the standard layout.
        if ("LatAmBlackFridayDiscount".equals(sessionValue)) {
            view = inflater.inflate(R.layout.fragment_online_discount_blackfriday, null);
        } else {
            view = inflater.inflate(R.layout.fragment_online_discount, null);
        }

        ((TextView)view.findViewById(R.id.percent_value)).setText(String.format(getString(R.string.online_discount_percentage), AppPreferences.getProductRatesDiscountPercentage()));

        // Latam sites get the generic string variants. Both branches format the same rate and add
        // STRIKE_THRU_TEXT_FLAG while keeping the view's other paint flags.
        if (FeatureToggle.isAnyLatamSite()) {
            TextView tv = ((TextView)view.findViewById(R.id.originalPriceText1));
            tv.setText(String.format(getString(R.string.online_discount_from_price_1_2_generic), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountRate()))));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            TextView tv = ((TextView) view.findViewById(R.id.originalPriceText1));
            tv.setText(String.format(getString(R.string.online_discount_from_price_1_2), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountRate()))));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (FeatureToggle.isAnyLatamSite()) {
            ((TextView)view.findViewById(R.id.discountPriceText)).setText(String.format(getString(R.string.online_discount_monthly_price_generic), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountValue()))));
        } else {
            ((TextView) view.findViewById(R.id.discountPriceText)).setText(String.format(getString(R.string.online_discount_monthly_price), MatchPromptUtils.toCommaDecimal(MiscUtils.formatMoney(AppPreferences.getProductRatesDiscountValue()))));
        }

        // Binding comes after the view is inflated and filled, because the click handlers are
        // attached to this view's close and btnSubscribe ids.
        ButterKnife.bind(this, view);

        builder.setView(view);

        // Hides any soft keyboard in the activity before the dialog is returned.
        KeyboardUtil.hideKeyboard(getActivity());

        return builder.create();
    }

    /**
     * Bound to R.id.close through PromoFragment_ViewBinding; the binding's call is virtual, so a
     * subclass override runs in its place.
     */
    @OnClick(R.id.close)
    public void onNotNowClicked() {
        try {
            // A failure while saving is only logged, and dismiss() still runs afterwards.
            AppPreferences.setDisplayedPromoBanner( true );
        } catch ( Exception e ) {
            Log.e(TAG, "Error saving online promo banner close preferences." );
        }
        dismiss();
    }

    /**
     * Bound to R.id.btnSubscribe; getActivity() is read after dismiss(), inside the try, to launch
     * the subscription screen.
     */
    @OnClick(R.id.btnSubscribe)
    public void onSubscribeNowClicked() {
        // dismiss() runs first; if saving the flag throws, the subscription screen is not opened.
        dismiss();
        try {
            AppPreferences.setDisplayedPromoBanner( true );
            PromoHelper.openSubscription(getActivity());
        } catch ( Exception e ) {
            Log.e(TAG, "Error saving online promo banner close preferences." , e);
        }
    }
}
