/*
 * Connects SubscriptionActivity's spinner and web view fields to the inflated layout by id, and
 * clears them on unbind. findRequiredViewAsType throws when an id is missing or has the wrong
 * type. Unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
    private SubscriptionActivity target;

    public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
        this.target = target;

        target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'",
                ViewGroup.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.rateWebView, "field 'mWebView'",
                com.zentafen.matchlocal.widget.MatchWebView.class);
    }

    @Override
    public void unbind() {
        SubscriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mWebView = null;
    }
}
