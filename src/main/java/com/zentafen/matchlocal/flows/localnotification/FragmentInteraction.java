/*
 * Hosts a ViewPager of interaction pages for one show type read from the arguments. The pager
 * adapter receives that show type and the child fragment manager, and every page is kept alive
 * offscreen. The two click handlers step one page forward or back instead of jumping to a fixed
 * index.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.matchlatam.femmeapp.R;

public class FragmentInteraction extends MatchFragment {
    @BindView(R.id.pager) ViewPager mViewPager;

    private String showType = "";
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // do nothing
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflateView(inflater, container, R.layout.fragment_interactions);
        Bundle args = getArguments();

        if (args != null) {
            // If the arguments are missing, showType keeps its empty default when the pager
            // adapter is built.
            showType = args.getString("showType");
        }

        setupPager();

        return layout;
    }

    private void setupPager() {


        InteractionPagerAdapter adapter = new InteractionPagerAdapter(getContext(), getChildFragmentManager(), showType);

        // Using the page count as the offscreen limit keeps every page's fragment in place while
        // it is hidden, instead of being destroyed as the user swipes.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);

    }

    @OnClick
    public void onSentClicked() {
        // ViewPager clamps an out-of-range index, so pressing this on the last page leaves the
        // pager where it is.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
    }

    @OnClick
    public void onReceivedClicked() {
        // Likewise clamped at index 0, so on the first page nothing moves.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
    }

}
