/*
 * Shows a grid of photos from a list of Media and lets the user pick up to maxSelectionCount of
 * them, numbering each pick by the order it was made. Each bind loads the thumbnail with Glide,
 * paints the selection badge from the selectedMedia map and gives the holder a new click listener,
 * so a recycled holder reports clicks for the media it now shows. A tap adds or removes the
 * media's URI string in that map, updates the badge and posts a FragmentShownEvent. It then posts
 * a ButtonEnabledEvent that enables "next_button" only once two or more photos are picked.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.j;
import com.bumptech.glide.Glide;
import com.zentafen.matchlocal.events.stories.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.stories.FragmentShownEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CustomSquareFrameLayout;
import com.zentafen.matchlocal.widget.CustomSquareImageView;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FacebookPhotoAdapter extends RecyclerView.Adapter<FacebookPhotoAdapter.PhotoViewHolder> {
    private String TAG = FacebookPhotoAdapter.class.getName();

    /**
     * Picks keyed by URI string; the LinkedHashMap keeps insertion order, and that order gives the
     * 1-based badge numbers.
     */
    private LinkedHashMap<String, Media> selectedMedia = new LinkedHashMap<>();

    private int maxSelectionCount;
    private List<Media> mediaList;

    public FacebookPhotoAdapter(List<Media> mediaList, int maxSelectionCount) {
        this.maxSelectionCount = maxSelectionCount;
        this.mediaList = mediaList;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder holder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slideshow_grid_item, parent, false);
        holder = new PhotoViewHolder(itemView, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        AppLogger.debug(TAG, "onBindViewHolder()");
        final Media media = mediaList.get(position);

        // For image modes
        Glide.with(holder.thumbnail.getContext())
                .load(media.getUri())
                .thumbnail(0.1f)
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.place_holder_gallery)
                .error(R.drawable.no_image)
                .into(holder.thumbnail);

        // Badge state is set on every bind because a recycled holder may still show the number of
        // the item it held before.
        updateSelectionState(holder, position, mediaList.get(position));
        // A new listener per bind keeps the captured media and holder matched to this position;
        // the old listener of a recycled holder is dropped.
        holder.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosition) {
                FacebookPhotoAdapter.this.onItemClick(itemView, holder, itemPosition, media);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the media itself, not from its place in the list.
        return mediaList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    private void updateSelectionState(PhotoViewHolder holder, int position, Media media) {
        // If item is selected, then mark as selected and show numerical position
        // otherwise mark as unselected and show nothing
        if (selectedMedia.containsKey(media.getUri().toString())) {
            // The number is the media's place in pick order, so it can differ from its grid
            // position.
            int selectedPosition = getSelectedIndex(media);
            holder.selectedFrame.setVisibility(View.VISIBLE);
            holder.gradientView.setVisibility(View.VISIBLE);
            holder.positionText.setText("" + selectedPosition);
        } else {
            holder.selectedFrame.setVisibility(View.INVISIBLE);
            holder.gradientView.setVisibility(View.INVISIBLE);
            holder.positionText.setText("");
        }
    }

    private void onItemClick(View itemView, PhotoViewHolder holder, int position, Media media) {

        // If Position is not valid (i.e header or something), skip tap handling
        if (position < 0) {
            return;
        }

        // If item is already selected, unselect the item.
        // If item is not already selected but selected count hasn't exceeded max, then select item.
        // Otherwise ignore the selection and show max selected reached toast.
        Context context = itemView.getContext();
        if (selectedMedia.containsKey(media.getUri().toString())) {
            // Removing a pick shifts every later pick down by one, so the whole list is rebound to
            // renumber badges; with picks A, B, C, removing B makes C show 2.
            selectedMedia.remove(media.getUri().toString());
            holder.selectedFrame.setVisibility(View.INVISIBLE);
            holder.gradientView.setVisibility(View.INVISIBLE);
            holder.positionText.setText("");
            notifyDataSetChanged();

            EventBus.getDefault().post(new FragmentShownEvent(FacebookUserPhotosFragment.class));

        } else if (selectedMedia.size() < maxSelectionCount && mediaList.size() > position) {
            TrackingManager.trackView("_MS_ADDMEDIA_FACEBOOK_PHOTO_SELECTED");
            // The new entry goes to the end of insertion order, so the map size right after the
            // put is its number: with 3 picks, this one shows 4. No other badge changes, so there
            // is no full rebind.
            Media selected = mediaList.get(position);
            selectedMedia.put(selected.getUri().toString(), selected);
            holder.selectedFrame.setVisibility(View.VISIBLE);
            holder.gradientView.setVisibility(View.VISIBLE);
            holder.positionText.setText("" + selectedMedia.size());

            EventBus.getDefault().post(new FragmentShownEvent(FacebookUserPhotosFragment.class));

        } else {
            // Reached when the item is not picked and the limit is already met or the position
            // lies past the list end; the string resource is filled with maxSelectionCount.
            String maxSelectedText = String.format(context.getString(R.string.custom_max_count_msg), maxSelectionCount);
            Toast.makeText(itemView.getContext(), maxSelectedText, Toast.LENGTH_LONG).show();
        }

        // Runs after every tap that passes the position check, including a refused one, so the
        // button state is sent again each time.
        updateNextButton();
    }

    /**
     * Posts disabled for 0 or 1 picks and enabled for 2 or more; removing one of two picks
     * disables it again.
     */
    private void updateNextButton() {
        if (selectedMedia == null || selectedMedia.size() < 2) {
            ButtonEnabledEvent event = new ButtonEnabledEvent("next_button", false);
            EventBus.getDefault().post(event);
        } else if (selectedMedia == null || selectedMedia.size() >= 2) {
            ButtonEnabledEvent event = new ButtonEnabledEvent("next_button", true);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Walks the map in insertion order, counting entries and comparing URI strings, and returns
     * the 1-based place of the match; with picks A, B, C it returns 2 for B. If there is no match
     * it returns the entry count, but updateSelectionState calls it only after containsKey
     * succeeds.
     */
    private int getSelectedIndex(Media media) {
        int counter = 0;
        for (Map.Entry<String, Media> entry : selectedMedia.entrySet()) {
            String key = entry.getKey();
            Media value = entry.getValue();
            counter++;
            if (media.getUri().toString().equals(value.getUri().toString())) {
                return counter;
            }
        }

        return counter;
    }

    /**
     * Keeps the given map itself, not a copy, so picks made here change the caller's map, and the
     * caller's picks show as selected on the next bind.
     */
    public void setSelectedMedia(LinkedHashMap<String, Media> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    /**
     * Holds one grid cell's views and the listener that the adapter replaces on each bind.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public CustomSquareImageView thumbnail;
        public View gradientView;
        public FrameLayout selectedFrame;
        public TextView positionText;

        public CustomSquareFrameLayout rootView;

        /**
         * Read at tap time, so the tap goes to whichever listener the latest bind set.
         */
        public OnItemClickListener listener;
        public int viewType;

        public PhotoViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            thumbnail = (CustomSquareImageView) itemView.findViewById(R.id.thumbnail_image);
            gradientView = itemView.findViewById(R.id.gradient_view);
            selectedFrame = (FrameLayout) itemView.findViewById(R.id.selectedPosition);
            positionText = (TextView) itemView.findViewById(R.id.positionText);
            rootView = (CustomSquareFrameLayout) itemView.findViewById(R.id.root);

            j.a(thumbnail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while the item is being removed or the
                    // adapter has a pending data change; those taps are dropped rather than passed
                    // on with an invalid index.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
