/*
 * Shows the device's images in a three-column grid, newest first, and tells the host activity the
 * first visible item each time scrolling stops. Every onResume reloads the images from MediaStore
 * into the same list the adapter holds, with a camera-launcher entry first when enabled. The
 * selection map may arrive before or after the view exists: onSelectedMediaChanged stores it, and
 * onCreateView applies it again once the adapter is built. Between onStart and onStop, the
 * fragment listens on the default EventBus and redraws every item when a
 * FacebookUserPhotosFragment is shown.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.events.stories.ButtonEnabledEvent;
import com.zentafen.matchlocal.events.stories.FragmentShownEvent;
import com.zentafen.matchlocal.flows.matchstories.StoryNavigator;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends Fragment implements SelectionCallback
{
	/**
	 * Outlives the view. reportPosition and onPositionSelected write it, and onCreateView scrolls
	 * back to it.
	 */
	private int scrollPosition = 0;

	private RecyclerView.LayoutManager layoutManager;
	private RecyclerView.Adapter adapter;
	private RecyclerView recyclerView;
	/**
	 * The adapter keeps this same list, so onResume clears and refills it in place rather than
	 * assigning a new one.
	 */
	private List<Media> media = new ArrayList<>();
    private LinkedHashMap<String, Media> mediaMap;
    private boolean showCamera = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_gallery, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.photos_recycler_view);

		// this is a performance improver, if the size of the list is not changing
		recyclerView.setHasFixedSize(true);

		layoutManager = new GridLayoutManager(getContext(), 3);
		adapter = new GalleryAdapter(media, 5);
		adapter.setHasStableIds(true);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
				// 0 is RecyclerView.SCROLL_STATE_IDLE, so the position is reported once per stop
				// and not on every scroll step.
				if (newState == 0)
				{
					reportPosition();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		layoutManager.scrollToPosition(scrollPosition);

        if (mediaMap != null)
        {
            // Applies a map that arrived while the adapter was still null.
            onSelectedMediaChanged(mediaMap);
        }


        // the next button stays disabled until at least two items are selected
        if (mediaMap == null || mediaMap.size() < 2)
        {
            ButtonEnabledEvent event = new ButtonEnabledEvent("next_button", false);
            EventBus.getDefault().post(event);
        }

		return view;
	}


	@Override
	public void onResume()
	{
		super.onResume();
		media.clear();
		media.addAll(loadImages(getContext()));
        if (showCamera)
        {
            Media cameraMedia = new Media(null, Media.Type.CAMERA_LAUNCHER, 0, 0L, 0);
            // Inserted at index 0 so the launcher comes before the newest image.
            media.add(0, cameraMedia);
        }
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	private List<Media> loadImages(Context ctx)
	{
		Cursor cursor = null;
        List<Media> data = new ArrayList<Media>();
		try
		{
			int dataColumn;
			int dateColumn;
            int idColumn;

            String[] imageColumns =
            { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media._ID };

            // Rows are sorted by DATE_ADDED descending, so the first row is the most recently
            // added image.
            cursor = ctx.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageColumns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

			int index = 0;

            // If query returns null, moveToNext throws NullPointerException. The catch below
            // swallows it, and an empty list is returned.
            while (cursor.moveToNext())
            {
                dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				dateColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);

                Uri uri = Uri.parse(cursor.getString(dataColumn));
                int dt = cursor.getInt(dateColumn);
                long id = cursor.getLong(idColumn);
				// index counts rows in query order; three images get 0, 1 and 2 from newest to
				// oldest.
				Media image = new Media(uri, Media.Type.IMAGE, dt, id, index++);
				data.add(image);
			}
		}
		catch (Exception e)
		{
			// a failed query or row read returns the images loaded so far
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return data;
	}

    public void reportPosition()
	{
		// With no visible item this is -1 (NO_POSITION), and that value is passed on. The host
		// activity must implement StoryNavigator, or the cast on the next line throws
		// ClassCastException.
		scrollPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();

		((StoryNavigator) getActivity()).hideStoryAt(scrollPosition);
	}

	@Override
	public void onSelectedMediaChanged(LinkedHashMap<String, Media> linkedHashMap)
    {
        this.mediaMap = linkedHashMap;
        // Before onCreateView the adapter is null, so the map is only stored here.
        if (adapter != null)
        {
            ((GalleryAdapter) adapter).setSelectedMedia(linkedHashMap);
        }
    }


    @Override
	public void onMediaRemoved(String key)
	{

	}

	@Override
	public void onPositionSelected(int index)
	{
		// Only stored here; it takes effect at the scroll in the next onCreateView.
		scrollPosition = index;
	}

	@Override
	public void onSelectionCleared()
	{

	}

    public void setShowCamera(boolean show)
    {
        // onResume reads this flag, so it must be set before the fragment resumes to change the
        // list.
        this.showCamera = show;
    }

	@Override
	public void onStart()
	{
		super.onStart();
		// Paired with unregistration in onStop(), so bus events arrive only between the two calls.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop()
	{
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(FragmentShownEvent event)
	{
		if (event.getFragmentClass().equals(FacebookUserPhotosFragment.class))
		{
			// rebind all items so their selection state is refreshed
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
		}
	}
}
