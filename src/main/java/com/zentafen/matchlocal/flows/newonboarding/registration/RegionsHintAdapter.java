/*
 * Extends the region adapter so that the first row is a disabled placeholder showing a state or
 * city hint. The real regions follow from position 1.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.content.Context;

import com.zentafen.android.networklib.model.Region;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class RegionsHintAdapter extends RegionsAdapter {

    private final Context context;
    private final int hintType;

    protected RegionsHintAdapter(List<Region> regions, int hintType, Context context) {
        super(regions, context);
        // Position 0 is an empty placeholder row that shows a hint
        regions.add(0, new Region());
        this.hintType = hintType;
        this.context = context;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Needed together with isEnabled so that the adapter reports that some rows cannot be
        // selected.
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        // Only the placeholder row is disabled, so the hint cannot be picked as a region.
        return i != 0;
    }

    @Override
    protected void bindView(RegionViewHolder holder, int position) {
        if (position == 0) {
            // A hintType other than 2 or 3 falls through and binds the empty placeholder Region
            // like any other row.
            switch (hintType) {
                case 2:
                    holder.mTextView.setHint(context.getString(R.string.your_state));
                    // The text is cleared so that the view is empty and its hint shows.
                    holder.mTextView.setText("");
                    return;
                case 3:
                    holder.mTextView.setHint(context.getString(R.string.your_city));
                    holder.mTextView.setText("");
                    return;
            }
        }

        super.bindView(holder, position);
    }
}
