/*
 * Connects FeedListViewHolder to its row layout: it looks up the eight views the holder displays
 * and puts debounced click listeners on four more. fabEmail calls onMessageClicked, fabLikeOrClose
 * calls onFabLikeClicked, and both contents and footer_bar call onProfileClicked. Debouncing means
 * quick repeated taps count once. unbind nulls the holder's fields, removes the four listeners,
 * and may run only once.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class FeedListViewHolder_ViewBinding implements Unbinder {
    private FeedListViewHolder target;

    /**
     * The clicked views are kept here because the holder has no fields for them, and unbind needs
     * them to detach their listeners.
     */
    private View emailButtonView;
    private View likeButtonView;
    private View contentsView;
    private View footerView;

    public FeedListViewHolder_ViewBinding(final FeedListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so the row
        // layout must contain all of them.
        target.mMapImageView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapImageView'", ImageView.class);
        target.mHowManyTimePathCrossed = Utils.findRequiredViewAsType(source, R.id.how_many_time_crossed, "field 'mHowManyTimePathCrossed'", TextView.class);
        target.mKnownLocation = Utils.findRequiredViewAsType(source, R.id.address, "field 'mKnownLocation'", TextView.class);
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        target.mNameAgeView = Utils.findRequiredViewAsType(source, R.id.name_and_age, "field 'mNameAgeView'", TextView.class);
        target.mNewConnectionView = Utils.findRequiredViewAsType(source, R.id.newItem, "field 'mNewConnectionView'", TextView.class);
        target.mOnlineIcon = Utils.findRequiredViewAsType(source, R.id.onlineIcon, "field 'mOnlineIcon'", ImageView.class);
        target.mFabLike = Utils.findRequiredViewAsType(source, R.id.likeImageView, "field 'mFabLike'", ImageView.class);
        View view;
        // The description string names the handler method and appears only in the error raised
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.fabEmail, "method 'onMessageClicked'");
        emailButtonView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onMessageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabLikeOrClose, "method 'onFabLikeClicked'");
        likeButtonView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onFabLikeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.contents, "method 'onProfileClicked'");
        contentsView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onProfileClicked();
            }
        });
        // A second listener sends footer taps to the same profile handler as taps on the contents
        // area.
        view = Utils.findRequiredView(source, R.id.footer_bar, "method 'onProfileClicked'");
        footerView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onProfileClicked();
            }
        });
    }

    @Override
    public void unbind() {

        FeedListViewHolder target = this.target;
        // Once target is null, a repeat call throws instead of clearing the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapImageView = null;
        target.mHowManyTimePathCrossed = null;
        target.mKnownLocation = null;
        target.mProfileImage = null;
        target.mNameAgeView = null;
        target.mNewConnectionView = null;
        target.mOnlineIcon = null;
        target.mFabLike = null;

        emailButtonView.setOnClickListener(null);
        emailButtonView = null;
        likeButtonView.setOnClickListener(null);
        likeButtonView = null;
        contentsView.setOnClickListener(null);
        contentsView = null;
        footerView.setOnClickListener(null);
        footerView = null;
    }
}
