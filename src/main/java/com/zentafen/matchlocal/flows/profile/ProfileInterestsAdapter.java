/*
 * Recycler adapter that shows CommonInterestMap items as icon-and-label cells, marking common
 * interests with their own text colour and a tick. Selection is a single position index; when
 * showSelection is set, only the cell at selectedPosition shows its selected marker. A click on a
 * cell reports the item to an optional listener and then moves the selection to that cell, which
 * rebinds every cell.
 */
package com.zentafen.matchlocal.flows.profile;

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
import com.zentafen.android.networklib.util.CommonInterestMap;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class ProfileInterestsAdapter extends RecyclerView.Adapter<ProfileInterestsAdapter.ViewHolder>
{
    private final Context context;
    /**
     * The list is kept by reference and is read at both bind time and click time.
     */
    private ArrayList<CommonInterestMap> items;
    private boolean showSelection;
    /**
     * Starts at 0, so with showSelection true the first cell shows as selected before any click.
     */
    private int selectedPosition;
    private OnInterestClickListener clickListener;

    public ProfileInterestsAdapter(Context context, ArrayList<CommonInterestMap> items, boolean showSelection)
    {
        this.context = context;
        this.items = items;
        this.showSelection = showSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interest_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileInterestsAdapter.ViewHolder holder, int position)
    {
        final CommonInterestMap interest = items.get(position);

        // Common items get the common colour and a visible tick; other items get the default
        // colour and the tick is set to GONE.
        int textColor = interest.isCommon() ? R.color.interests_textColor_Common : R.color.interests_textColor;

        holder.interestText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, textColor));
        holder.interestTick.setVisibility(interest.isCommon() ? View.VISIBLE : View.GONE);
        holder.interestText.setText(interest.getText());
        holder.interestIcon.setImageResource(interest.getIcon());

        // When showSelection is false, the selected marker keeps whatever visibility the inflated
        // layout gave it.
        if (showSelection)
        {
            holder.selectedView.setVisibility(selectedPosition != position ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void setClickListener(OnInterestClickListener listener)
    {
        this.clickListener = listener;
    }

    public void setSelectedPosition(int position)
    {
        // Passing the current position does nothing. Any other value redraws all cells, because
        // both the old and the new selected cell must update.
        if (position != selectedPosition)
        {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface OnInterestClickListener
    {
        void onInterestClick(CommonInterestMap interest);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.interests_icon)
        ImageView interestIcon;
        @BindView(R.id.interests_text)
        TextView interestText;
        @BindView(R.id.selected_item)
        ImageView selectedView;
        @BindView(R.id.interests_tick)
        ImageView interestTick;

        private View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current
                // adapter position, and the range check skips such clicks.
                final int position = getAdapterPosition();
                if (position >= 0 && position < items.size())
                {
                    if (ProfileInterestsAdapter.this.clickListener != null)
                    {
                        ProfileInterestsAdapter.this.clickListener.onInterestClick(items.get(position));
                    }

                    // The selection moves even when no click listener is set.
                    setSelectedPosition(position);
                }
            }
        };

        public ViewHolder(View view)
        {
            super(view);
            // ButterKnife.bind fills the @BindView fields before the view holder is used.
            ButterKnife.bind(this, view);
            j.a(view, clickListener);
        }
    }
}
