/*
 * Decides which child fragment shows the result for one show type and direction. It posts a
 * first-page request with notification type 101 from onCreate. The base class routes the answer to
 * onListLoaded: with showReceived set, it passes through a gate that may show a waiting screen,
 * and otherwise it shows the list or the zero state. An empty or null list always leads to the
 * zero-state child. "interested" results go to FragmentInterestedInMeList with the list itself,
 * other types to FragmentInteractionList, which fetches its own data with type 102. On failure,
 * cached lists stand in for the response except for "interested".
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.NotificationCache;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentInteractionResult extends BaseFragmentInteraction {
    private static final String TAG = FragmentInteractionResult.class.getSimpleName();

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
        // The first request is posted during onCreate, before the view exists.
        onFragmentReady();
    }

    private void showChildFragment(MatchFragment fragment, String tag) {
        // Keeps any bundle the child already has, for example from newInstance, and adds the two
        // routing values its base class reads.
        Bundle args = ensureBundle(fragment.getArguments());

        args.putInt("interactionType", interactionType);
        args.putString("showType", showType);
        fragment.setArguments(args);
        FragmentManager fm = getChildFragmentManager();
        MatchFragment oldFragment = (MatchFragment) fm.findFragmentByTag(tag);
        // A same-class child already under this tag is only told to reload; any other case
        // replaces the container's content with the new fragment.
        if (oldFragment != null && (
                        (oldFragment instanceof FragmentInteractionList && fragment instanceof FragmentInteractionList) ||
                        (oldFragment instanceof FragmentWaitingInteraction && fragment instanceof FragmentWaitingInteraction) ||
                        (oldFragment instanceof FragmentInteractionZeroState && fragment instanceof FragmentInteractionZeroState) ||
                        (oldFragment instanceof FragmentInterestedInMeList && fragment instanceof FragmentInterestedInMeList))){
            oldFragment.onFragmentReady();
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, tag);
            // Allows the replacement after state has been saved, with the transaction possibly
            // lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    private Bundle ensureBundle(Bundle args) {
        return args == null ? new Bundle() : args;
    }

    private void showResultListOrZero(List list) {
        if (list == null || list.isEmpty()) {
            showChildFragment(new FragmentInteractionZeroState(), FragmentInteractionZeroState.TAG);
        } else {
            // A non-empty result on this path skips the waiting gate.
            showInterestedOrList(list);
        }
    }

    private void showWaitingOrList(List list) {
        if (list == null || list.isEmpty()) {
            showChildFragment(new FragmentInteractionZeroState(), FragmentInteractionZeroState.TAG);
        } else {
            // True only when AbTestManager.isDisableSubwall() returns true and the show type is
            // not "interested". Example: received likes with that flag false and an inactive user
            // lead to the waiting fragment, while winks always pass.
            boolean isSubscriber = AbTestManager.isDisableSubwall() && !showType.equals("interested");
            if (isSubscriber || showType.equals("winks") || CurrentUser.isUserActive()) {
                showInterestedOrList(list);
            } else {
                // The waiting fragment gets only the item count and show type, not the list
                // itself.
                MatchFragment fragment = FragmentWaitingInteraction.newInstance(list.size(), showType);
                showChildFragment(fragment, FragmentWaitingInteraction.TAG);
            }
        }
    }

    private void showInterestedOrList(List list) {
        if (showType.equals("interested")) {
            // Only the "interested" child is handed the list directly; the other lists load their
            // own data.
            MatchFragment fragment = FragmentInterestedInMeList.newInstance(list);
            showChildFragment(fragment, FragmentInterestedInMeList.TAG);
        }
        else {
            showChildFragment(new FragmentInteractionList(), FragmentInteractionList.TAG);
        }
    }

    @Override
    protected int getNotificationType() {
        return 101;
    }

    @Override
    protected void onListLoaded(List list, boolean showReceived) {
        // showReceived is true when the interaction type is 2, either from the base class flag or
        // from isReceived in the failure path below.
        if (showReceived) {
            showWaitingOrList(list);
        } else {
            showResultListOrZero(list);
        }
    }

    @Override
    protected void onRefreshResult(int position, boolean isSuccess) {
        // "interested" has no cache fallback, so a failure leaves the current child as it is. An
        // unknown show type hits the default case and sends an empty list, which ends in the zero
        // state.
        if (!isSuccess && !"interested".equals(showType)) {
            List cacheList = new ArrayList<>();
            // Uses the same interaction-type-2 test as the base class, so each branch reads the
            // slot written for that direction. For example, "likes" with type 2 reads getLikes,
            // which handleReceivedLikes fills.
            boolean isReceived = interactionType == 2;

            switch (showType) {
                default:
                    // ignore
                    break;
                case "likes":
                    if (isReceived) {
                        cacheList = NotificationCache.getLikes(getRealm());
                    } else {
                        cacheList = NotificationCache.getLikesSent(getRealm());
                    }
                    break;
                case "favorites":
                    if (isReceived) {
                        cacheList = NotificationCache.getFavs(getRealm());
                    } else {
                        cacheList = NotificationCache.getFavsSent(getRealm());
                    }
                    break;
                case "winks":
                    if (isReceived) {
                        cacheList = NotificationCache.getWinks(getRealm());
                    } else {
                        cacheList = NotificationCache.getWinksSent(getRealm());
                    }
                    break;
            }

            // Cached received-side data goes through the same waiting gate as a live response
            // would.
            onListLoaded(cacheList, isReceived);
        }
    }

}
