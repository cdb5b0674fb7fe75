package com.zentafen.matchlocal.flows.upsell;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.networklib.model.UpsellData;
import com.zentafen.matchlocal.flows.search.SearchProfilesAdapter;
import com.matchlatam.femmeapp.R;

/**
 * The renewal upsell dialog of the search page (non-regional sites). The search adapter builds it
 * when the upsell row is tapped, posts the renewal request, and shows it with the success view
 * once the renewal is applied; on a failed renewal it is dismissed unseen.
 */
public class UpsellDialog extends Dialog implements SearchProfilesAdapter.UpsellListener {

    private final UpsellData upsellData;
    private final TextView upsellText;
    private final View successView;

    public UpsellDialog(Context context, int themeResId, UpsellData upsellData) {
        super(context, themeResId);
        this.upsellData = upsellData;
        setContentView(R.layout.dialog_upsell);
        upsellText = (TextView) findViewById(R.id.upsell_dialog_text);
        successView = findViewById(R.id.upsell_success);
        findViewById(R.id.upsell_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the renewal as applied, with the months and the discount of the offer.
     */
    public void showSuccessView() {
        upsellText.setText(getContext().getString(R.string.upsell_success_text, upsellData.getUpsellMonths(),
                Math.round(upsellData.getUpsellPercentageDiscount().doubleValue()) + "%"));
        successView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpsellShown() {
        successView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpsellDismissed() {
        dismiss();
    }
}
