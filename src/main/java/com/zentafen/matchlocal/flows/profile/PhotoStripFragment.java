/*
 * Shows a profile's photos as one horizontally scrolling row and posts a PhotoClickedEvent on the
 * default EventBus from each photo's click listener. onCreate reads the photo list from the
 * "PHOTOS" argument, and onCreateView, which needs that list already set, builds the RecyclerView
 * and attaches the inner adapter. The adapter reads the fragment's photos field directly, both for
 * its item count and for each row it binds. Each bound row either loads the photo through Picasso
 * or shows a placeholder avatar.
 */
package com.zentafen.matchlocal.flows.profile;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PhotoStripFragment extends MatchFragment {
    /**
     * Filled from the "PHOTOS" argument and indexed by adapter position, so its order is the order
     * of the strip.
     */
    protected ArrayList<Photo> photos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the adapter attached there always finds this list already
        // assigned.
        photos = (ArrayList<Photo>) getArguments().getSerializable("PHOTOS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photo_strip, container, false);
        // A staggered grid with a single span, laid out horizontally, acts as one scrolling row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, LinearLayout.HORIZONTAL);
        layoutManager.setGapStrategy(2);
        RecyclerView mRecycler = (RecyclerView) v.findViewById(R.id.filmStripRecyclerView);
        mRecycler.setHasFixedSize(true);
        // Keeps up to 15 off-screen item views without rebinding them, so scrolling back over them
        // does not start new image loads.
        mRecycler.setItemViewCacheSize(15);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(new PhotoAdapter());
        return v;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        @Override
        public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return createPhotoViewHolder(viewGroup, position);
        }

        /**
         * Each holder wraps a fresh photo_strip_item view. The position argument is passed in but
         * not used.
         */
        public PhotoViewHolder createPhotoViewHolder(ViewGroup viewGroup, int position) {
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.photo_strip_item, viewGroup, false);
            PhotoViewHolder photoViewHolder = new PhotoViewHolder(root);
            return photoViewHolder;
        }

        @Override
        public void onBindViewHolder(PhotoAdapter.PhotoViewHolder photoViewHolder, int position) {
            bindPhoto(photoViewHolder, position);
        }

        public void bindPhoto(PhotoViewHolder photoViewHolder, final int position)
        {
            // photos must hold at least position + 1 entries; getItemCount returns photos.size(),
            // so every position bound here is within that range.
            final Photo photo = photos.get(position);
            final String photoUrl = photo.getPhotoUrl();

            // An unapproved photo never loads its URL. The pending Picasso request on this
            // recycled ImageView is cancelled first, so an earlier load for another position
            // cannot replace the placeholder later.
            if (photo.isApproved() == false)
            {
                Picasso.with(getActivity()).cancelRequest(photoViewHolder.photoImage);
                photoViewHolder.photoImage.setImageResource(R.drawable.ic_avatar);
            }

            else
            {

                 // Approved photos load the URL after ImageUtils.toPictureUrl has transformed it.
                 // The click event below still carries the raw URL returned by getPhotoUrl.
                 Picasso.with(getActivity()).load(ImageUtils.toPictureUrl(photos.get(position).getPhotoUrl()))
                .into(photoViewHolder.photoImage);
            }

            // The listener captures photoUrl for this position, and a new one is built on every
            // bind, so a recycled holder reports the photo it currently shows.
            j.a(photoViewHolder.photoImage, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new PhotoClickedEvent(photoUrl));
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        class PhotoViewHolder extends RecyclerView.ViewHolder {
            ImageView photoImage;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                photoImage = (ImageView) itemView.findViewById(R.id.filmStripImage);
            }
        }
    }
}
