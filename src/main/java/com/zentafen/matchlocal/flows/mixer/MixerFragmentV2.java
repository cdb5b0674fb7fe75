/*
 * Runs the mixer screen: it requests mixer records over the event bus, passes the response to
 * MixerAdapterView, and shows the "that's it" text when the response or the stack is empty. If
 * InterestedInYouQueue has pending items, it also embeds the call-to-action fragment and may limit
 * the stack to two cards. Once that card has been shown and the queue runs out, the screen resets
 * the queue, finishes, and posts a sticky navigation to notifications.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zentafen.android.networklib.model.RecordItem;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.MixerRequestEvent;
import com.zentafen.matchlocal.events.MixerResponseEvent;
import com.zentafen.matchlocal.events.UserResponseEvent;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixerFragmentV2 extends MatchFragment {

    @BindView(R.id.mixer_adapter_view)
    MixerAdapterView mMixerAdapterView;

    @BindView(R.id.no_more_views)
    TextView mThatsItForNow;

    @BindView(R.id.mixer_swipe_hint)
    TextView mSwipeHint;

    @BindView(R.id.interested_in_you_cta)
    View mInterestedInYouCTAContainer;

    @BindView(R.id.mixer_top_spot_banner)
    View mTopSpotBanner;

    Fragment interestedFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateView(inflater, container, R.layout.fragment_mixer_new);
        // Runs after inflateView has bound the views; the card limit uses the queue state at this
        // moment.
        mMixerAdapterView.setMaxVisible(shouldShowThreeCards() ? 3 : 2);
        initTopSpotBanner(mTopSpotBanner, TopSpotBannerHandler.TopSpotBannerId.Mixer_Page);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // interestedFragment stays null when nothing is pending, which keeps finishIfNoInterested
        // from acting later.
        if (InterestedInYouCTAFragment.InterestedInYouQueue.hasPending()) {
            interestedFragment = new InterestedInYouCTAFragment();
            this.addChildFragment(mInterestedInYouCTAContainer, interestedFragment);
        }
        onFragmentReady();
        // Code 102 makes MixerAdapterView use the mixer-screen tracking names.
        mMixerAdapterView.setScreen(102);
        mMixerAdapterView.setEmptyListener(new MixerAdapterView.MixerEmptyListener() {
            @Override
            public void onEmpty() {
                mThatsItForNow.setVisibility(View.VISIBLE);
                mSwipeHint.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UserResponseEvent event) {
        finishIfNoInterested();
    }

    @Override
    public void onResume2() {
        super.onResume2();
        finishIfNoInterested();
    }

    private void finishIfNoInterested() {
        // Acts only when this view added the CTA and the queue no longer has pending items. The
        // sticky post lets a subscriber that registers later still receive the navigation.
        if (interestedFragment != null && !InterestedInYouCTAFragment.InterestedInYouQueue.hasPending()) {
            InterestedInYouCTAFragment.InterestedInYouQueue.reset();
            getActivity().finish();
            EventBus.getDefault().postSticky(new NavDestination("NOTIFICATIONS_ALL"));
        }
    }

    @Override
    public void onFragmentReady() {
        EventBus.getDefault().post(new MixerRequestEvent());
    }

    private boolean shouldShowThreeCards() {
        // Shows three cards unless a CTA is pending on a screen at or below high density (240
        // dpi): a pending CTA gives 2 cards at 240 dpi and 3 at 320 dpi.
        return !InterestedInYouCTAFragment.InterestedInYouQueue.hasPending() || getResources().getDisplayMetrics().densityDpi > DisplayMetrics.DENSITY_HIGH;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MixerResponseEvent event) {
        java.util.List<RecordItem> recordItems = event.getItems();
        if (recordItems == null || recordItems.isEmpty()) {
            mThatsItForNow.setVisibility(View.VISIBLE);
            mSwipeHint.setVisibility(View.GONE);
        } else {
            mThatsItForNow.setVisibility(View.GONE);
            // With two cards this branch leaves the hint as it is.
            if (shouldShowThreeCards()) {
                mSwipeHint.setVisibility(View.VISIBLE);
            }
        }
        // event.getItems() may be null; setMixerItems treats null as empty and hides the view.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMixerAdapterView.setMixerItems(event.getItems());
            }
        });
    }
}
