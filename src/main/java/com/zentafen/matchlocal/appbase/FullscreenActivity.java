/*
 * Base for single-fragment screens: onCreate inflates the fullscreen layout and commits the
 * fragment the subclass builds in createFragment into its container.
 */
package com.zentafen.matchlocal.appbase;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.matchlatam.femmeapp.R;

public abstract class FullscreenActivity extends MatchActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_fullscreen);
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    protected abstract MatchFragment createFragment();

    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, createFragment());
        transaction.commit();
    }
}
