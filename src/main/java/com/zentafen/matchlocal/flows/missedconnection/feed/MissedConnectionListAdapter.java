/*
 * Binds one missed-connection item into a FeedListViewHolder row. The row shows the new badge, the
 * name and age with the name in bold, the online icon, the profile photo, a decorative map
 * picture, the place name from AddressResolver, the crossed-paths count and the like icon. The map
 * pictures come from a list that wraps around, so any row position picks one of them.
 * highlightMatch is shared with AddressResolver to bold the name or count inside a formatted
 * string.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.networklib.model.MissedConnection.Item;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.TrackSearchImpressionsRequestEvent;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.DateMapUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MissedConnectionListAdapter extends FeedAdapter {

    private static final String TAG = MissedConnectionListAdapter.class.getSimpleName();

    @Override
    protected FeedListViewHolder createViewHolder(final View item) {
        return new FeedListViewHolder(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.missed_connection_list_item_row;
    }

    /**
     * One resolver serves the whole adapter, so place names cached for a user id are reused across
     * rows and rebinds.
     */
    private AddressResolver addressResolver = new AddressResolver();

    private CyclicList<Integer> mapImages = new CyclicList<>();

    public MissedConnectionListAdapter(Context inContext) {
        super(inContext);
        mapImages.add(R.drawable.map_1);
        mapImages.add(R.drawable.map_2);
        mapImages.add(R.drawable.map_3);
        mapImages.add(R.drawable.map_4);
        mapImages.add(R.drawable.map_5);

        // API 21 and above get ten map pictures, older devices five. Either way the list is never
        // empty, which CyclicList.get depends on.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            mapImages.add(R.drawable.map_6);
            mapImages.add(R.drawable.map_7);
            mapImages.add(R.drawable.map_8);
            mapImages.add(R.drawable.map_9);
            mapImages.add(R.drawable.map_10);
        }
    }

    @Override
    protected void bindItem(FeedListViewHolder holder, Item item) {

        boolean isVisible;
        if (DateMapUtils.isWithinLastDay(item.getFlybyOn())) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        holder.mNewConnectionView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        String name = item.getHandle();
        String nameAndAge = name + ",  " + item.getAge();

        // Posted every time a row is bound, so scrolling a row back into view posts it again.
        EventBus.getDefault().post(new TrackSearchImpressionsRequestEvent(37, AppPreferences.getMissedConnectionCallId(), item.getUserId()));
        holder.mNameAgeView.setText(highlightMatch(nameAndAge, name));
        holder.mOnlineIcon.setImageResource(item.getOnline() ? R.drawable.ic_generic_online : R.drawable.ic_generic_was_active);

        DateMapUtils.loadImage(holder.mProfileImage, item.getPrimaryPhotoUri());
        // Example: with ten pictures, layout position 12 loads index 2, which is map_3; with five
        // pictures, 12 % 5 is also 2.
        Picasso.with(context.getApplicationContext())
                .load(mapImages.get(holder.getLayoutPosition()))
                .into(holder.mMapImageView);
        // Cleared first so a recycled row does not show the previous row's place while the new one
        // resolves. An item without both coordinates keeps it blank.
        holder.mKnownLocation.setText("");
        bindAddress(holder.mKnownLocation, item);

        Integer howManyTimes = item.getFlyByCount();
        String value = null;
        String searchToken = null;

        // Cleared for the same reason; a null count leaves it empty.
        holder.mHowManyTimePathCrossed.setText("");
        if (howManyTimes != null) {
            // regional sites use the singular wording for counts below two
            if (FeatureToggle.isAnyRegionalSite() && item.getFlyByCount() < 2) {
                value = context.getResources()
                        .getString(R.string.mc_path_crossed_singular, item.getFlyByCount());

            } else {
                value = context.getResources()
                        .getString(R.string.mc_path_crossed, item.getFlyByCount());
            }
            // The count's digits are what get bolded. Example: a count of 3 gives a string
            // containing "3", and that 3 is set bold where it is found.
            searchToken = String.valueOf(item.getFlyByCount());
            holder.mHowManyTimePathCrossed.setText(highlightMatch(value, searchToken));
        }

        int likedImage = item.isPrimaryPhotoLiked() ? R.drawable.ic_profile_like_selected_24dp :
                R.drawable.ic_profile_like_24dp;

        holder.mFabLike.setImageResource(likedImage);
    }


    private void bindAddress(TextView mKnownLocation, Item item) {

        Double lat = item.getFlybyLatitude();
        Double lon = item.getFlybyLongitude();
        if (lat != null && lon != null) {
            double[] coors = new double[]{lat, lon};
            addressResolver.resolveAddress(item.getUserId(), coors, mKnownLocation);
        }
    }

    /**
     * Bolds the first occurrence of match in value and returns the result; when match is not
     * found, the string comes back with no style. Example: value "Ana,  29" with match "Ana" bolds
     * characters 0 up to 3.
     */
    public static SpannableString highlightMatch(String value, String match) {
        SpannableString ss = new SpannableString(value);
        int first = value.indexOf(match);
        if (first != -1) {
            int second = first + match.length();
            ss.setSpan(new StyleSpan(Typeface.BOLD), first, second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private class CyclicList<E> extends ArrayList<E> {
        @Override
        public E get(int i) {
            // Wraps the index with modulo, so any index past the end cycles back from the start.
            return super.get(i % size());
        }
    }
}
