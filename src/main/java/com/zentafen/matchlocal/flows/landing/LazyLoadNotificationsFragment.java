/*
 * Builds the notifications screen only on a TabIndex event with index 3. It also remembers which
 * notification tab a NavDestination event asked for. loadNotifications adds a
 * NotificationsFragment to the bound container and then applies the remembered tab. A
 * NavDestination must therefore arrive before the tab-3 event for its tab to be used on first
 * load.
 */
package com.zentafen.matchlocal.flows.landing;

import android.os.Bundle;
import android.os.Handler;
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

public class LazyLoadNotificationsFragment extends MatchFragment {

	public static final String TAG = LazyLoadNotificationsFragment.class.getSimpleName();

	@BindView(R.id.lazy_load_notifications)
	FrameLayout mLazyLoadFrameLayout;
	/**
	 * Holds the last tab index received from a NavDestination that was not -1. It starts at 0 when
	 * no such event has arrived.
	 */
	private int selectedTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_lazy_load_notifications, container, false);
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TabIndex event) {
		if (event.getIndex() == 3) {
			loadNotifications();
		}
	}

	private void loadNotifications() {
		FragmentManager fragmentManager = getChildFragmentManager();

		// The selectedTab value is pushed only on the first load. Once the container has a child,
		// later index-3 events do nothing here.
		if (mLazyLoadFrameLayout.getChildCount() == 0) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			final NotificationsFragment notificationsFragment = new NotificationsFragment();
			ft.replace(R.id.lazy_load_notifications, notificationsFragment, null);
			ft.commit();
			// commit() only schedules the transaction. Posting to the current thread's Handler
			// queues selectTab behind work already queued, so it runs after this turn of the event
			// handler rather than before the new fragment has been set up.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					notificationsFragment.selectTab(selectedTab);
				}
			});
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NavDestination source) {
		int selectedTab = source.getNotificationTabIndex();
		// -1 means "no tab", so it keeps the previously stored tab. For example, a NavDestination
		// carrying 2 stores 2, and a later one carrying -1 leaves it at 2.
		if (selectedTab != -1) {
			this.selectedTab = selectedTab;
		}
	}

}
