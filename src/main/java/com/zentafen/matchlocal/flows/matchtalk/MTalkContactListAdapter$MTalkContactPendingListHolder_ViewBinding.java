/*
 * Binds a pending-invite row: it finds each view in the inflated row and assigns it to the
 * matching field of the pending holder, after the parent binder has bound the same holder and
 * view. Four views get debouncing click listeners: the profile image, the reject button, the
 * accept button and the row background. These call onProfileImageClicked, onRejectClicked,
 * onAcceptClicked and onBackgroundClicked on the holder. Each lookup except the header title is
 * required, so a layout missing one of those ids fails at construction. The header title is
 * optional because it is present only in some row layouts.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

/**
 * Butterknife view binder for the MTalkContactPendingListHolder view
 */
public class MTalkContactListAdapter$MTalkContactPendingListHolder_ViewBinding extends MTalkViewHolder_ViewBinding {
    private MTalkContactListAdapter.MTalkContactPendingListHolder target3;

    private View profileImageView;

    private View rejectButtonView;
    private View acceptButtonView;
    private View backgroundView;

    public MTalkContactListAdapter$MTalkContactPendingListHolder_ViewBinding(final MTalkContactListAdapter.MTalkContactPendingListHolder target, View source) {
        super(target, source);

        target3 = target;

        target.mIsNewIndicator = Utils.findRequiredView(source, R.id.is_new, "field 'mIsNewIndicator'");

        View view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileImageClicked'");
        // The reject and accept buttons are cast the same way, so those ids must point at TextView
        // widgets in both pending layouts.
        target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
        profileImageView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view itself is forwarded, because the holder reads the user id from
                // its tag.
                target.onProfileImageClicked(p0);
            }
        });

        target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
        target.mAgeLocation = Utils.findRequiredViewAsType(source, R.id.date_or_age_location, "field 'mAgeLocation'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mButtonReject' and method 'onRejectClicked'");
        target.mButtonReject = Utils.castView(view, R.id.btn_reject, "field 'mButtonReject'", TextView.class);
        rejectButtonView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The reject and accept handlers take no arguments; they find the connection
                // through the position that onBindViewHolder last stored in the holder.
                target.onRejectClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_accept, "field 'mButtonAccept' and method 'onAcceptClicked'");
        target.mButtonAccept = Utils.castView(view, R.id.btn_accept, "field 'mButtonAccept'", TextView.class);
        acceptButtonView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });

        target.mOverflowMenu = Utils.findRequiredViewAsType(source, R.id.overflow_menu, "field 'mOverflowMenu'", ImageView.class);

        // The background field is a plain View, so the found view is assigned directly and then
        // gets its click handler.
        view = target.background = Utils.findRequiredView(source, R.id.user_list_item_background, "field 'background' and method 'onBackgroundClicked'");
        backgroundView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackgroundClicked();
            }
        });

        // If this view is absent, the field stays null, and onBindViewHolder skips setting the
        // pending header text for this row.
        target.mHeaderTitle = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    }

}
