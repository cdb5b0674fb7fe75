/*
 * Holds typed references to the views of a five-tab bottom navigation layout, with a container,
 * icon, marker and label per tab plus a badge text for messages, and binds no data to them. The
 * constructor resolves every view once through mapBindings using the id-to-slot table. After that
 * the rebind machinery only tracks one flag: invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it without touching any view. Callers read and change the public view
 * fields directly.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.matchlatam.femmeapp.R;

public class BottomNavigationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.containerHome, 1);
        viewIdIndexes.put(R.id.imgHome, 2);
        viewIdIndexes.put(R.id.dotHome, 3);
        viewIdIndexes.put(R.id.txtHome, 4);
        viewIdIndexes.put(R.id.containerDiscover, 5);
        viewIdIndexes.put(R.id.imgDiscover, 6);
        viewIdIndexes.put(R.id.dotDiscover, 7);
        viewIdIndexes.put(R.id.txtDiscover, 8);
        viewIdIndexes.put(R.id.containerMessages, 9);
        viewIdIndexes.put(R.id.imgMessages, 10);
        viewIdIndexes.put(R.id.badgeMessages, 11);
        viewIdIndexes.put(R.id.txtMessages, 12);
        viewIdIndexes.put(R.id.containerNotifications, 13);
        viewIdIndexes.put(R.id.imgNotifications, 14);
        viewIdIndexes.put(R.id.dotNotifications, 15);
        viewIdIndexes.put(R.id.txtNotifications, 16);
        viewIdIndexes.put(R.id.containerMe, 17);
        viewIdIndexes.put(R.id.imgMe, 18);
        viewIdIndexes.put(R.id.dotMe, 19);
        viewIdIndexes.put(R.id.txtMe, 20);
    }

    // views
    @NonNull
    public final TextView badgeMessages;
    @NonNull
    public final RelativeLayout containerDiscover;
    @NonNull
    public final RelativeLayout containerHome;
    @NonNull
    public final RelativeLayout containerMe;
    @NonNull
    public final RelativeLayout containerMessages;
    @NonNull
    public final RelativeLayout containerNotifications;
    @NonNull
    public final ImageView dotDiscover;
    @NonNull
    public final ImageView dotHome;
    @NonNull
    public final TextView dotMe;
    @NonNull
    public final TextView dotNotifications;
    @NonNull
    public final ImageView imgDiscover;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgMe;
    @NonNull
    public final ImageView imgMessages;
    @NonNull
    public final ImageView imgNotifications;
    @NonNull
    private final CardView rootCard;

    // texts
    @NonNull
    public final TextView txtDiscover;
    @NonNull
    public final TextView txtHome;
    @NonNull
    public final TextView txtMe;
    @NonNull
    public final TextView txtMessages;
    @NonNull
    public final TextView txtNotifications;

    // flags to determine if views have been dirtied
    private long dirtyFlags = -1L;

    public BottomNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root){
        super(bindingComponent, root, 0);
        // Walks the inflated hierarchy once and puts each view at the slot the table gives its id.
        // The size 21 is the highest slot, 20, plus one. Each cast below must match the view type
        // in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewIdIndexes);

        badgeMessages = (TextView) bindings[11];
        containerDiscover = (RelativeLayout) bindings[5];
        containerHome = (RelativeLayout) bindings[1];
        containerMe = (RelativeLayout) bindings[17];
        containerMessages = (RelativeLayout) bindings[9];
        containerNotifications = (RelativeLayout) bindings[13];
        dotDiscover = (ImageView) bindings[7];
        dotHome = (ImageView) bindings[3];
        dotMe = (TextView) bindings[19];
        dotNotifications = (TextView) bindings[15];
        imgDiscover = (ImageView) bindings[6];
        imgHome = (ImageView) bindings[2];
        imgMe = (ImageView) bindings[18];
        imgMessages = (ImageView) bindings[10];
        imgNotifications = (ImageView) bindings[14];

        // Slot 0 is the root view. Its tag is cleared here, and setRootTag then ties the root back
        // to this binding.
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);

        txtDiscover = (TextView) bindings[8];
        txtHome = (TextView) bindings[4];
        txtMe = (TextView) bindings[20];
        txtMessages = (TextView) bindings[12];
        txtNotifications = (TextView) bindings[16];

        setRootTag(root);
        // Schedules the first pass, and that pass does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus non-zero matters here, so the single bit 1 is enough to mark a pass
            // as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled but stores nothing, because no view reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The superclass was given 0 observable slots, so no registration can route a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The swap under the lock is the only work done: afterwards hasPendingBindings returns
        // false, and no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
