package com.zentafen.matchlocal.flows.messaging.thread;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.matchlatam.femmeapp.R;

/**
 * {@link CommunicationStarterAdapter.CommunicationStarterViewHolder} view binder.
 */
public class CommunicationStarterAdapter$CommunicationStarterViewHolder_ViewBinding implements Unbinder {
    /**
     * Communication starter view holder view binder target.
     */
    private CommunicationStarterAdapter.CommunicationStarterViewHolder target;

    /**
     * Communication starter view holder view binder constructor.
     *
     * @param target Communication starter view holder.
     * @param source Communication starter view holder view binder source.
     */
    public CommunicationStarterAdapter$CommunicationStarterViewHolder_ViewBinding(CommunicationStarterAdapter.CommunicationStarterViewHolder target, View source) {
        this.target = target;

        // Both views must exist in the item layout and be TextViews, otherwise construction throws
        // with the field name in the message.
        target.mCommunicationStarterItemText = Utils.findRequiredViewAsType(source, R.id.communication_starter_item_text, "field 'mCommunicationStarterItemText'", TextView.class);
        target.mCommunicationStarterItemIndicator = Utils.findRequiredViewAsType(source, R.id.communication_starter_item_indicator, "field 'mCommunicationStarterItemIndicator'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Only the target reference is dropped; the views stay assigned on the holder.
        target = null;
    }
}
