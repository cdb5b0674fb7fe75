/*
 * Builds the conversations list only when it is first needed. A TabIndex event with index 2,
 * delivered on the main thread, makes loadConversations add a ConversationsFragmentWrapper into
 * the bound FrameLayout through the child fragment manager. The view from onCreateView must be
 * bound before that event arrives, since loadConversations reads mLazyLoadFrameLayout.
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
import com.zentafen.matchlocal.flows.messaging.list.ConversationsFragmentWrapper;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LazyLoadMessagesFragment extends MatchFragment {

	public static final String TAG = LazyLoadMessagesFragment.class.getSimpleName();

	@BindView(R.id.lazy_load_messages)
	FrameLayout mLazyLoadFrameLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_lazy_load_messages, container, false);
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TabIndex event) {
		if (event.getIndex() == 2) {
			loadConversations();
		}
	}

	private void loadConversations() {
		FragmentManager fragmentManager = getChildFragmentManager();

		// An empty container means nothing has been loaded yet. After the wrapper's view is
		// attached, later index-2 events leave the existing conversations fragment in place.
		if (mLazyLoadFrameLayout.getChildCount() == 0) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ConversationsFragmentWrapper conversationsFragmentWrapper = new ConversationsFragmentWrapper();
			ft.replace(R.id.lazy_load_messages, conversationsFragmentWrapper, null);
			ft.commit();
		}
	}

}
