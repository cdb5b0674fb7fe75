/*
 * Shows the "about me" highlights of a profile as key/value rows, split between a short list that
 * is always shown and an extended list whose visibility a more toggle flips. setupLayout inflates
 * the layout into this view and caches the title, container and both lists. setProfile builds
 * highlights with ProfileTextBuilder, swaps the income text when any of three LATAM feature
 * toggles is on, and rebuilds both lists from scratch. Rows 0 to 4 go to the short list and the
 * rest to the extended list, and the toggle appears only when there are more than five rows.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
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
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class ProfileAboutMeView extends LinearLayout {
    public static final String TAG = ProfileAboutMeView.class.getSimpleName();
    private TextView titleView;
    private View containerView;
    private LinearLayout shortList;
    private LinearLayout extendedList;

    public ProfileAboutMeView(Context context) {
        super(context);
        setupLayout(context);
    }

    public ProfileAboutMeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public ProfileAboutMeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        // Passing this as the root attaches the layout to this view, so the view returned is this,
        // and later findViewById calls on this view reach the same children.
        final View view = inflate(context, R.layout.profile_about_me_view, this);
        titleView = (TextView) view.findViewById(R.id.about_me_title);
        shortList = (LinearLayout) view.findViewById(R.id.aboutMeShortList);
        extendedList = (LinearLayout) view.findViewById(R.id.aboutMeExtendedList);
        containerView = view.findViewById(R.id.aboutMeContainer);
    }


    public void setProfile(Context context, Profile profile) {
        // A null profile only logs. The views keep whatever the previous call left in them.
        if (profile == null) {
            AppLogger.debug(TAG, "setProfile ---> No profile");
        } else {
            final ArrayList<ProfileHighlight> highlights = ProfileTextBuilder.buildProfileHighlights(profile, context);

            ArrayList<ProfileHighlight> filteredHighlights = null;
            // If any of the three toggles is on, the income highlight text is replaced by
            // MatchPromptUtils. Otherwise the list is used unchanged.
            if(FeatureToggle.isAnyLatamSite()  || FeatureToggle.isOurtimeLatam() || FeatureToggle.isOurtimeLatamMx()) {
                filteredHighlights = MatchPromptUtils.replaceIncomeText(highlights, context);
            }else{
                filteredHighlights = highlights;
            }

            // An empty list leaves the container at its earlier visibility and leaves both lists
            // untouched, so they may still hold rows from a previous profile.
            if (!filteredHighlights.isEmpty()) {
                AppLogger.debug(TAG, "setProfile ---> About Me");

                // Any gender other than exactly "Male", including null, gets the "about her"
                // title.
                if ("Male".equals(profile.getGender())) {
                    titleView.setText(context.getString(R.string.about_him));
                } else {
                    titleView.setText(context.getString(R.string.about_her));
                }

                containerView.setVisibility(View.VISIBLE);

                // Clearing both lists first keeps repeated setProfile calls from stacking
                // duplicate rows.
                shortList.removeAllViews();
                extendedList.removeAllViews();
                for (int i = 0; i < filteredHighlights.size(); i++) {
                    final ProfileHighlight highlight = filteredHighlights.get(i);

                    // Inflated with no parent. The row is attached to one of the lists below.
                    final View row = inflate(context, R.layout.profile_row_view, null);
                    final TextView keyView = (TextView) row.findViewById(R.id.profile_row_key);
                    final TextView value = (TextView) row.findViewById(R.id.profile_row_value);

                    keyView.setText(highlight.getKey().trim());
                    // Common highlights get the shared-interest colour. Other rows keep the
                    // layout's default colour, which is safe because each row is newly inflated.
                    if (highlight.isCommon()) {
                        keyView.setTextColor(getResources().getColor(R.color.interests_textColor_Common));
                    }
                    value.setText(highlight.getValue());
                    // Indices 0 to 4 fill the short list. With 8 highlights, rows 5, 6 and 7 go to
                    // the extended list.
                    if (i < 5) {
                        shortList.addView(row);
                    } else {
                        extendedList.addView(row);
                    }
                }

                // tvMore is looked up on this view, so it must be part of profile_about_me_view.
                final TextView moreToggle = (TextView) findViewById(R.id.tvMore);
                if (filteredHighlights.size() > 5) {
                    moreToggle.setVisibility(VISIBLE);
                    // The listener flips the extended list between VISIBLE and GONE and sets the
                    // toggle's glyph text to match. It is handed to j.a with this whole view, not
                    // moreToggle, as the first argument.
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

}
