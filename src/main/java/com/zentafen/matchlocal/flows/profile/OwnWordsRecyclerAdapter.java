/*
 * Shows a list of title and value text pairs in a RecyclerView, one row per pair. Each holder's
 * two text views are bound by ButterKnife when it is created, and binding sets the pair's first
 * element as the title and its second as the value.
 */
package com.zentafen.matchlocal.flows.profile;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class OwnWordsRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so changes the caller makes to the list show once the adapter is
     * notified.
     */
    private final ArrayList<Pair<String, String>> words;

    public OwnWordsRecyclerAdapter(ArrayList<Pair<String, String>> words) {
        this.words = words;
    }

    @Override
    public OwnWordsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_own_words_item, parent, false);
        return new OwnWordsVH(cardItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OwnWordsVH h = (OwnWordsVH) holder;

        Pair<String, String> wordInfo = words.get(position);

        h.mOwnWordsTitle.setText(wordInfo.first);
        h.mOwnWordsValue.setText(wordInfo.second);

    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    public class OwnWordsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ownWordsTitle) TextView mOwnWordsTitle;
        @BindView(R.id.ownWordsValue) TextView mOwnWordsValue;

        public OwnWordsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
