/*
 * Binds and releases RegistrationActivity's two view fields for ButterKnife: the constructor looks
 * up both views in the given root, and the one-shot unbind nulls them.
 */
package com.zentafen.matchlocal.flows.registration;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.flows.newonboarding.CustomViewPager;
import com.matchlatam.femmeapp.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity activity;

    public RegistrationActivity_ViewBinding(RegistrationActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType throws if the id is missing or has another type, so a layout
        // without these views fails at bind time.
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
        activity.mCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        RegistrationActivity activity = this.activity;
        // A second unbind throws rather than passing silently.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.mViewPager = null;
        activity.mCoordinatorLayout = null;
    }
}
