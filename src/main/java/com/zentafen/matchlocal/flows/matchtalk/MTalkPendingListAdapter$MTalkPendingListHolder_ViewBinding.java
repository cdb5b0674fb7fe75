/*
 * Binds a pending-row holder's views and click handlers after the parent binding has bound the
 * overflow menu. Three views are passed to j.a, each with a DebouncingOnClickListener that
 * forwards to the holder. The profile image passes the clicked view, the phone-number text calls
 * onEmailLinkClicked and the row background calls onBackgroundClicked. The remaining text views
 * are looked up by id and type only.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class MTalkPendingListAdapter$MTalkPendingListHolder_ViewBinding extends MTalkViewHolder_ViewBinding {
    private MTalkPendingListAdapter.MTalkPendingListHolder target;

    private View profileImageView;
    private View phoneNumberView;
    private View backgroundView;

    /**
     * super runs first, so the base holder's overflow menu is bound before this holder's own
     * views.
     */
    public MTalkPendingListAdapter$MTalkPendingListHolder_ViewBinding(final MTalkPendingListAdapter.MTalkPendingListHolder holder, View source) {
        super(holder, source);
        this.target = holder;

        View view;
        // Views that carry both a field and a click method are looked up once with
        // findRequiredView, then cast with castView; the view is also kept in profileImageView.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileImageClicked'");
        holder.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
        profileImageView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes
        // the view on because the holder reads the user id from its tag.
        j.a(profileImageView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onProfileImageClicked(v);
            }
        });
        holder.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
        holder.mAgeLocation = Utils.findRequiredViewAsType(source, R.id.date_or_age_location, "field 'mAgeLocation'", TextView.class);
        holder.mPendingDate = Utils.findRequiredViewAsType(source, R.id.pending_date, "field 'mPendingDate'", TextView.class);
        holder.mCallOrText = Utils.findRequiredViewAsType(source, R.id.call_or_text, "field 'mCallOrText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber' and method 'onEmailLinkClicked'");
        holder.mPhoneNumber = Utils.castView(view, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        phoneNumberView = view;
        j.a(phoneNumberView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onEmailLinkClicked();
            }
        });
        // The background view is stored both in the holder's field and in backgroundView.
        holder.background = Utils.findRequiredView(source, R.id.user_list_item_background, "field 'background' and method 'onBackgroundClicked'");
        backgroundView = holder.background;
        j.a(backgroundView, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onBackgroundClicked();
            }
        });
    }
}
