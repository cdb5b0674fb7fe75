/*
 * Assigns BaseGalleryActivity's three bound view fields from a source view and clears them again
 * on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, and the
 * description string names the field in that error.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.ViewPagerWithSafeZoom;
import com.matchlatam.femmeapp.R;

public class BaseGalleryActivity_ViewBinding implements Unbinder {
    private BaseGalleryActivity target;

    public BaseGalleryActivity_ViewBinding(BaseGalleryActivity target, View source) {
        this.target = target;

        target.mMatchToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mMatchToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerWithSafeZoom.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseGalleryActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchToolbar = null;
        target.mViewPager = null;
        target.mRecyclerView = null;
    }
}
