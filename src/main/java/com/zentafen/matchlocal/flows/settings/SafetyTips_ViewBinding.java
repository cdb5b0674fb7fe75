/*
 * Butter Knife view binding for SafetyTips: the constructor finds the loading overlay, the web
 * view and the toolbar in the source view and stores each one in the activity, checked against its
 * expected type. unbind nulls the three fields and the activity reference.
 */
package com.zentafen.matchlocal.flows.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentafen.matchlocal.widget.MatchWebView;
import com.matchlatam.femmeapp.R;

public class SafetyTips_ViewBinding implements Unbinder {
    private SafetyTips target;

    public SafetyTips_ViewBinding(SafetyTips target, View source) {
        this.target = target;

        target.mLoading = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mLoading'", ViewGroup.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.match_web_view, "field 'mWebView'", MatchWebView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.match_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SafetyTips target = this.target;
        // Throws if an earlier call already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mWebView = null;
        target.mToolbar = null;
    }
}
