package com.zentafen.matchlocal.appbase;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.flows.search.CoachingDialogFragment;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.flows.topspot.TopSpotBannerHandler;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment. It inflates and binds its layout, holds a Realm for the fragment's life, is on
 * the default EventBus while started, and hosts the top-spot banner, the coaching dialog and the
 * subscription entry points that the screens share.
 */
public abstract class MatchFragment extends Fragment {

    /**
     * Implemented by activities that want to hear when a fragment's view exists.
     */
    public interface FragmentCallback {
        void onFragmentViewCreated(MatchFragment fragment);
    }

    private Realm realm;
    private Unbinder unbinder;
    private TopSpotBannerHandler topSpotBannerHandler;

    /**
     * Inflates the layout into the container without attaching it and binds the annotated views
     * of this fragment, so the fields are set when this returns.
     */
    protected View inflateView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = inflater.inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected View inflateAndBind(LayoutInflater inflater, ViewGroup container, int layoutId) {
        return inflateView(inflater, container, layoutId);
    }

    /**
     * Where a screen asks for its data. Screens call it when they are shown or refreshed.
     */
    public void onFragmentReady() {
    }

    /**
     * Runs at the end of every onResume.
     */
    public void onResume2() {
    }

    /**
     * The open Realm of this fragment, opened on first use and closed in onDestroy.
     */
    public Realm getRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public FragmentActivity getMatchActivity() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topSpotBannerHandler != null) {
            topSpotBannerHandler.refresh();
        }
        onResume2();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        topSpotBannerHandler = null;
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the top-spot purchase banner in bannerView until the user's top spot is active.
     */
    protected void initTopSpotBanner(View bannerView, TopSpotBannerHandler.TopSpotBannerId bannerId) {
        topSpotBannerHandler = new TopSpotBannerHandler(getActivity(), bannerView, bannerId, new TopSpotBannerHandler.StatusListener() {
            @Override
            public void onSubscriptionChanged(boolean isActive) {
                onTopSpotVisibilityChanged(isActive);
            }
        });
    }

    protected void setupTopSpotBanner(View bannerView, TopSpotBannerHandler.TopSpotBannerId bannerId) {
        initTopSpotBanner(bannerView, bannerId);
    }

    /**
     * Called with the top spot's state each time the banner is refreshed.
     */
    protected void onTopSpotVisibilityChanged(boolean isTopSpotVisible) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopSpotStatusResponseEvent event) {
        if (topSpotBannerHandler != null) {
            topSpotBannerHandler.updateStatus(event);
        }
    }

    public void showCoachingDialog() {
        if (getFragmentManager() != null) {
            new CoachingDialogFragment().show(getFragmentManager(), CoachingDialogFragment.TAG);
        }
    }

    public void openCoaching() {
        showCoachingDialog();
    }

    /**
     * Opens the subscription screen (the subscribe buttons of the screens).
     */
    public void clearActivityState() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), SubscriptionActivity.class));
        }
    }

    public void showSubscriptionPrompt() {
        clearActivityState();
    }

    /**
     * Reloads the fragment's content; fragments with content to reload override it.
     */
    public void refresh() {
    }

    /**
     * Puts the fragment into the container view, replacing what the container held.
     */
    protected void addChildFragment(View container, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }
}
