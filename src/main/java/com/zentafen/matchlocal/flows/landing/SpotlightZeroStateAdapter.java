/*
 * Reuses the notifications zero-state adapter for a list of spotlight profiles, passing the list
 * and 1 to the base constructor. onCreateViewHolder delegates to createZeroStateViewHolder, which
 * inflates the same messaging item layout for every view type.
 */
package com.zentafen.matchlocal.flows.landing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.flows.localnotification.NotificationsZeroStateAdapter;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class SpotlightZeroStateAdapter extends NotificationsZeroStateAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createZeroStateViewHolder(parent, viewType);
    }

    public SpotlightZeroStateAdapter(Context context, List<SpotlightProfile> matches) {
        super(context, matches, 1);
    }

    @Override
    public NotificationsZeroStateViewHolder createZeroStateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself, while
        // parent still supplies the layout parameters.
        final View sampleMsgView = LayoutInflater.from(parent.getContext()).inflate(R.layout.messaging_zero_item, parent, false);
        return new NotificationsZeroStateViewHolder(sampleMsgView);
    }
}
