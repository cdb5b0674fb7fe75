/*
 * Feeds a RecyclerView with one row per tagged text value and reports a tapped row's text to a
 * listener. The inner holder remembers the position it was last bound to. Its click handler reads
 * that index from the same list the adapter holds, so a click uses whatever the list contains at
 * that index when it is tapped.
 */
package com.zentafen.matchlocal.flows.messaging.thread;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.TaggedValue;
import com.matchlatam.femmeapp.R;

import java.util.List;

/**
 * Adapter that backs the commonatlity list.
 */
public class CommunicationStarterAdapter extends RecyclerView.Adapter<CommunicationStarterAdapter.CommunicationStarterViewHolder> {

    private static final String TAG = CommunicationStarterAdapter.class.getSimpleName();
    private CommunicationStarterListener listener;
    private List<TaggedValue> items;

    public CommunicationStarterAdapter(CommunicationStarterListener listener, List<TaggedValue> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public CommunicationStarterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.communication_starter_list_item, parent, false);
        return new CommunicationStarterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommunicationStarterViewHolder holder, int position) {
        // Stored so onClick can look the row's entry up again; holders are reused, so this is
        // reset on every bind.
        holder.setPosition(position);

        holder.mCommunicationStarterItemText.setText(items.get(position).getValue());
        // INVISIBLE rather than GONE keeps the indicator's space in the row when the flag is
        // false.
        holder.mCommunicationStarterItemIndicator.setVisibility(items.get(position).isFlag() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return items != null ? items.size() : 0;
    }

    public interface CommunicationStarterListener {
        void onStarterSelected(String description);
    }

    /**
     * Inner rather than static, so the click handler can reach the adapter's listener and items.
     */
    public class CommunicationStarterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.communication_starter_item_text)
        TextView mCommunicationStarterItemText;

        @BindView(R.id.communication_starter_item_indicator)
        TextView mCommunicationStarterItemIndicator;

        private int position;

        public CommunicationStarterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            j.a(itemView, this);
        }

        @Override
        public void onClick(View v) {
            // Sends the text of the entry at the last bound position; for example, tapping the row
            // bound at position 2 sends items.get(2).getValue().
            listener.onStarterSelected(items.get(position).getValue());
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
