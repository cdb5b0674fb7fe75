package com.zentafen.matchlocal.flows.whoviewedme;

import android.content.Context;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.flows.dailymatches.DailyMatchesZeroStateAdapter;

import java.util.List;

/**
 * Grid of spotlight profiles shown when nobody has viewed the user yet. It uses the same
 * who_viewed_me_item card as the daily matches zero state.
 */
public class ViewedMeZeroStateAdapter extends DailyMatchesZeroStateAdapter {

    public ViewedMeZeroStateAdapter(Context context, List<SpotlightProfile> profiles) {
        super(context, profiles);
    }
}
