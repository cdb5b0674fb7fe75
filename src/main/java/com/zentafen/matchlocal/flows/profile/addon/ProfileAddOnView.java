package com.zentafen.matchlocal.flows.profile.addon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.matchlatam.femmeapp.R;

import java.util.List;

/**
 * The add-on section of the profile screen: one row per ProfileAddonCard, hidden when there is none.
 */
public class ProfileAddOnView extends LinearLayout {

    public ProfileAddOnView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ProfileAddOnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ProfileAddOnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setCards(List<ProfileAddonCard> cards) {
        removeAllViews();
        for (ProfileAddonCard card : cards) {
            addView(createCardView(card));
        }
        setVisibility(cards.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The first tap expands the card and reports a mini-card click; later taps report
     * expanded-card clicks.
     */
    private View createCardView(final ProfileAddonCard card) {
        final LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.standard_margin);
        row.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(card.getTitle());
        row.addView(title);

        final TextView text = new TextView(getContext());
        text.setVisibility(View.GONE);
        row.addView(text);

        final TextView learnMore = new TextView(getContext());
        learnMore.setText(R.string.learn_more);
        learnMore.setVisibility(View.GONE);
        row.addView(learnMore);

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.getVisibility() != View.VISIBLE) {
                    text.setText(card.getExpandedText());
                    text.setVisibility(View.VISIBLE);
                    learnMore.setVisibility(card.shouldShowLearnMore() ? View.VISIBLE : View.GONE);
                    card.onMiniCardClicked();
                } else {
                    card.onExpandedCardClicked();
                }
            }
        });
        return row;
    }
}
