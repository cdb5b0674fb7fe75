/*
 * Hosts one fragment, supplied by the subclass, in R.id.fragment_container under a toolbar that
 * shows an up arrow. onCreate binds the views first, then setupToolbar enables the up arrow and
 * pins the toolbar by clearing its scroll flags, then trackSessionStart adds the subclass
 * fragment. That fragment is added only while the container is empty, so a fragment already there,
 * such as one restored after recreation, is kept rather than joined by a second copy. The home/up
 * menu item is routed to back navigation.
 */
package com.zentafen.matchlocal.flows.browse;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

/**
 * Hosts a single fragment
 */
public abstract class SingleFragmentActivity extends MatchActivity implements MatchFragment.FragmentCallback {

    @BindView(R.id.match_toolbar)
    Toolbar mToolbar;

    /**
     * Supplies the fragment that trackSessionStart adds to R.id.fragment_container, when the
     * container holds no fragment yet.
     */
    protected abstract MatchFragment onAppForeground();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupToolbar, because onAppBackground reads mToolbar's layout
        // params and mToolbar is null until bound.
        setContentViewWithButterKnife(R.layout.activity_single_fragment);
        setupToolbar();
        trackSessionStart();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The cast in onAppBackground succeeds only if the toolbar's layout params are
        // AppBarLayout.LayoutParams; any other type throws ClassCastException here.
        onAppBackground();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch(item.getItemId()) {
            case android.R.id.home:
                // Calling super.onBackPressed directly skips any onBackPressed override in
                // subclasses of this activity.
                super.onBackPressed();
                break;

            default:
                // Every other item is left to the superclass, and its result is returned as is.
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onFragmentViewCreated(final MatchFragment matchFragment) {
        // Implement in concrete class if needed
    }

    private void onAppBackground() {
        // Clear the toolbar's scroll flags so it stays in place
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)mToolbar.getLayoutParams();
        params.setScrollFlags(0);
    }

    private void trackSessionStart() {
       // Without this check, each recreation would add another fragment on top of the existing
       // one.
       if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
           return;
       }
       FragmentTransaction lFragmentTransaction =  getSupportFragmentManager().beginTransaction();
       lFragmentTransaction.add(R.id.fragment_container, onAppForeground());
       lFragmentTransaction.commit();
    }
}
