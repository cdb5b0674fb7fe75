/*
 * Binds FragmentInterestedInMeList's recycler view and its SwipeRefreshLayout from the inflated
 * root. unbind nulls both fields and throws if it is called twice.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.SwipeRefreshLayout;
import com.matchlatam.femmeapp.R;

public class FragmentInterestedInMeList_ViewBinding implements Unbinder {
    private FragmentInterestedInMeList target;

    public FragmentInterestedInMeList_ViewBinding(FragmentInterestedInMeList fragmentinterestedinmelist, View view) {
        target = fragmentinterestedinmelist;
        fragmentinterestedinmelist.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // This SwipeRefreshLayout is the app widget class imported above, matching the fragment's
        // field, not the support-library class.
        fragmentinterestedinmelist.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FragmentInterestedInMeList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail immediately.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
