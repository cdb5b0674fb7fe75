/*
 * Full-screen activity whose only content is a fresh RetrieveEmailFragment, created through
 * createFragment.
 */
package com.zentafen.matchlocal.flows.login;

import com.zentafen.matchlocal.appbase.FullscreenActivity;
import com.zentafen.matchlocal.appbase.MatchFragment;

public class RetrieveEmailActivity extends FullscreenActivity {
    @Override
    protected MatchFragment createFragment() {
        return RetrieveEmailFragment.newInstance();
    }
}
