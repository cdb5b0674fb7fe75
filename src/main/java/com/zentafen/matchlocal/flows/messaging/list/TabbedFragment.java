package com.zentafen.matchlocal.flows.messaging.list;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.matchlatam.femmeapp.R;

/**
 * Messages screen for a member without a subscription who has reply-for-free messages: one tab
 * lists those conversations, which can be answered, the other lists every conversation.
 */
public class TabbedFragment extends Fragment {

    private static final int[] TAB_TITLES = {R.string.messages_tab_reply_for_free, R.string.messages_tab_all};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabbed_conversations, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.conversations_pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ConversationsFragment.newInstance(position == 0
                        ? ConversationsPresenterImpl.SCREEN_REPLY_FOR_FREE : ConversationsPresenterImpl.SCREEN_ALL);
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        ((TabLayout) view.findViewById(R.id.conversations_tabs)).setupWithViewPager(pager);
        return view;
    }
}
