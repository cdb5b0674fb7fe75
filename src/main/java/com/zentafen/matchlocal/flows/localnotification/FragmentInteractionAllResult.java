/*
 * Container for the "everything" notifications that decides which child fragment fills its
 * container. It posts a first-page request with notification type 101 as early as onCreate. A
 * non-empty response list shows FragmentAllList, and an empty or null one shows the zero-state
 * fragment. On failure the cached all-notifications list takes the same path. Each child gets this
 * fragment's interaction and show type as arguments, which lets its own type-102 request be
 * matched back to it.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.NotificationCache;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class FragmentInteractionAllResult extends BaseFragmentInteraction {
    private static final String TAG = FragmentInteractionAllResult.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, R.layout.fragment_interaction_child);
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        postRequest(0, 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is posted in onCreate, before the view is created.
        onFragmentReady();
    }

    private void showChildFragment(MatchFragment fragment, String tag) {
        // Any existing argument bundle is kept, and the two routing values the child's base class
        // reads in onCreate are added to it.
        Bundle args = ensureBundle(fragment.getArguments());

        args.putInt("interactionType", interactionType);
        args.putString("showType", showType);
        fragment.setArguments(args);
        FragmentManager fm = getChildFragmentManager();
        MatchFragment oldFragment = (MatchFragment) fm.findFragmentByTag(tag);
        // When a child of the same class already sits under this tag, it is told to reload instead
        // of being replaced. Since each class has its own tag, switching from the zero state to
        // the list swaps fragments.
        if (oldFragment != null && (
                (oldFragment instanceof FragmentAllList && fragment instanceof FragmentAllList) ||
                        (oldFragment instanceof FragmentWaitingInteraction && fragment instanceof FragmentWaitingInteraction) ||
                        (oldFragment instanceof FragmentInteractionZeroState && fragment instanceof FragmentInteractionZeroState))) {
            oldFragment.onFragmentReady();
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, tag);
            // Lets the swap go through even when the response arrives after state was saved, at
            // the cost of the transaction possibly being lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    private Bundle ensureBundle(Bundle args) {
        return args == null ? new Bundle() : args;
    }

    private void showAllListOrZero(List list) {
        if (list == null || list.isEmpty()) {
            showChildFragment(new FragmentInteractionZeroState(), FragmentInteractionZeroState.TAG);
        } else {
            showChildFragment(new FragmentAllList(), FragmentAllList.TAG);
        }
    }

    @Override
    protected int getNotificationType() {
        return 101;
    }

    @Override
    protected void onListLoaded(List list, boolean showReceived) {
        showAllListOrZero(list);
    }

    @Override
    protected void onRefreshResult(int position, boolean isSuccess) {
        if (!isSuccess) {
            // Any failed page falls back to the cached list, which is then shown as if it had just
            // loaded.
            List cacheList = NotificationCache.getAll(getRealm());
            onListLoaded(cacheList, true);
        }
    }

}
