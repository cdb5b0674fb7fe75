/*
 * Looks up the close and upgrade views by id and routes their clicks to onNotNowClicked and
 * onSubscribeNowClicked through debouncing listeners, so a rapid double tap runs a handler once.
 * The views are kept in fields so that unbind can detach the listeners.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class UpgradeLatAmSubscriptionFragment_ViewBinding implements Unbinder {
    private UpgradeLatAmSubscriptionFragment target;

    private View closeView;
    private View upgradeView;

    public UpgradeLatAmSubscriptionFragment_ViewBinding(final UpgradeLatAmSubscriptionFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the description string names the
        // bound method in that error.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onNotNowClicked'");
        j.a(closeView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowClicked();
            }
        });

        upgradeView = Utils.findRequiredView(source, R.id.btnUpgrade, "method 'onSubscribeNowClicked'");
        j.a(upgradeView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscribeNowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpgradeLatAmSubscriptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the references are dropped, so views that outlive the
        // fragment no longer call back into it. A second unbind throws because target is already
        // null.
        closeView.setOnClickListener(null);
        closeView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
