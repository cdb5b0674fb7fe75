/*
 * Shows the story's chosen media in a horizontal strip that can be reordered by dragging, and
 * keeps the strip in step with playback. The list comes in through the arguments, and
 * MediaListEvent updates it. PlaybackPositionEvent scrolls to an item and clicks its thumbnail, so
 * the adapter's own click handling does the selecting. Range selections from the adapter go to
 * VideoEditorActivity to swap slides. The StoryNavigator queries are answered by the host activity
 * when it implements that interface, and bus events arrive only between onStart and onStop.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.events.stories.ClearSelectionEvent;
import com.zentafen.matchlocal.events.stories.DismissEvent;
import com.zentafen.matchlocal.events.stories.MediaListEvent;
import com.zentafen.matchlocal.events.stories.PlaybackPositionEvent;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.zentafen.matchlocal.flows.matchstories.VideoEditorActivity;
import com.zentafen.matchlocal.flows.matchstories.gallery.touch.MediaDragCallback;
import com.zentafen.matchlocal.flows.matchstories.gallery.touch.TouchHolderListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.video.clips.Playlist;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaSelectorFragment extends Fragment implements StoryNavigator, TouchHolderListener
{

    private static String TAG = MediaSelectorFragment.class.getSimpleName();

    /**
     * Null when the fragment had no arguments. The adapter is built with whatever this field holds
     * when the view is created.
     */
    private ArrayList<Media> selectedMedia;

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ItemTouchHelper touchHelper;


    /**
     * The adapter reports a start and end index through this. The listener built in onCreateView
     * answers by swapping those slides in the editor.
     */
    public interface SegmentSelectListener
    {
        void onRangeSelected(int start, int end);
    }

    /**
     * The list travels in the arguments under "selectedMedia". onCreate() reads it back with the same
     * key, so the two strings must match.
     */
    public static MediaSelectorFragment newInstance(ArrayList<Media> media)
    {
        MediaSelectorFragment fragment = new MediaSelectorFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedMedia", media);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TrackingManager.trackAction("_MS_ADDMEDIA_VIEWED");
        if (getArguments() != null)
        {
            selectedMedia = getArguments().getParcelableArrayList("selectedMedia");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // The layout is the same one GalleryFragment inflates; here its background is cleared to
        // transparent.
        view.setBackgroundColor(Color.TRANSPARENT);

        recyclerView = (RecyclerView) view.findViewById(R.id.photos_recycler_view);

        // for performance if size of list is not changing
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MediaSelectorAdapter(selectedMedia,  this, MediaSelectorFragment.this, new SegmentSelectListener()
        {
            @Override
            public void onRangeSelected(int start, int end)
            {
                FragmentActivity activity = MediaSelectorFragment.this.getActivity();
                // With any other host activity, the range is ignored.
                if (activity instanceof VideoEditorActivity)
                {
                    VideoEditorActivity editorActivity = (VideoEditorActivity) activity;
                    editorActivity.swapSlides(start, end);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        // Must run after the adapter is created, because attachTouchHelper casts it. It also sets
        // touchHelper, which onStartDrag needs.
        attachTouchHelper();

        if (selectedMedia != null && selectedMedia.size() > 0) {
            // select the 1st element
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MediaSelectorAdapter.MediaViewHolder v = (MediaSelectorAdapter.MediaViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                    if (v != null && v.thumbnail != null)
                    {
                        v.thumbnail.performClick();
                    }
                }
            });
        }

        return view;
    }

    private void attachTouchHelper()
    {
        MediaDragCallback callback = new MediaDragCallback((MediaSelectorAdapter) adapter);

        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void showStoryAt(int position)
    {
    }

    @Override
    public void hideStoryAt(int position)
    {
    }

    @Override
    public Playlist getVideoPlayer()
    {
        FragmentActivity activity = getActivity();
        // Also returns null while detached, since getActivity() is then null and fails the
        // instanceof test; hasVideo and canAdvance return false in the same way.
        if (activity instanceof StoryNavigator)
        {
            return ((StoryNavigator)activity).getVideoPlayer();
        }

        return null;
    }

    @Override
    public boolean hasVideo()
    {
        FragmentActivity activity = getActivity();
        if (activity instanceof StoryNavigator)
        {
            return ((StoryNavigator)activity).hasVideo();
        }

        return false;
    }

    @Override
    public boolean canAdvance()
    {
        FragmentActivity activity = getActivity();
        if (activity instanceof StoryNavigator)
        {
            return ((StoryNavigator)activity).canAdvance();
        }

        return false;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder)
    {
        // touchHelper is set in onCreateView, so a drag can start only once the view exists.
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MediaListEvent event)
    {
        // The adapter holds the list it was created with, so the new items are copied into it.
        final ArrayList<Media> media = event.getMedia();
        // If either list is null, the field takes the new reference. If both are the same list,
        // only the refresh below is needed.
        if (selectedMedia == null || media == null)
        {
            selectedMedia = media;
        }
        else if (media != selectedMedia)
        {
            selectedMedia.clear();
            selectedMedia.addAll(media);
        }
        adapter.notifyDataSetChanged();
        // Posted so that both steps run after the refresh. The ClearSelectionEvent is posted
        // before onPositionChanged is called with the event's position.
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                final EventBus bus = EventBus.getDefault();
                bus.post(new ClearSelectionEvent());
                ((MediaSelectorAdapter)adapter).onPositionChanged(event.getPosition());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PlaybackPositionEvent event)
    {
        final int position = event.getPosition();
        // There are two 150 ms waits in a row, one before the scroll and one before the click, so
        // the thumbnail is clicked about 300 ms after the event.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // a negative position posts a dismiss event instead
                if (position >= 0)
                {
                    // must be after the previous item for smooth scroll
                    if (position == 0 || !event.scrollToPrevious())
                    {
                        // At position 0, or when scrollToPrevious is false, the target itself is
                        // scrolled to. For position 4 with scrollToPrevious, the strip scrolls to
                        // 3, and holder 4 is clicked after the second wait.
                        recyclerView.scrollToPosition(position);
                    }
                    else
                    {
                        recyclerView.scrollToPosition(position-1);
                    }
                    // simulate the click listener's select method
                    //  the scroll needs time to settle so we delay this
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        @Override public void run() {
                            // Null when the item is still not laid out after the scroll; the click
                            // is then skipped and only logged.
                            MediaSelectorAdapter.MediaViewHolder v = (MediaSelectorAdapter.MediaViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                            if (v != null)
                            {
                                (v).thumbnail.performClick();
                                AppLogger.debug(TAG, "v is not null: position: " + position);
                            }
                            else
                            {
                                AppLogger.debug(TAG, "v is null: position: " + position);
                            }
                        }
                    }, 150);
                }
                else
                {
                    // A negative position closes the selector through a DismissEvent.
                    EventBus.getDefault().post(new DismissEvent());
                }
            }
        }, 150);
    }
}
