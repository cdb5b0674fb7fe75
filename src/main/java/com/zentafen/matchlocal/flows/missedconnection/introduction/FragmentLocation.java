/*
 * Supplies the third tutorial page (pager position 2) by inflating the location tutorial layout
 * through the base fragment's inflateView, with no state of its own.
 */
package com.zentafen.matchlocal.flows.missedconnection.introduction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

public class FragmentLocation extends MatchFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflateView(inflater, container, R.layout.fragment_mc_tutorial_location);
    }
}
