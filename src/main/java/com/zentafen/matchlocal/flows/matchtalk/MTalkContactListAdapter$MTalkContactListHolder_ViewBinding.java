/*
 * Finds each view of a contact row in the inflated row and stores it in the matching field of the
 * holder, after the parent binder has bound the same holder and view. The profile image and the
 * row background each get a debouncing click listener that calls the holder's
 * onProfileImageClicked or onBackgroundClicked. Every lookup except the header title is required,
 * so a layout missing one of those ids fails while the holder is built.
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
 * Butterknife view binder for the MTalkContactListHolder view
 */
public class MTalkContactListAdapter$MTalkContactListHolder_ViewBinding extends MTalkViewHolder_ViewBinding {
    private MTalkContactListAdapter.MTalkContactListHolder target2;

    private View profileImageView;
    private View backgroundView;

    public MTalkContactListAdapter$MTalkContactListHolder_ViewBinding(final MTalkContactListAdapter.MTalkContactListHolder target, View source) {
        super(target, source);

        target2 = target;

        // The found view is a plain View, so it is stored without a type cast.
        target.mIsNewIndicator = Utils.findRequiredView(source, R.id.is_new, "field 'mIsNewIndicator'");

        View view;
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileImageClicked'");
        // castView checks that the found view really is a CircleImageView before assigning it, so
        // a layout with a different widget under this id fails here instead of at bind time.
        target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
        profileImageView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through because the holder reads the user id from that
                // view's tag.
                target.onProfileImageClicked(p0);
            }
        });

        target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
        target.mAgeLocation = Utils.findRequiredViewAsType(source, R.id.date_or_age_location, "field 'mAgeLocation'", TextView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);

        // The background is stored in the holder and also gets a click handler; its field is a
        // plain View, so no cast is needed.
        view = target.background = Utils.findRequiredView(source, R.id.user_list_item_background, "field 'background' and method 'onBackgroundClicked'");
        backgroundView = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackgroundClicked();
            }
        });

        target.mOverflowMenu = Utils.findRequiredViewAsType(source, R.id.overflow_menu, "field 'mOverflowMenu'", ImageView.class);
        // This lookup is optional, so mHeaderTitle is null when the row layout has no header_title
        // view, and onBindViewHolder checks for that null before it sets the header text.
        target.mHeaderTitle = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    }

}
