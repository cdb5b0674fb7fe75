/*
 * Hosts one ShareLoveFragment in the single-fragment layout, with the toolbar hidden.
 */
package com.zentafen.matchlocal.flows.sharelove;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.matchlatam.femmeapp.R;

public class ShareLoveActivity extends MatchActivity {

    @BindView(R.id.match_toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithButterKnife(R.layout.activity_single_fragment);
        mToolbar.setVisibility(View.GONE); // hide the toolbar
        setupToolbar();
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            onAppForeground();
        }

    }

    /**
     * Adds a new ShareLoveFragment to fragment_container and commits; called only from onCreate.
     */
    private void onAppForeground() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Place the fragment in the container
        transaction.add(R.id.fragment_container, new ShareLoveFragment());
        transaction.commit();
    }
}
