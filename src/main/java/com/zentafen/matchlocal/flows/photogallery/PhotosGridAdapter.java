/*
 * RecyclerView adapter that shows a profile's photos as a grid of cells, each an image with a
 * status label. onCreateViewHolder inflates item_photo and binds it through ButterKnife.
 * onBindViewHolder casts the holder, picks the label from the photo's approval state and from
 * whether its URL equals the profile's primary photo URL, loads the image with Picasso and reports
 * taps to the OnPhotoClickListener by position. The photos list is held by reference, and the item
 * count is its size.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotosGridAdapter extends RecyclerView.Adapter {
    public static final String TAG = PhotosGridAdapter.class.getSimpleName();

    public interface OnPhotoClickListener {
        void onPhotoClicked(int position);
    }

    private Context context;
    private OnPhotoClickListener listener;
    private List<Photo> photos;
    /**
     * Used only for its primary photo URL, which is compared with each photo's URL during binding.
     */
    private ProfileData profile;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindPhotoViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreatePhotoViewHolder(parent, viewType);
    }

    public PhotosGridAdapter(Context context, OnPhotoClickListener listener, List<Photo> photos, ProfileData profile) {
        this.context = context;
        this.listener = listener;
        this.photos = photos;
        this.profile = profile;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public ViewHolder onCreatePhotoViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);

        return new ViewHolder(view);
    }

    public void onBindPhotoViewHolder(final ViewHolder vh, final int position) {
        Photo photo = photos.get(position);
        boolean isPrimary = photo.getPhotoUrl().equals(profile.getPrimaryPhotoUrl());

        // Approval is checked first, so an unapproved photo that is also the primary one shows the
        // pending label, not the primary label. The label color depends on the brand feature
        // toggles.
        if (!photo.isApproved()) {
            vh.textView.setVisibility(View.VISIBLE);
            vh.textView.setText(context.getString(R.string.pending));
            vh.textView.setBackgroundColor(context.getResources().getColor(
                FeatureToggle.isOurtimeBrazil() || FeatureToggle.isOurtimeLatam() ? R.color.primaryDark : R.color.dark_gray));
        } else if (isPrimary) {
            vh.textView.setVisibility(View.VISIBLE);
            vh.textView.setText(context.getString(R.string.primary));
            vh.textView.setBackgroundColor(context.getResources().getColor(
                FeatureToggle.isOurtimeBrazil() ? R.color.primaryDark : FeatureToggle.isEncontrosOrFemme() ? R.color.g_pink : R.color.orange));
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the cell layout does not
            // shift between labelled and unlabelled photos.
            vh.textView.setVisibility(View.INVISIBLE);
        }

        AppLogger.debug(TAG, "photo_url: " + photo.getPhotoUrl());

        // ImageUtils turns the stored URL into the one that is loaded. fit waits until the view
        // has a size, and centerCrop fills it. The two NO_CACHE policies skip the memory cache
        // lookup and the disk cache check, so each bind loads the image from the network again.
        Picasso.with(context).load(ImageUtils.toPictureUrl(photo.getPhotoUrl())).fit().centerCrop()
            .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(vh.imageView);

        // The listener captures the position of this bind. When RecyclerView rebinds a recycled
        // holder, a new listener with the new position replaces it.
        j.a(vh.imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView imageView;

        @BindView(R.id.item_text_label)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imageView and textView through the lookups in
            // PhotosGridAdapter$ViewHolder_ViewBinding, so a layout missing either id fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
