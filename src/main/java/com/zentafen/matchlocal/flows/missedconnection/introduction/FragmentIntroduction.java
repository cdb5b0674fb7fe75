/*
 * Supplies the first tutorial page, used for position 0 and any unmatched position, by inflating
 * the introduction tutorial layout through inflateView; it holds no state.
 */
package com.zentafen.matchlocal.flows.missedconnection.introduction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

public class FragmentIntroduction extends MatchFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflateView(inflater, container, R.layout.fragment_mc_tutorial_introduction);
    }
}
