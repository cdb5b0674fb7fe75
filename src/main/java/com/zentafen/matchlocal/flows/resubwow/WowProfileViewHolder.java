/*
 * Holds one row's data binding and creates a click listener for the row root that toggles the
 * selection of whichever view model is bound.
 */
package com.zentafen.matchlocal.flows.resubwow;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.databinding.ResubWowItemBinding;

class WowProfileViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    WowProfileViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        j.a(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the view model at click time, so after recycling it acts on the profile
                // bound most recently.
                getBinding().getViewModel().toggleSelected();
            }
        });
    }

    /*package*/ ResubWowItemBinding getBinding() {
        // The cast holds because the adapter inflates resub_wow_item, whose generated binding is
        // ResubWowItemBinding.
        return (ResubWowItemBinding) binding;
    }
}
