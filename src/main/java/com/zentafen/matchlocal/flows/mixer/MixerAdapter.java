/*
 * Supplies profile cards for a yes/no card stack from a list of RecordItem, each card showing an
 * avatar, the handle and an age-and-location line. setItems swaps the list and triggers a refresh.
 * getView inflates or recycles a card, using a MixerViewHolder kept in the view's tag. The top
 * card's yes and no views share one MixerClickListener, which forwards taps to the MixerListener
 * given by setListener.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.RecordItem;
import com.zentafen.matchlocal.widget.adapter.BaseCardAdapter;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MixerAdapter extends BaseCardAdapter {

    private Context context;
    private List<RecordItem> items;
    private MixerListener listener;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public interface MixerListener {
        void onYesClicked();
        void onNoClicked();
    }

    public MixerAdapter(Context context) {
        this.context = context;
    }

    public void setListener(MixerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    public RecordItem getItemAt(int position) {
        // With no list, or a position past the end, this yields null instead of an exception;
        // getItem returns the same value.
        return (items != null && !items.isEmpty() && items.size() > position) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The item is used below without a null check, so i must be below getCount().
        RecordItem item = getItemAt(i);

        MixerViewHolder holder;
        if(view == null){
            holder = new MixerViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            view = inflater.inflate(R.layout.mixer_card, viewGroup, false);

            holder.avatar = (ImageView) view.findViewById(R.id.profile_image);
            holder.handle = (TextView) view.findViewById(R.id.txtHandle);
            holder.ageAndLocation = (TextView) view.findViewById(R.id.txtAgeAndLocation);
            holder.yesButton = (ImageView) view.findViewById(R.id.ivMixerYes);
            holder.noButton = (ImageView) view.findViewById(R.id.ivMixerNo);

            view.setTag(holder);
        }else{
            holder = (MixerViewHolder)view.getTag();
        }

        loadImage(holder.avatar, item.getImageUrl());

        holder.handle.setText(item.getHandle());
        // The age_location pattern gets the age as its first argument and the location as its
        // second.
        holder.ageAndLocation.setText(String.format(context.getString(R.string.age_location), item.getAge(), item.getLocation()));

        // Only the top card reacts to clicks
        if (i == 0) {
            MixerClickListener mClickListener = new MixerClickListener();
            j.a(holder.yesButton, mClickListener);
            j.a(holder.noButton, mClickListener);
        }

        return view;
    }

    /**
     * Keeps the given list itself, then calls notifyDataSetChanged so observers read getCount
     * again and redraw the cards.
     */
    public void setItems(List<RecordItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A null URL falls back to the ic_avatar drawable, so a recycled card does not keep the
     * previous profile's picture. Picasso takes its context from the target view.
     */
    private void loadImage(ImageView view, String url){
        if(url != null){
            Picasso.with(view.getContext()).load(url).into(view);
        }else{
            Picasso.with(view.getContext()).load(R.drawable.ic_avatar).into(view);
        }
    }

    private static class MixerViewHolder {
        private ImageView avatar;
        private TextView handle;
        private TextView ageAndLocation;
        private ImageView yesButton;
        private ImageView noButton;
    }

    private class MixerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The listener is read at click time, so a null listener simply drops the click. Yes
            // and no taps are told apart by view id.
            if(listener != null){
                if(view.getId() == R.id.ivMixerYes){
                    listener.onYesClicked();
                }else if(view.getId() == R.id.ivMixerNo){
                    listener.onNoClicked();
                }
            }
        }
    }

}
