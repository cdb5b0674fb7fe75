/*
 * Shows the "looking for" highlights of a profile as key/value rows. The first five rows go to a
 * short list and the rest to an extended list whose visibility a more toggle flips. setupLayout
 * inflates into this view and caches the title, container and lists, and setProfile rebuilds all
 * rows on each call. Before the rows are built, the income text is replaced when any of three
 * LATAM feature toggles is on. A row whose key matches one fixed string gets its value prefixed
 * through prependNoPreference with the bold "no preferences" text.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.ProfileHighlight;
import com.zentafen.android.networklib.util.ProfileTextBuilder;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.SpanUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class ProfileAboutMyDateView extends LinearLayout {
    public static final String TAG = ProfileAboutMyDateView.class.getSimpleName();
    private TextView titleView;
    private View containerView;
    private LinearLayout shortList;
    private LinearLayout extendedList;

    public ProfileAboutMyDateView(Context context) {
        super(context);
        setupLayout(context);
    }

    public ProfileAboutMyDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public ProfileAboutMyDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        final View view = inflate(context, R.layout.profile_about_my_date_view, this);
        titleView = (TextView) view.findViewById(R.id.about_my_date_title);
        containerView = view.findViewById(R.id.aboutMyDateContainer);
        // Both lists are found through this view rather than the inflated view. The two lookups
        // are equivalent because inflate attached the layout to this view.
        shortList = (LinearLayout) findViewById(R.id.aboutMyDateShortList);
        extendedList = (LinearLayout) findViewById(R.id.aboutMyDateExtendedList);
    }


    public void setProfile(Context context, Profile profile) {
        if (profile == null) {
            AppLogger.debug(TAG, "setProfile ---> No profile");
        } else {

            // Not final because the LATAM branch below may swap the list for the one returned by
            // MatchPromptUtils.
            ArrayList<ProfileHighlight> highlights = ProfileTextBuilder.buildLookingForHighlights(profile, context);

            if(FeatureToggle.isAnyLatamSite()  || FeatureToggle.isOurtimeLatam() || FeatureToggle.isOurtimeLatamMx()) {
                highlights = MatchPromptUtils.replaceIncomeTextWithList(highlights, context);
            }

            // An empty list leaves the title, container and lists exactly as an earlier call set
            // them.
            if (!highlights.isEmpty()) {
                AppLogger.debug(TAG, "setProfile ---> About My Date");
                // Any gender other than exactly "Male", including null, gets the "who she is
                // looking for" title.
                if ("Male".equals(profile.getGender())) {

                    titleView.setText(context.getString(R.string.who_he_is_looking_for));

                } else {
                    titleView.setText(context.getString(R.string.who_she_is_looking_for));
                }

                containerView.setVisibility(View.VISIBLE);

                // Clearing both lists before the loop keeps repeated calls from adding duplicate
                // rows.
                shortList.removeAllViews();
                extendedList.removeAllViews();
                for (int i = 0; i < highlights.size(); i++) {
                    final ProfileHighlight highlight = highlights.get(i);

                    final View row = inflate(context, R.layout.profile_row_view, null);
                    final TextView keyView = (TextView) row.findViewById(R.id.profile_row_key);
                    final TextView value = (TextView) row.findViewById(R.id.profile_row_value);

                    // The trimmed key is both displayed and compared below, so surrounding
                    // whitespace does not stop the match.
                    String key = highlight.getKey().trim();
                    keyView.setText(key);
                    if (highlight.isCommon()) {
                        keyView.setTextColor(getResources().getColor(R.color.interests_textColor_Common));
                    }

                    // Only the row whose trimmed key equals this exact string gets its value
                    // prefixed. All other rows show their value as given.
                    if(key.equals("\ue053")) {
                        value.setText(prependNoPreference(highlight.getValue()));
                    }
                    else{
                        value.setText(highlight.getValue());
                    }

                    // Indices 0 to 4 go to the short list. With 7 highlights, rows 5 and 6 go to
                    // the extended list, which needs the toggle.
                    if (i < 5) {
                        shortList.addView(row);
                    } else {
                        extendedList.addView(row);
                    }
                }

                final TextView moreToggle = (TextView) findViewById(R.id.tvMore);
                // With exactly 5 highlights nothing reaches the extended list, so the toggle is
                // hidden.
                if (highlights.size() > 5) {
                    moreToggle.setVisibility(VISIBLE);
                    // The listener flips the extended list between VISIBLE and GONE and sets the
                    // matching glyph on moreToggle. It is handed to j.a together with this view.
                    j.a(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (extendedList.getVisibility() == VISIBLE) {
                                extendedList.setVisibility(GONE);
                                moreToggle.setText("\ue027");
                            } else {
                                extendedList.setVisibility(VISIBLE);
                                moreToggle.setText("\ue028");
                            }
                        }
                    });
                } else {
                    moreToggle.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Returns a new builder holding the bolded no_preferences string followed directly by value,
     * with no separator added, so any spacing must come from the resource or the value.
     */
    private SpannableStringBuilder prependNoPreference(CharSequence value){
        SpannableStringBuilder firstString = SpanUtils.boldText(getResources().getString(R.string.no_preferences));
        firstString.append(value);
        return firstString;
    }

}
