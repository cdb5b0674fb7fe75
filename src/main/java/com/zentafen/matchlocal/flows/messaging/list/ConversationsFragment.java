/*
 * Shows the user's conversations in a pull-to-refresh RecyclerView, with an optional header banner
 * whose text, icon and click action depend on regional-site and upgrade state. A presenter is
 * built in onAttach from the screen type stored in the arguments. It is asked to load in
 * onViewCreated and answers through showConversations, hideRefreshIndicator and showError. Row
 * clicks, menu choices and swipe refreshes are forwarded to the presenter. Further pages are
 * requested by posting a ConversationsRequestEvent on the EventBus from the scroll listener's
 * onLoadMore.
 */
package com.zentafen.matchlocal.flows.messaging.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.messaging.ConversationsRequestEvent;
import com.zentafen.matchlocal.flows.subscription.SubscriptionManager;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.UpgradeVisibility;
import com.zentafen.matchlocal.widget.ThresholdEndlessScrollListener;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

import io.realm.RealmResults;

public class ConversationsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        ConversationsContract.ConversationsView, ConversationItemListener {

    @BindView(R.id.conversations_list_view)
    RecyclerView conversationsListView;

    /**
     * Nullable and optionally bound: a layout without the banner leaves these three fields null
     * instead of failing the binding.
     */
    @Nullable
    @BindView(R.id.rff_header_banner)
    View mRFFBannerAd;

    @Nullable
    @BindView(R.id.rff_text_body)
    TextView mRFFBannerAdText;

    @Nullable
    @BindView(R.id.icon_rff)
    ImageView mRFFBannerAdIcon;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Optional lets binding succeed when the id is absent from the layout; the banner and its go
     * button both lead to the same action.
     */
    @Optional
    @OnClick(R.id.rff_header_banner)
    void onRffPurchaseAdClicked() {
        openRffAction();
    }

    @Optional
    @OnClick(R.id.rff_banner_go_btn)
    void onRffAdGoClicked() {
        openRffAction();
    }

    /**
     * Records the click first. On a regional site where the user is premium with an upgrade, it
     * posts a WhoViewedMeEvent and marks the top-spot coaching done; otherwise it starts the
     * subscription purchase from the host activity.
     */
    private void openRffAction() {
        TrackingManager.trackView("_Landing_Messages_RFF_Banner_Clicked");
        if (FeatureToggle.isAnyRegionalSite() && UpgradeVisibility.isPremiumWithUpgrade()) {
            // Open Who Viewed Me from the toolbar instead of the purchase flow
            EventBus.getDefault().post(new WhoViewedMeEvent("_From_Toolbar"));
            CoachingManager.setTopSpotDone(true);
        } else {
            SubscriptionManager.startSubscriptionPurchase(getActivity());
        }
    }

    private ConversationsContract.ConversationsPresenter presenter;

    private ThresholdEndlessScrollListener scrollListener;

    public ConversationsFragment() {}

    /**
     * Use this factory rather than the public constructor: onAttach reads the screen type back
     * with getArguments(), which has no Bundle for a fragment built without it.
     */
    public static ConversationsFragment newInstance(int screenType) {
        Bundle args = new Bundle();
        args.putInt("SCREEN_TYPE", screenType);
        ConversationsFragment fragment = new ConversationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is created and registered before any view exists, so onViewCreated can use it.
     * It is unregistered in onDetach().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The key must match the one written in newInstance.
        int screenType = getArguments().getInt("SCREEN_TYPE");
        presenter = new ConversationsPresenterImpl(getActivity(), this, screenType);
        presenter.register();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has bound the views, because the
        // presenter's callback showConversations writes to conversationsListView.
        presenter.loadConversations();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.unregister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversations_list, container, false);
        ButterKnife.bind(this, view);
        // Runs right after binding because it writes into the bound banner views.
        updateBannerAd();
        return view;
    }

    /**
     * Outside regional sites the banner keeps the visibility its layout gives it. On regional
     * sites there are three variants in this order: the non-premium feature gives subscribe text
     * with the premium icon, premium without upgrade gives reply-for-free, and anything else gives
     * the top-spot text and icon.
     */
    public void updateBannerAd() {
        if (FeatureToggle.isAnyRegionalSite()) {
            mRFFBannerAd.setVisibility(View.VISIBLE);
            if (UpgradeVisibility.isNonPremiumFeatureEnabled()) {
                mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage_subscribe));
                mRFFBannerAdIcon.setImageResource(R.drawable.ic_premium);
            } else if (UpgradeVisibility.isPremiumNoUpgrade()) {
                mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage));
                mRFFBannerAdIcon.setImageResource(R.drawable.ic_reply_for_free);
            } else {
                mRFFBannerAdText.setText(getString(R.string.Rff_textadmessage_top));
                mRFFBannerAdIcon.setImageResource(R.drawable.ic_nav_topspot);
            }
        }
    }

    @Override
    public void showConversations(RealmResults<ConversationItem> conversationItems) {
        // A new layout manager, adapter and scroll listener are built on each call. The adapter
        // gets autoUpdate true, so it follows changes in the RealmResults without further calls
        // from here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ConversationsListAdapter adapter = new ConversationsListAdapter(getContext(), conversationItems, true, this);
        conversationsListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        conversationsListView.setLayoutManager(layoutManager);
        conversationsListView.setAdapter(adapter);

        // onLoadMore posts a request for the given page with false. The wrapper's first request is
        // page 0 with true.
        scrollListener = new ThresholdEndlessScrollListener(layoutManager, 2) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}

            @Override
            public void onLoadMore(int page) {
                EventBus.getDefault().post(new ConversationsRequestEvent(page, false));
            }
        };
        conversationsListView.addOnScrollListener(scrollListener);
    }

    @Override
    public void hideRefreshIndicator() {
        // Clears the spinner only when a swipe gesture had started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError() {
        // The listener exists only after showConversations has run. Resetting it after a failed
        // load clears its paging state.
        if (scrollListener != null) {
            scrollListener.resetState();
        }
    }

    @Override
    public void onItemClicked(ConversationItem item, View sharedElement) {
        presenter.openConversation(item, sharedElement);
    }

    /**
     * A long click, which the adapter also reports for the popup's message-user choice, opens the
     * conversation just as a click does.
     */
    @Override
    public void onItemLongClicked(ConversationItem item, View sharedElement) {
        presenter.openConversation(item, sharedElement);
    }

    @Override
    public void onDeleteRequested(ConversationItem item) {
        presenter.deleteConversation(item);
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout when the user pulls down; hideRefreshIndicator later
        // stops the spinner.
        presenter.refreshConversations();
    }
}
