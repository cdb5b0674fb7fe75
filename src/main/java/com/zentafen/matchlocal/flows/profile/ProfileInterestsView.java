/*
 * Shows a profile's interests as a horizontal list, with a sentence naming the interests shared
 * with the viewer. setProfile stores the profile and builds the interest list through
 * InterestHelper. It picks a one-name or two-name description from the SpanUtils labels and
 * installs a fresh adapter with selection turned off. When SiteUtils.isSiteCodeOneOrTwo() holds,
 * or on any regional site outside ambient mode, tapping an interest opens a message dialog for the
 * stored profile through the fragment manager given to setProfile. hide only hides the container
 * and drops the built list, while hasInterests checks the stored profile.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.CommonInterestMap;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.InterestHelper;
import com.zentafen.android.networklib.util.SiteUtils;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.SpanUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ProfileInterestsView extends LinearLayout
{

    public static final String TAG = ProfileInterestsView.class.getSimpleName();

    private TextView description;

    private RecyclerView recyclerView;

    private View container;

    /**
     * Set only by setProfile when it receives a non-null profile; read by hasInterests and by the
     * item click dialog.
     */
    private Profile profile;

    private FragmentManager fragmentManager;

    /**
     * Null until setProfile builds it, and null again after hide.
     */
    private ArrayList<CommonInterestMap> interests;

    public ProfileInterestsView(Context context)
    {
        super(context);
        setupLayout(context);
    }

    public ProfileInterestsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupLayout(context);
    }

    public ProfileInterestsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    private void setupLayout(final Context context)
    {
        // getLayoutID is protected, so a subclass may return another layout; that layout must
        // still hold the three ids looked up below.
        View root = View.inflate(context, getLayoutID(), this);

        // Store required references to modifiable sections of layout
        container = root.findViewById(R.id.interestsContainer);
        description = (TextView)root.findViewById(R.id.interestsDescription);
        recyclerView = (RecyclerView)root.findViewById(R.id.interests_recyclerView);
    }

    public void hide()
    {
        // The stored profile is kept, so hasInterests can still return true after hide.
        container.setVisibility(View.GONE);
        this.interests = null;
    }

    public void setProfile(final Context context, Profile profile, final FragmentManager fragmentManager, boolean isAmbient)
    {
        // The fragment manager is stored even when the profile turns out to be null.
        this.fragmentManager = fragmentManager;

        // A null profile leaves the stored profile and the view state as they were.
        if (profile == null)
        {
            AppLogger.d(TAG, "setProfile ---> No profile");
            return;
        }
        this.profile = profile;

        // With no interests the method returns before setting any visibility, so the container
        // keeps its earlier state.
        if (TextUtils.isEmpty(profile.getInterests()))
        {
            AppLogger.d(TAG, "setProfile ---> No interests");
            return;
        }

        // Have interests data > repopulate and show view
        container.setVisibility(VISIBLE);

        // The LinkedHashSet keeps the helper's order and holds each entry once; copying it into a
        // list gives the adapter index access.
        LinkedHashSet<CommonInterestMap> result = InterestHelper.buildInterestSelections(
                context, profile.getInterests(), profile.getCommonInterests(), isAmbient);

        this.interests = new ArrayList<>(result);
        // Only entries 0 and 1 of the returned label array are read below.
        CharSequence[] commonNames = SpanUtils.buildNameLabels(this.interests, 5);

        // Both labels empty hides the description. Both labels set uses the multiple-interest
        // string with two arguments. Any other case uses the single-interest string with label 0
        // only.
        if (TextUtils.isEmpty(commonNames[0]) && TextUtils.isEmpty(commonNames[1]))
        {
            description.setVisibility(GONE);
        }
        else
        {
            description.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(commonNames[0]) && !TextUtils.isEmpty(commonNames[1]))
            {
                String message = getResources().getString(R.string.you_both_enjoy_multiple);
                description.setText(SpanUtils.formatSpanned(
                        message,
                        commonNames[0],
                        commonNames[1]));
            }
            else
            {
                String message = getResources().getString(R.string.you_both_enjoy_one);
                description.setText(SpanUtils.formatSpanned(
                        message,
                        commonNames[0]));
            }
        }

        // A new layout manager, animator and adapter are set on every call, replacing the previous
        // ones.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Selection is off, so this adapter never changes the selected marker's visibility.
        ProfileInterestsAdapter adapter = new ProfileInterestsAdapter(context, interests, false);

        if (SiteUtils.isSiteCodeOneOrTwo() || (FeatureToggle.isAnyRegionalSite() && !isAmbient))
        {
            adapter.setClickListener(new ProfileInterestsAdapter.OnInterestClickListener()
            {
                @Override
                public void onInterestClick(CommonInterestMap interest)
                {
                    TrackingManager.trackView("_ProfileScreen_InterestItemClicked");
                    // The dialog reads the profile field rather than the parameter, so it follows
                    // the profile from the most recent setProfile call.
                    InterestsMessageDialogWithFAB.create(ProfileInterestsView.this.profile).show(fragmentManager, "InterestsMessageDialogWithFAB");
                }
            });
        }

        recyclerView.setAdapter(adapter);
    }

    public boolean hasInterests()
    {
        return profile != null && !TextUtils.isEmpty(profile.getInterests());
    }

    protected int getLayoutID()
    {
        return R.layout.profile_interests_view;
    }

}
