/*
 * Shows a profile's interests as RecyclerView rows, each with an icon, a label and a tick that
 * reflects whether the interest is already the user's. Tapping a row's icon marks the interest as
 * added and informs an optional listener. It also records the position as selected and, 300 ms
 * later, removes that same interest object from the list. The constructor keeps the caller's
 * ArrayList without copying it, so these removals change the caller's list as well.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.util.MyInterestMap;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class MeInterestsAdapter extends RecyclerView.Adapter<MeInterestsAdapter.ViewHolder> {

    public static final String TAG = MeInterestsAdapter.class.getSimpleName();
    private ArrayList<MyInterestMap> interests;

    private OnInterestClickListener listener;
    /**
     * This starts at 0, so calling setSelectedPosition(0) on a fresh adapter returns early without
     * a refresh.
     */
    private int selectedPosition;

    public interface OnInterestClickListener {
        void onInterestClicked(MyInterestMap myInterestMap);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.interests_icon)
        ImageView interestIcon;

        @BindView(R.id.interests_text)
        TextView interestText;

        @BindView(R.id.selected_item)
        ImageView selectedView;

        @BindView(R.id.interests_tick)
        ImageView interestTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public MeInterestsAdapter(ArrayList<MyInterestMap> interests) {
        this.interests = interests;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_interest_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click handler below captures this interest object and holder. The list index is read
        // again at click time, because the bound position goes stale after removals.
        final MyInterestMap interest = interests.get(position);
        holder.interestTick.setVisibility(View.VISIBLE);
        // The tick image is set on every bind because holders are recycled between rows. Without
        // this, a reused holder would keep the previous row's image.
        holder.interestTick.setImageResource(interest.isMyInterest() ? R.drawable.ic_me_added : R.drawable.ic_me_add);
        holder.interestText.setText(interest.getText());
        holder.interestIcon.setImageResource(interest.getIcon());

        j.a(holder.interestIcon, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                    // The model and tick are updated before the bounds check. A click on a holder
                    // that reports no position (-1) still marks the interest as added, but skips
                    // the listener, selection and removal.
                    interest.setMyInterest(true);
                    holder.interestTick.setImageResource(R.drawable.ic_me_added);
                    int clickedPosition = holder.getAdapterPosition();
                    // This guards against the -1 no-position value and against an index past the
                    // end of a list that has shrunk.
                    if (clickedPosition >= 0 && clickedPosition < interests.size()) {

                        if (MeInterestsAdapter.this.listener != null)
                            MeInterestsAdapter.this.listener.onInterestClicked(interests.get(clickedPosition));

                        setSelectedPosition(clickedPosition);

                        // Remove the clicked interest after a short delay
                        final int finalClickedPosition = clickedPosition;
                        // The Handler uses the looper of the thread handling the click. The position
                        // is looked up again because the list may have changed during the 300 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The lookup compares by identity, so only the captured object is
                                // removed, never an equal one. If the object is already gone,
                                // nothing happens.
                                int currentPosition = indexOfSame(interest);
                                if (currentPosition >= 0) {
                                    interests.remove(currentPosition);
                                    // notifyItemRemoved tells the RecyclerView exactly which row
                                    // left, so the item animator can animate just that row.
                                    MeInterestsAdapter.this.notifyItemRemoved(currentPosition);
                                }
                            }
                        }, 300);
                    }
                }
        });
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    public void setListener(OnInterestClickListener listener) {
        this.listener = listener;
    }

    /**
     * This skips work when the position is unchanged. Otherwise it rebinds every row through
     * notifyDataSetChanged, which also rebuilds each row's click handler.
     */
    public void setSelectedPosition(int position) {
        if (position == selectedPosition)
            return;

        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * This is a linear scan using ==, not equals, and returns -1 when the object is absent.
     * Example: in [a, b, c], if a is removed first, looking up c returns 1, so c's row is removed
     * at its new index.
     */
    private int indexOfSame(MyInterestMap interest) {
        for (int i = 0; i < interests.size(); i++) {
            if (interests.get(i) == interest)
                return i;
        }
        return -1;
    }

}
