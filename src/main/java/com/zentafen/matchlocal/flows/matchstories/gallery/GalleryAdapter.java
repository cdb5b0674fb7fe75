/*
 * Shows a gallery grid in which CAMERA_LAUNCHER entries are drawn with a camera layout and all
 * other entries are selectable photos. getItemViewType maps the media type to view type 1 or 0,
 * onCreateViewHolder inflates the matching layout, and the holder finds only that layout's views,
 * so photo fields stay null in camera cells. A photo tap adds or removes its URI string in the
 * selectedMedia map, up to maxSelectionCount, then posts a FragmentShownEvent and a
 * ButtonEnabledEvent that enables "next_button" at two or more picks. A camera tap records a
 * tracking view and posts a CameraRequestEvent.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.j;
import com.bumptech.glide.Glide;
import com.zentafen.matchlocal.events.stories.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.stories.CameraRequestEvent;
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

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private String TAG = GalleryAdapter.class.getName();

    /**
     * Picks keyed by URI string; insertion order gives the 1-based badge numbers, so removing a
     * pick renumbers every later one.
     */
    private LinkedHashMap<String, Media> selectedMedia = new LinkedHashMap<>();

    private int maxSelectionCount;
    private List<Media> mediaList;

    public GalleryAdapter(List<Media> mediaList, int maxSelectionCount) {
        this.maxSelectionCount = maxSelectionCount;
        this.mediaList = mediaList;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryViewHolder holder;
        // 1 is what getItemViewType returns for CAMERA_LAUNCHER; any other value gets the photo
        // grid layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_camera_launcher, parent, false);
            holder = new GalleryViewHolder(itemView, viewType);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.slideshow_grid_item, parent, false);
            holder = new GalleryViewHolder(itemView, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, int position) {
        AppLogger.debug(TAG, "onBindViewHolder()");
        final Media media = mediaList.get(position);
        final Uri uri = media.getUri();

        // This test must agree with getItemViewType: a CAMERA_LAUNCHER entry is bound to a camera
        // holder whose thumbnail and badge views are null, so that branch only sets a listener.
        if (media.getType() != Media.Type.CAMERA_LAUNCHER) {
            // For image modes
            Glide.with(holder.thumbnail.getContext())
                    .load(uri.toString())
                    .thumbnail(0.1f)
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.place_holder_gallery)
                    .error(R.drawable.no_image)
                    .into(holder.thumbnail);

            // Holders are reused, so the badge is repainted from selectedMedia on every bind
            // instead of being kept from an earlier item.
            updateSelectionState(holder, position, mediaList.get(position));
            // Set anew on each bind so the captured media and holder match the current position.
            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {
                    GalleryAdapter.this.onItemClick(itemView, holder, itemPosition, media);
                }
            });
        } else {
            // The camera listener leaves selectedMedia alone and posts no button event, so the
            // picked count and "next_button" stay as they were.
            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {
                    TrackingManager.trackView("_MS_ADDMEDIA_CAMERA_GALLERY_SELECTED");
                    // The requester name travels as a plain string in the event.
                    EventBus.getDefault().post(new CameraRequestEvent("GalleryFragment"));
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the media itself, not from its position.
        return mediaList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the type of the entry at this position.
        final Media media = mediaList.get(position);
        int viewType = 0;

        // Only CAMERA_LAUNCHER has a case; every other type keeps the default 0 and gets the photo
        // layout.
        switch (media.getType()) {
            case CAMERA_LAUNCHER:
                viewType = 1;
                break;
        }
        return viewType;
    }

    private void updateSelectionState(GalleryViewHolder holder, int position, Media media) {
        // If item is selected, then mark as selected and show numerical position
        // otherwise mark as unselected and show nothing
        if (selectedMedia.containsKey(media.getUri().toString())) {
            // The badge shows the pick order, not the grid position: the third photo picked shows
            // 3 wherever it sits.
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

    private void onItemClick(View itemView, GalleryViewHolder holder, int position, Media media) {

        // If Position is not valid (i.e header or something), skip tap handling
        if (position < 0) {
            return;
        }

        // If item is already selected, unselect the item.
        // If item is not already selected but selected count hasn't exceeded max, then select item.
        // Otherwise ignore the selection and show max selected reached toast.
        Context context = itemView.getContext();
        if (selectedMedia.containsKey(media.getUri().toString())) {
            // Removing a pick shifts later picks down by one, so the full rebind below renumbers
            // their badges; with picks A, B, C, dropping A makes B show 1 and C show 2.
            selectedMedia.remove(media.getUri().toString());
            holder.selectedFrame.setVisibility(View.INVISIBLE);
            holder.gradientView.setVisibility(View.INVISIBLE);
            holder.positionText.setText("");
            notifyDataSetChanged();

            EventBus.getDefault().post(new FragmentShownEvent(GalleryFragment.class));

        } else if (selectedMedia.size() < maxSelectionCount && mediaList.size() > position) {
            TrackingManager.trackView("_MS_ADDMEDIA_GALLERY_PHOTO_SELECTED");
            Media selected = mediaList.get(position);
            // The new pick is last in insertion order, so the badge below is the map size after
            // the put.
            selectedMedia.put(media.getUri().toString(), selected);
            holder.selectedFrame.setVisibility(View.VISIBLE);
            holder.gradientView.setVisibility(View.VISIBLE);
            // With 2 picks already, this one shows 3; no other badge changes, so no full rebind is
            // done.
            holder.positionText.setText("" + selectedMedia.size());

            EventBus.getDefault().post(new FragmentShownEvent(GalleryFragment.class));

        } else {
            // Reached when the item is not picked and either the limit is met or the position lies
            // past the list end; the message is filled with maxSelectionCount.
            String maxSelectedText = String.format(context.getString(R.string.custom_max_count_msg), maxSelectionCount);
            Toast.makeText(itemView.getContext(), maxSelectedText, Toast.LENGTH_LONG).show();
        }

        // Sent after every photo tap that passes the position check, including one refused by the
        // limit.
        updateNextButton();
    }

    /**
     * Disabled for fewer than 2 picks, enabled for 2 or more; e.g. picking a second photo enables
     * it and removing either one disables it.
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
     * Counts map entries in insertion order until one has the same URI string and returns that
     * 1-based count; picks A, B, C give 3 for C. A missing media gives the total count, which is
     * why updateSelectionState checks containsKey first.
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
     * Keeps the given map itself, not a copy, so picks made here appear in the caller's map and
     * existing picks show as selected on the next bind.
     */
    public void setSelectedMedia(LinkedHashMap<String, Media> selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    /**
     * One holder type for both layouts; only the fields of the layout it was built for are set,
     * and the others stay null.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {

        public CustomSquareImageView thumbnail;
        public View gradientView;
        public FrameLayout selectedFrame;
        public TextView positionText;

        public CustomSquareFrameLayout rootView;

        public FrameLayout cameraRoot;
        public ImageView cameraImage;

        public OnItemClickListener listener;
        public int viewType;

        public GalleryViewHolder(View itemView, int viewType) {
            super(itemView);

            // One listener shared by every clickable view in the cell; it reads this.listener at
            // tap time, so it follows whatever the latest bind set.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION appears while the item is being removed or a data change is
                    // pending; such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            };

            // View type 0 means the photo layout; any other value is treated as the camera layout.
            if (viewType == 0) {
                this.viewType = viewType;

                thumbnail = (CustomSquareImageView) itemView.findViewById(R.id.thumbnail_image);
                gradientView = itemView.findViewById(R.id.gradient_view);
                selectedFrame = (FrameLayout) itemView.findViewById(R.id.selectedPosition);
                positionText = (TextView) itemView.findViewById(R.id.positionText);
                rootView = (CustomSquareFrameLayout) itemView.findViewById(R.id.root);

                j.a(thumbnail, onClickListener);

            } else {
                this.viewType = viewType;

                cameraRoot = (FrameLayout)itemView.findViewById(R.id.root);
                cameraImage = (ImageView) itemView.findViewById(R.id.media_camera_image);

                j.a(cameraRoot, onClickListener);
                j.a(cameraImage, onClickListener);
            }
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
