/*
 * Shows suggested profiles in a layout chosen by the caller, with a photo per row and a two-line
 * age and location text. Taps on the photo are reported to an ItemClickListener. Profiles, layout
 * id and listener are fixed at construction, and a null list shows no rows. onCreateViewHolder
 * inflates layoutResId, which must contain zero_state_image and zero_state_text for ViewHolder
 * binding to succeed. onBindViewHolder fills the row and installs the photo's click handling.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ZeroStateAdapter extends RecyclerView.Adapter {

    public final static String TAG = ZeroStateAdapter.class.getSimpleName();

    private Context context;
    private List<SpotlightProfile> profiles;
    /**
     * Inflated for every row whatever the viewType.
     */
    private int layoutResId;
    /**
     * Invoked with the adapter position of a tapped photo, without a null check, so callers must
     * pass one.
     */
    private ItemClickListener listener;

    public ZeroStateAdapter(Context context, List<SpotlightProfile> profiles, int layoutResId, ItemClickListener listener) {
        this.context = context;
        this.profiles = profiles;
        this.layoutResId = layoutResId;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProfileViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProfileViewHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        if (profiles != null) {
            return profiles.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Receives only a position; the caller maps it back to its own profile list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zero_state_image)
        CircleImageView imageView;
        @BindView(R.id.zero_state_text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createProfileViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent,false);

        return new ViewHolder(view);
    }

    public void bindProfileViewHolder(ViewHolder holder, final int position) {
        SpotlightProfile profile = profiles.get(position);


        // E.g. the years_old pattern filled with the age, then a newline and the location, giving
        // two lines in one TextView.
        String age = String.format(context.getString(R.string.years_old), profile.getAge());
        String text = age + "\n" + profile.getLocation();
        holder.textView.setText(text);

        // fit waits until the view is measured and resizes the image to it; centerCrop fills the
        // view and crops the overflow.
        Picasso.with(context)
                .load(ImageUtils.toPictureUrl(profile.getImageUrl()))
                .fit()
                .centerCrop()
                .into(holder.imageView);

        // The handler given here is created on each bind and captures that bind's position, which
        // it logs and passes to listener.onItemClick.
        com.appdynamics.eumagent.runtime.j.a(holder.imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug(TAG, "Clicked on: " + position);
                listener.onItemClick(position);
            }
        });
    }
}
