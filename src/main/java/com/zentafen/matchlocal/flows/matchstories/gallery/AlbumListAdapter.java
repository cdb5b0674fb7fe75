/*
 * Shows a list of albums, each row with a thumbnail loaded by Glide and a "name (count)" title. A
 * tap on either view becomes a tracked action plus an AlbumOpenEvent on the default EventBus.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, and these only hand off to
 * inflateHolder and bindHolder. Each bind gives the holder a fresh click listener that captures
 * the album bound at that moment, so the event carries the id of the album the row currently
 * shows.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.bumptech.glide.Glide;
import com.zentafen.matchlocal.events.stories.AlbumOpenEvent;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.facebook.model.Album;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlbumListAdapter extends RecyclerView.Adapter
{
    private String TAG = AlbumListAdapter.class.getName();
    /**
     * Kept by reference, not copied. getItemCount and bindHolder read it directly, so the caller's
     * later changes show after a notify call.
     */
    private List<Album> albums;


    /**
     * The position field holds the viewType given at creation, not an adapter position. Clicks
     * read getAdapterPosition() at click time instead and ignore negative values.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        public int position;
        public ImageView thumbnail;
        public TextView title;

        public OnItemClickListener clickListener;

        public AlbumViewHolder(View v, int i)
        {
            super(v);
            position = i;

            thumbnail = (ImageView) v.findViewById(R.id.imageView1);
            title = (TextView) v.findViewById(R.id.text1);
            // The thumbnail and the title use the same path. The position is read when the click
            // happens, and a negative value drops the click, because RecyclerView returns
            // NO_POSITION (-1) while the holder has no position.
            j.a(thumbnail, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final int pos = getAdapterPosition();
                    if (pos >= 0)
                    {
                        clickListener.onItemClick(v, pos);
                    }
                }
            });
            j.a(title, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final int pos = getAdapterPosition();
                    if (pos >= 0)
                    {
                        clickListener.onItemClick(v, pos);
                    }
                }
            });
        }

        public void setClickListener(OnItemClickListener cl)
        {
            this.clickListener = cl;
        }
    }


    public AlbumListAdapter(List<Album> albums)
    {
        this.albums = albums;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates AlbumViewHolder instances.
        bindHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateHolder(parent, viewType);
    }

    public AlbumViewHolder inflateHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the item layout's params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.facebook_fragment_album_list_item, parent, false);
        // viewType ends up in the holder's position field; this adapter does not override
        // getItemViewType, so the value is 0 for every row.
        AlbumViewHolder holder  = new AlbumViewHolder(v, viewType);
        return holder;
    }

    public void bindHolder(final AlbumViewHolder holder, int position)
    {
        AppLogger.debug(TAG, "onBindViewHolder()");

        final Album album = albums.get(position);
        // A null entry is skipped, and nothing in the holder is set for that position.
        if (album != null)
        {
            String src = FacebookGraphHelper.getPictureUrl(album.getId(), "album");
            // Glide first shows a copy at 0.1 of full size while the full image loads, and crops
            // it to fill the view. The placeholder shows until an image arrives, and the error
            // drawable shows if loading fails.
            Glide.with(holder.thumbnail.getContext()).load(src)
                    .thumbnail(0.1f)
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.place_holder_gallery)
                    .error(R.drawable.no_image)
                    .into(holder.thumbnail);

            if (holder.title != null)
            {
                // For an album named "Trip" with 12 items, the title reads "Trip (12)".
                holder.title.setText(album.getName() + " (" + album.getCount() + ")");
            }

            // The listener is replaced on every bind, so a recycled holder opens the album it
            // shows now and not the one it showed before.
            holder.setClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(View view, int position)
                {
                    onAlbumClicked(view, holder, position, album);
                }
            });
        }
    }

    private void onAlbumClicked(View view, AlbumViewHolder holder, int position, Album album)
    {
        if (position >= 0)
        {
            // The action is tracked before the event is posted. Subscribers to AlbumOpenEvent
            // receive only the album id.
            TrackingManager.trackAction("_MS_ADDMEDIA_FACEBOOK_MENU_ALBUM_VIEWED");
            EventBus.getDefault().post(new AlbumOpenEvent(album.getId()));
        }
    }


    @Override
    public long getItemId(int position)
    {
        // Album ids must be decimal strings within long range, or parseLong throws
        // NumberFormatException.
        return Long.parseLong(albums.get(position).getId());
    }

    @Override
    public int getItemCount()
    {
        return albums.size();
    }
}
