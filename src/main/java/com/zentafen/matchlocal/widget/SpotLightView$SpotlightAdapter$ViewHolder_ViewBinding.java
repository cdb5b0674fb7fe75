/*
 * Holds the view bindings for a spotlight grid cell. The constructor looks up the name, picture,
 * online-status and age/location views under the given root and stores them on the holder. It then
 * attaches a debouncing click listener for the card that calls the holder's onItemClicked. unbind
 * reverses this and may run only once.
 */
package com.zentafen.matchlocal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class SpotLightView$SpotlightAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpotLightView.SpotlightAdapter.ViewHolder target;
    private View spotLightCardView;

    public SpotLightView$SpotlightAdapter$ViewHolder_ViewBinding(final SpotLightView.SpotlightAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has another type, naming the
        // field in its message.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userPic = Utils.findRequiredViewAsType(source, R.id.picture, "field 'userPic'", ImageView.class);
        target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'onlineStatus'", ImageView.class);
        target.ageLocSummary = Utils.findRequiredViewAsType(source, R.id.ageLocSummary, "field 'ageLocSummary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spotLightCard, "method 'onItemClicked'");
        spotLightCardView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpotLightView.SpotlightAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, since the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.userPic = null;
        target.onlineStatus = null;
        target.ageLocSummary = null;

        // The card view is kept in a field so that it can be passed to j.a again here, this time
        // with null.
        j.a(spotLightCardView, null);
        spotLightCardView = null;
    }
}
