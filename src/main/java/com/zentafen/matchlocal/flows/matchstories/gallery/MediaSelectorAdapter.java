/*
 * Shows the chosen story media as a numbered strip of cells with one highlighted cell, tracked by
 * selectedPosition, which is -1 when none is highlighted. Each bind chooses what to show by media
 * type: videos get a thumbnail frame kept in an LruCache keyed by file path, EMPTY entries get a
 * placeholder that ignores taps, and images are loaded with Picasso at 200dp square. Tapping an
 * image cell while storiesPresenter.canAdvance() is false moves the highlight, rebinds and posts a
 * HighlightSlideEvent. Pressing down on an image cell calls the TouchHolderListener's onStartDrag,
 * and moveItem applies each move to mediaList and reports it to the SegmentSelectListener.
 * notifySelectionChanged pulls selectedPosition back into range after the list changes and posts a
 * PlaybackPositionEvent.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.events.stories.DeleteAudioEvent;
import com.zentafen.matchlocal.events.stories.HighlightSlideEvent;
import com.zentafen.matchlocal.events.stories.PlayToggleEvent;
import com.zentafen.matchlocal.events.stories.PlaybackPositionEvent;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.zentafen.matchlocal.flows.matchstories.gallery.touch.SelectableTouchHolder;
import com.zentafen.matchlocal.flows.matchstories.gallery.touch.TouchHolderListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class MediaSelectorAdapter extends RecyclerView.Adapter<MediaSelectorAdapter.MediaViewHolder> {

    private String TAG = MediaSelectorAdapter.class.getName();

    private ArrayList<Media> mediaList;
    /**
     * Index of the highlighted cell in mediaList; -1 until a cell is chosen or after every entry
     * has become EMPTY.
     */
    private int selectedPosition = -1;
    private StoryNavigator storiesPresenter;
    /**
     * Video thumbnail frames keyed by the URI path, limited by total size in kilobytes rather than
     * by entry count.
     */
    private android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
    private MediaSelectorFragment.SegmentSelectListener listener;
    /**
     * Told on touch-down so it can begin a drag for the pressed holder.
     */
    private final TouchHolderListener mediaSelectorPresenter;

    public MediaSelectorAdapter(ArrayList<Media> mediaList, TouchHolderListener mediaSelectorPresenter,
                                StoryNavigator storiesPresenter, MediaSelectorFragment.SegmentSelectListener listener) {
        super();
        this.listener = listener;
        this.mediaList = mediaList;
        this.storiesPresenter = storiesPresenter;
        this.mediaSelectorPresenter = mediaSelectorPresenter;

        // maxMemory() is in bytes, so dividing by 1024 gives kilobytes and an eighth of that is
        // the cache limit: a 256 MB heap gives 262144 KB and a 32768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        // Cache sized in kilobytes
        bitmapCache = new android.support.v4.util.LruCache<String, Bitmap>(cacheSize) {
            @SuppressLint("NewApi")
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Sizes are in kilobytes to match the limit above; a 400x400 bitmap at 4 bytes per
                // pixel counts as 625.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaViewHolder holder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_selector_item, parent, false);
        holder = new MediaViewHolder(itemView, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, final int position) {
        final Media item = mediaList.get(position);
        if (item.getType() == Media.Type.VIDEO) {

            // The frame is first looked up by the URI path; only on a miss is it taken from
            // VideoThumbnail and stored under that path.
            Bitmap bitmap = getBitmap(item.getUri().getPath());
            VideoThumbnail videoThumbnail = new VideoThumbnail(item.getUri());

            if (bitmap == null) {
                bitmap = videoThumbnail.getThumbnail();
                putBitmap(videoThumbnail.getUri().getPath(), bitmap);
                holder.thumbnail.setImageBitmap(bitmap);
            } else {
                holder.thumbnail.setImageBitmap(bitmap);
            }

            // Visibility is set explicitly for each view because a holder may be reused from
            // another media type, e.g. one that last showed an EMPTY placeholder.
            holder.playImageView.setVisibility(View.VISIBLE);
            holder.zeroImageView.setVisibility(View.GONE);
            holder.zeroImageBorder.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);

            // Labels are 1-based, so position 0 shows "1".
            holder.positionText.setText(String.valueOf(position + 1));

            // Only the cell at selectedPosition keeps the border and gradient; every other video
            // cell has them cleared.
            if (position != selectedPosition) {
                holder.imageBorder.setVisibility(View.GONE);
                holder.gradientView.setVisibility(View.GONE);
            } else {
                holder.imageBorder.setVisibility(View.VISIBLE);
                holder.gradientView.setVisibility(View.VISIBLE);
            }
            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {

                    // Unlike image cells, a video cell takes the highlight on any tap, with no
                    // canAdvance check, and the strip is rebound right away so the previous cell
                    // loses its border.
                    selectedPosition = itemPosition;

                    holder.gradientView.setVisibility(View.VISIBLE);
                    holder.imageBorder.setVisibility(View.VISIBLE);

                    notifyDataSetChanged();
                    EventBus.getDefault().post(new HighlightSlideEvent(itemPosition));
                }
            });
        } else if (item.getType() == Media.Type.EMPTY) {
            // An EMPTY slot hides every media view and shows only the placeholder and its border.
            holder.playImageView.setVisibility(View.GONE);

            holder.imageBorder.setVisibility(View.GONE);
            holder.zeroImageBorder.setVisibility(View.VISIBLE);

            holder.zeroImageView.setVisibility(View.VISIBLE);
            holder.thumbnail.setVisibility(View.GONE);
            holder.circle.setVisibility(View.GONE);
            holder.gradientView.setVisibility(View.GONE);
            holder.mediaControls.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.GONE);

            // A listener that does nothing still replaces the one a recycled holder kept from its
            // earlier item, so taps on this slot have no effect.
            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {
                    // empty slots ignore clicks
                }
            });
        } else if (item.getType() == Media.Type.FACEBOOK_IMAGE) {
            // Facebook images load from their URI as given, resized to 200dp square and
            // center-cropped.
            Picasso.with(holder.thumbnail.getContext()).load(item.getUri()).
                    resize(DisplayUtils.dpToPx(200), DisplayUtils.dpToPx(200)).
                    centerCrop().into(holder.thumbnail);

            holder.playImageView.setVisibility(View.GONE);
            holder.zeroImageView.setVisibility(View.GONE);
            holder.zeroImageBorder.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.circle.setVisibility(View.GONE);
            // Shown here and then hidden again below unless this cell is the selected one.
            holder.gradientView.setVisibility(View.VISIBLE);

            // Labels are 1-based, as for video cells.
            holder.positionText.setText(String.valueOf(position + 1));

            if (position != selectedPosition) {
                holder.imageBorder.setVisibility(View.GONE);
                holder.gradientView.setVisibility(View.GONE);
                holder.mediaControls.setVisibility(View.GONE);
                holder.audioLayout.setVisibility(View.GONE);
            } else {
                holder.imageBorder.setVisibility(View.VISIBLE);
                holder.gradientView.setVisibility(View.VISIBLE);

                 // The rerecord and play controls appear only on the selected cell, and only when
                 // the video player's clip at the same position has a path; their click listeners
                 // are attached again on each such bind.
                 if (storiesPresenter.getVideoPlayer().clipAt(position).getPath() != null) {
                    holder.mediaControls.setVisibility(View.VISIBLE);
                    holder.audioLayout.setVisibility(View.VISIBLE);

                    j.a(holder.rerecordImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at bind time is the one sent with the
                            // DeleteAudioEvent.
                            EventBus.getDefault().post(new DeleteAudioEvent(position));
                        }
                    });

                    // The icon reflects storiesPresenter.hasVideo() at bind time: pause when it is
                    // true, play otherwise.
                    updatePlayPauseIcon(holder);

                    j.a(holder.playControl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toggle is posted first, then the position of this cell.
                            EventBus.getDefault().post(new PlayToggleEvent());
                            EventBus.getDefault().post(new PlaybackPositionEvent(position));
                        }
                    });

                } else {
                    holder.mediaControls.setVisibility(View.GONE);
                    holder.audioLayout.setVisibility(View.GONE);
                }
            }

            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {
                    // Taps change the highlight only while canAdvance() returns false; otherwise
                    // they do nothing.
                    if (!storiesPresenter.canAdvance()) {
                        selectedPosition = itemPosition;

                        holder.gradientView.setVisibility(View.VISIBLE);
                        holder.imageBorder.setVisibility(View.VISIBLE);

                        try {
                            // The rebind is posted to a Handler on the calling thread's Looper, so
                            // it runs after this click callback has returned instead of inside it.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });

                        } catch (Exception e) {
                            AppLogger.info(TAG, selectedPosition + " onItemClick -> notifyDataSetChanged failed: " + e.getMessage());
                        }


                        // Posted at once, before the posted rebind has run.
                        EventBus.getDefault().post(new HighlightSlideEvent(itemPosition));
                    }
                }
            });

            // On ACTION_DOWN the presenter is asked to start dragging this holder; returning false
            // leaves the event unconsumed so normal touch handling still runs.
            holder.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (android.support.v4.view.MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            mediaSelectorPresenter.onStartDrag(holder);
                    }
                    return false;
                }
            });
        } else {
            Picasso.with(holder.thumbnail.getContext()).load("file://" + item.getUri()).
                    resize(DisplayUtils.dpToPx(200), DisplayUtils.dpToPx(200)).
                    centerCrop().into(holder.thumbnail);

            holder.playImageView.setVisibility(View.GONE);
            holder.zeroImageView.setVisibility(View.GONE);
            holder.zeroImageBorder.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.circle.setVisibility(View.GONE);
            holder.gradientView.setVisibility(View.VISIBLE);

            holder.positionText.setText(String.valueOf(position + 1));

            // The border, gradient and controls are cleared on unselected cells so a recycled
            // holder does not keep the highlight of its earlier position.
            if (position != selectedPosition) {
                holder.imageBorder.setVisibility(View.GONE);
                holder.gradientView.setVisibility(View.GONE);
                holder.mediaControls.setVisibility(View.GONE);
                holder.audioLayout.setVisibility(View.GONE);
            } else {
                holder.imageBorder.setVisibility(View.VISIBLE);
                holder.gradientView.setVisibility(View.VISIBLE);

                // As for Facebook images, controls appear only when the video player's clip at
                // this position has a path.
                if (storiesPresenter.getVideoPlayer().clipAt(position).getPath() != null) {
                    holder.mediaControls.setVisibility(View.VISIBLE);
                    holder.audioLayout.setVisibility(View.VISIBLE);

                    j.a(holder.rerecordImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new DeleteAudioEvent(position));
                        }
                    });

                    updatePlayPauseIcon(holder);

                    // Posts the play toggle and then this cell's position, the same pair as in the
                    // Facebook image branch.
                    j.a(holder.playControl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new PlayToggleEvent());
                            EventBus.getDefault().post(new PlaybackPositionEvent(position));
                        }
                    });

                } else {
                    holder.mediaControls.setVisibility(View.GONE);
                    holder.audioLayout.setVisibility(View.GONE);
                }
            }

            holder.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int itemPosition) {
                    // Taps move the highlight only while canAdvance() is false; the rebind is
                    // deferred through a Handler and the HighlightSlideEvent is posted right away.
                    if (!storiesPresenter.canAdvance()) {
                        selectedPosition = itemPosition;

                        holder.gradientView.setVisibility(View.VISIBLE);
                        holder.imageBorder.setVisibility(View.VISIBLE);

                        try {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });

                        } catch (Exception e) {
                            AppLogger.info(TAG, selectedPosition + " onItemClick -> notifyDataSetChanged failed: " + e.getMessage());
                        }


                        EventBus.getDefault().post(new HighlightSlideEvent(itemPosition));
                    }
                }
            });

            // Same drag start as for Facebook images: ACTION_DOWN calls onStartDrag and the event
            // is left unconsumed.
            holder.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (android.support.v4.view.MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        mediaSelectorPresenter.onStartDrag(holder);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Reads the presenter at call time, so the icon only changes when the cell is bound again.
     */
    private void updatePlayPauseIcon(MediaViewHolder holder) {
        if (storiesPresenter.hasVideo()) {
            holder.playControl.setImageResource(R.drawable.stories_pause);
        } else {
            holder.playControl.setImageResource(R.drawable.stories_play);
        }
    }

    /**
     * Call after mediaList changes: it clamps selectedPosition against the number of non-EMPTY
     * entries, then posts a PlaybackPositionEvent with the result and isVideoMode. With 3 filled
     * entries and selectedPosition 3, it drops to 2; with none filled it becomes -1; with filled
     * entries and no highlight it becomes 0. Each call moves the index by at most one step.
     */
    public void notifySelectionChanged(boolean isVideoMode) {
        int totalCount = countNonEmptyItems();

        if (totalCount == 0) {
            // No filled entries means no highlight, whatever the index was before.
            selectedPosition = -1;
        } else if (selectedPosition > totalCount - 1) {
            selectedPosition--;
        } else if (totalCount > 0 && selectedPosition == -1) {
            selectedPosition = 0;
        }

        Media currentSelection = null;
        // -1 means there is no highlight, so no entry is read.
        if (selectedPosition >= 0) {
            currentSelection = mediaList.get(selectedPosition);
        }

        if (currentSelection != null && currentSelection.getType() != Media.Type.EMPTY) {
            EventBus.getDefault().post(new PlaybackPositionEvent(selectedPosition, isVideoMode));

        } else {
            EventBus.getDefault().post(new PlaybackPositionEvent(selectedPosition, isVideoMode));
        }
    }

    /**
     * Counts entries whose type is not EMPTY; an empty list, or one with only EMPTY entries, gives
     * 0.
     */
    private int countNonEmptyItems() {
        int totalCount = 0;
        for (Media media : mediaList) {
            if (media.getType() != Media.Type.EMPTY) {
                totalCount++;
            }
        }
        return totalCount;
    }


    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Stores only when the key is absent, so the first frame cached for a path is kept.
     */
    public void putBitmap(String key, Bitmap bitmap) {
        if (getBitmap(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    /**
     * Returns null on a miss; a hit also marks the entry as recently used, so it is evicted last.
     */
    public Bitmap getBitmap(String key) {
        return bitmapCache.get(key);
    }

    public void onPositionChanged(int position) {
    }

    /**
     * Update the underlying media collection and notify any listeners
     */
    public boolean moveItem(int fromPosition, int toPosition) {
        // Returns false and changes nothing when toPosition is outside the list; otherwise it
        // swaps the two entries, tells RecyclerView the item moved and reports the pair to the
        // listener. Example: [A, B, C] moved from 0 to 1 becomes [B, A, C].
        if (toPosition < 0 ||
                toPosition >= mediaList.size()) {
            return false;
        }

        Collections.swap(mediaList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Called after both the list and RecyclerView are updated, so the listener sees the new
        // order.
        listener.onRangeSelected(fromPosition, toPosition);

        return true;
    }

    /**
     * Returns null and logs the position when it is outside the list, so callers must check for
     * null.
     */
    public Media getItem(int position) {
        Media item = null;
        if (position >= 0 && position < mediaList.size()) {
            item = mediaList.get(position);
        } else {
            AppLogger.debug(TAG, "getItem::position = " + position);
        }
        return item;
    }

    /**
     * One holder layout for every media type; onBindViewHolder decides which of its views are
     * shown and sets the tap listener each time.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder implements SelectableTouchHolder {

        public ImageView thumbnail;
        public View gradientView;

        // for selector modes
        public FrameLayout rootView;
        public ImageView playImageView;
        public ImageView zeroImageView;
        public TextView positionText;
        public View imageBorder;
        public View zeroImageBorder;
        public FrameLayout circle;


        public FrameLayout mediaControls;
        public FrameLayout audioLayout;
        public ImageView rerecordImage;
        public ImageView playControl;

        /**
         * Replaced on every bind; the thumbnail click and onItemCleared both call whichever
         * listener is current.
         */
        public OnItemClickListener listener;
        public int viewType;

        public MediaViewHolder(View itemView, int viewType) {
            super(itemView);

            this.viewType = viewType;

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail_image);
            gradientView = itemView.findViewById(R.id.gradient_view);

            rootView = (FrameLayout) itemView.findViewById(R.id.root);
            imageBorder = itemView.findViewById(R.id.image_border);
            zeroImageBorder = itemView.findViewById(R.id.zero_image_border);
            playImageView = (ImageView) itemView.findViewById(R.id.playImageView);
            zeroImageView = (ImageView) itemView.findViewById(R.id.zeroImageView);
            positionText = (TextView) itemView.findViewById(R.id.positionText);
            circle = (FrameLayout) itemView.findViewById(R.id.circle);

            mediaControls = (FrameLayout) itemView.findViewById(R.id.mediaControls);
            audioLayout = (FrameLayout) itemView.findViewById(R.id.audioLayout);
            rerecordImage = (ImageView) itemView.findViewById(R.id.storiesRerecordImage);
            playControl = (ImageView) itemView.findViewById(R.id.storiesPlayControl);

            j.a(thumbnail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION appears while the item is being removed or a data change is
                    // pending; such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemCleared() {
            // When onItemCleared is called, the cell is treated as tapped at its current adapter
            // position, so an image cell takes the highlight if canAdvance() is false; a holder
            // with no valid position is skipped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(rootView, getAdapterPosition());
            }
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
