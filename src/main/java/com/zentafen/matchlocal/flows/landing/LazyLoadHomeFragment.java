/*
 * Placeholder for the home tab that waits to create the home fragment until a TabIndex event with
 * index 0 arrives on the main thread. It then puts LandingHelper.createHomeFragment() into its
 * lazy_load_home frame through the child fragment manager. An empty frame is the only sign that
 * this has not happened yet.
 */
package com.zentafen.matchlocal.flows.landing;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LazyLoadHomeFragment extends MatchFragment {

    public static final String TAG = LazyLoadHomeFragment.class.getSimpleName();
    @BindView(R.id.lazy_load_home)
    FrameLayout mLazyLoadFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here sets mLazyLoadFrameLayout before any TabIndex event can use it.
        View view = inflater.inflate(R.layout.fragment_lazy_load_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabIndex event) {
        // Events for other tabs are ignored; repeated index 0 events are handled by the child
        // count check.
        if (event.getIndex() == 0) {
            showHomeFragment();
        }
    }

    // Adds the home fragment only the first time the home tab is shown
    private void showHomeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Once the home fragment's view is in the frame, the count is no longer zero and no
        // further transaction is started.
        if (mLazyLoadFrameLayout.getChildCount() == 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lazy_load_home, LandingHelper.createHomeFragment(), null);
            transaction.commit();
        }
    }
}
