/*
 * Fills a collapsible profile section with bucket-list rows built from a Profile. All three
 * constructors inflate the same layout and cache three sub-views. setProfile clears both row
 * containers, puts the first two rows in the short list and the rest in the extended list, and
 * shows the more toggle only when there are more than two rows. Each toggle click flips the
 * extended list between visible and gone and swaps the toggle text. The toggle never hides the
 * short list.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.util.IdTextPair;
import com.zentafen.matchlocal.flows.bucketlist.BucketListData;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

/*
    Layout to display bucket list data on a profile.
    Ui state = Collapsible with two distinct layouts to display data
 */

public class ProfileBucketListView extends LinearLayout
{

    public static final String TAG = ProfileBucketListView.class.getSimpleName();

    /**
     * Holds the first two rows; it shows whenever the container is visible.
     */
    private LinearLayout shortList;

    /**
     * Holds rows from the third one on; its visibility is the state that the more toggle flips.
     */
    private LinearLayout extendedList;

    /**
     * Whole section; it is set to GONE when the profile yields no bucket-list items.
     */
    private View container;

    public ProfileBucketListView(Context context)
    {
        super(context);
        setupLayout(context);
    }

    public ProfileBucketListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupLayout(context);
    }

    public ProfileBucketListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setupLayout(context);
    }

    private void setupLayout(Context context)
    {
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // search this view's own children.
        View root = View.inflate(context, R.layout.profile_bucket_list_view, this);

        // Store required references to modifiable sections of layout
        shortList = (LinearLayout)root.findViewById(R.id.bucket_list_short_list);
        extendedList = (LinearLayout)root.findViewById(R.id.bucket_list_extended_list);
        container = root.findViewById(R.id.bucket_list_container);
    }

    /**
     * A null profile returns early, leaving the view as it was. An empty item list hides the
     * container and clears rows from an earlier call.
     */
    public void setProfile(final Context context, Profile profile)
    {
        if (profile == null)
        {
            AppLogger.i(TAG, "setProfile ---> No profile");
            return;
        }

        // Each pair's code is used below as a drawable resource id and its text as the row label.
        ArrayList<IdTextPair> items = BucketListData.BucketListBuilder.getBucketListItems(profile);

        if (items.isEmpty())
        {
            container.setVisibility(GONE);
            shortList.removeAllViews();
            extendedList.removeAllViews();
            return;
        }

        // Have bucket list data > repopulate and show view
        AppLogger.d(TAG, "setProfile ---> Bucket List");
        container.setVisibility(VISIBLE);
        // Both lists are cleared before filling, so a repeat call replaces the old rows instead of
        // appending to them.
        shortList.removeAllViews();
        extendedList.removeAllViews();

        for (int index = 0; index < items.size(); index++)
        {
            IdTextPair item = items.get(index);
            // The row is inflated without a parent and is attached by the addView call below.
            View view = View.inflate(context, R.layout.profile_bucket_list_row_view, null);

            ImageView bucketImage = (ImageView)view.findViewById(R.id.bucket_list_row_image);
            TextView bucketText = (TextView)view.findViewById(R.id.bucket_list_row_text);

            bucketImage.setImageResource(item.getCode());
            bucketText.setText(item.getText());

            // Example: five items put indexes 0 and 1 in the short list and indexes 2 to 4 in the
            // extended list.
            if (index < 2)
            {
                shortList.addView(view);
            }
            else
            {
                extendedList.addView(view);
            }
        }

        // tvMore is looked up on this view rather than on root; both are the same tree, because
        // the layout was inflated into this view.
        final TextView moreText = (TextView)findViewById(R.id.tvMore);
        if (items.size() > 2)
        {
            moreText.setVisibility(View.VISIBLE);
            // The listener passed here logs a tracking view, then reads the extended list's
            // current visibility and inverts it. Each click therefore opens or closes the list and
            // sets the toggle text to the matching one of two fixed strings.
            j.a(this, new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    TrackingManager.trackView("_BLFonProfile_clicked");
                    if (ProfileBucketListView.this.extendedList.getVisibility() == View.VISIBLE)
                    {
                        ProfileBucketListView.this.extendedList.setVisibility(View.GONE);
                        moreText.setText("\ue027");
                    }
                    else
                    {
                        ProfileBucketListView.this.extendedList.setVisibility(View.VISIBLE);
                        moreText.setText("\ue028");
                    }
                }
            });

        }
        else
        {
            // With two or fewer rows the extended list stays empty, so the toggle is hidden.
            moreText.setVisibility(View.GONE);
        }
    }

}
