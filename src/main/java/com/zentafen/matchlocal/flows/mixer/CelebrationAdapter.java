/*
 * Supplies the card stack for a celebration screen, where each card pairs the current user with
 * one connection from a list of ConnectionInfo. Each card shows a headline joining both names, a
 * message chosen by the connection's gender and two thumbnails. A caller gives the list with
 * setItems and a CelebrationListener with setListener. getView builds a new card or reuses a
 * recycled one, caching its child views in a CelebrationViewHolder kept in the view's tag. Clicks
 * on the top card's message or not-now view reach the listener through CelebrationClickListener,
 * which reads the listener only at click time, so setListener may come before or after the cards
 * are drawn.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.android.networklib.model.ConnectionProfileInfo;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.zentafen.matchlocal.widget.adapter.BaseCardAdapter;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class CelebrationAdapter extends BaseCardAdapter {

    private Context context;
    /**
     * Holds the list passed to setItems as is. It is null until then, and getCount treats a null
     * list and an empty list the same way, returning 0.
     */
    private List<ConnectionInfo> items;
    private CelebrationListener listener;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public interface CelebrationListener {
        void onNotNowClicked();
        void onMessageClicked();
    }

    public CelebrationAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CelebrationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    public ConnectionInfo getItemAt(int position) {
        // Returns null instead of throwing for a position past the end or when there is no list:
        // with three items, position 2 gives the third item and position 3 gives null.
        return (items != null && !items.isEmpty() && items.size() > position) ? items.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The item is used below without a null check, so this relies on i being below getCount().
        ConnectionInfo item = getItemAt(i);

        CelebrationViewHolder holder;
        // A new view is inflated and its child lookups are done once. A recycled view already
        // carries its holder in the tag, so the findViewById calls are skipped.
        if(view == null){
            holder = new CelebrationViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            view = inflater.inflate(R.layout.close_the_loop_celebration_card, viewGroup, false);

            holder.headline = (TextView) view.findViewById(R.id.ctl_celebration_text_2);
            holder.message = (TextView) view.findViewById(R.id.ctl_celebration_message);
            holder.notNowButton = (TextView) view.findViewById(R.id.ctl_celebration_not_now);
            holder.myImage = (CircleImageView) view.findViewById(R.id.ctl_celebration_me);
            holder.herImage = (CircleImageView) view.findViewById(R.id.ctl_celebration_her);

            view.setTag(holder);
        }else{
            holder = (CelebrationViewHolder)view.getTag();
        }

        ConnectionProfileInfo connectionProfileInfo = item.getConnectionProfileInfo();

        // For a user named Ana and a connection handle sam, this reads "Ana & sam".
        holder.headline.setText(CurrentUser.getUserName() + " & " + connectionProfileInfo.getHandle());

        // Only a gender value of 1 selects ctl_message_him; any other value selects
        // ctl_message_her.
        boolean isMale = connectionProfileInfo.getGender() == 1;
        holder.message.setText(context.getString( isMale ? R.string.ctl_message_him: R.string.ctl_message_her ));

        // With no stored profile, the user's image view is left as it was.
        if (AppPreferences.getCurrentUserProfile() != null) {
            String currentUserPhoto = AppPreferences.getCurrentUserProfile().getImageUrl();
            ImageUtils.loadThumbnail(currentUserPhoto, holder.myImage, context);
        }

        ImageUtils.loadThumbnail(connectionProfileInfo.getPhotoUrl(), holder.herImage, context);

        // Only the top card reacts to clicks
        if (i == 0) {
            CelebrationClickListener celebrationClickListener = new CelebrationClickListener();
            j.a(holder.message, celebrationClickListener);
            j.a(holder.notNowButton, celebrationClickListener);
        }

        return view;
    }

    public void setItems(List<ConnectionInfo> items){
        this.items = items;
        notifyDataSetChanged();
    }

    private static class CelebrationViewHolder {
        private TextView headline;
        private TextView message;
        private TextView notNowButton;
        private CircleImageView myImage;
        private CircleImageView herImage;
    }

    private class CelebrationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // When no listener is set, a click does nothing. Otherwise the view id routes message
            // taps to onMessageClicked and not-now taps to onNotNowClicked.
            if(listener != null){
                if(view.getId() == R.id.ctl_celebration_message){
                    listener.onMessageClicked();
                }else if(view.getId() == R.id.ctl_celebration_not_now){
                    listener.onNotNowClicked();
                }
            }
        }
    }

}
