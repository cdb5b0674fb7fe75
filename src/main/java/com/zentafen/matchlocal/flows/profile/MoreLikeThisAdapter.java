/*
 * Lists suggested user profiles as cards showing handle, an age and location line, an online
 * marker and a photo. Each holder keeps the position it was last bound to and, when its card is
 * tapped, hands the profile at that index of the shared list to the MoreLikeThisListener. Photo
 * URLs get size parameters when they have no query string and are loaded with Picasso, with a
 * local avatar shown when the URL is empty.
 */
package com.zentafen.matchlocal.flows.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.UserProfile;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreLikeThisAdapter extends RecyclerView.Adapter {
    private final Context context;
    private MoreLikeThisListener listener;
    private List<UserProfile> items;

    public class MoreLikeThisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.userName) TextView mHandle;
        @BindView(R.id.picture) ImageView mUserImage;
        @BindView(R.id.search_online_status_image_view) ImageView mSearchOnlineStatusImageView;
        @BindView(R.id.ageLocSummary) TextView mAgeLocSummary;

        /**
         * Set on every bind; a tap reads items at this index, so it relies on the list not
         * changing between bind and tap.
         */
        private int position;

        public MoreLikeThisHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here, which must happen before
            // onBindViewHolder sets any text.
            ButterKnife.bind(this, itemView);
            j.a(itemView, this);
        }

        @Override
        public void onClick(View v) {
            notifySelected();
        }

        private void notifySelected() {
            listener.onItemSelected(items.get(position));
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    private static String TAG = MoreLikeThisHolder.class.getSimpleName();

    public MoreLikeThisAdapter(Context context, MoreLikeThisListener listener, List<UserProfile> items) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MoreLikeThisHolder onCreateViewHolder(ViewGroup parent, int position) {
        View cardItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_like_this_item, parent, false);
        return new MoreLikeThisHolder(cardItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreLikeThisHolder h;
        h = (MoreLikeThisHolder) holder;
        h.setPosition(position);
        UserProfile item = items.get(position);

        h.mHandle.setText(item.getHandle());
        h.mAgeLocSummary.setText(context.getString(R.string.label_short_about_brief2, item.getAge(), item.getLocation()));

        h.mSearchOnlineStatusImageView.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        if (h.mUserImage != null) {
            loadImage(h, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    private void loadImage(MoreLikeThisHolder h, int position) {

        String imageUrl = items.get(position).getPrimaryPhotoUri();

        // Example: "a/b.jpg" becomes "a/b.jpg?h=200&w=200&cr=2", while "a/b.jpg?x=1" is left as it
        // is so its own query is kept.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("?")) {
            imageUrl += "?h=200&w=200&cr=2";
        }

        // A null or empty URL shows the avatar drawable; URLs containing http anywhere load
        // directly, and others go through ImageUtils.toPictureUrl first.
        if (TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context)
                    .load(R.drawable.ic_avatar)
                    .into(h.mUserImage);

        } else if (imageUrl.contains("http")) {
            Picasso.with(context)
                    .load(imageUrl)
                    .into(h.mUserImage);
        } else {
            Picasso.with(context)
                    .load(ImageUtils.toPictureUrl(imageUrl))
                    .into(h.mUserImage);
        }
    }

    public interface MoreLikeThisListener {
        void onItemSelected(UserProfile item);
    }
}
