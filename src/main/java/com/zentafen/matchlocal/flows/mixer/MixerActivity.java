/*
 * Hosts the mixer screen: it records a "_MixerScreen" tracking action on creation and supplies a
 * new MixerFragmentV2 as its single fragment.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.os.Bundle;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.browse.SingleFragmentActivity;
import com.zentafen.matchlocal.util.TrackingManager;

public class MixerActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackingManager.trackAction("_MixerScreen");
    }

    @Override
    protected MatchFragment onAppForeground() {
        return new MixerFragmentV2();
    }
}
