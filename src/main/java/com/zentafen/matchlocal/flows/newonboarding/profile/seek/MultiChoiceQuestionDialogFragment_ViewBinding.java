/*
 * Binds MultiChoiceQuestionDialogFragment to its inflated layout: it finds the header text, save
 * button and list, wires the save and close buttons to their handlers and reads the selection
 * delay from resources. unbind undoes this once, nulling the fragment's view fields and removing
 * both click listeners.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class MultiChoiceQuestionDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private MultiChoiceQuestionDialogFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View viewSaveButton;
    private View viewCloseButton;

    public MultiChoiceQuestionDialogFragment_ViewBinding(final MultiChoiceQuestionDialogFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup throws IllegalStateException, naming the field in the message, when
        // the layout lacks this id.
        target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.questionHeader, "field 'mQuestionView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saveButton, "field 'mSaveButton' and method 'onSaveAndContinue'");
        target.mSaveButton = Utils.castView(view, R.id.saveButton, "field 'mSaveButton'", Button.class);
        viewSaveButton = view;
        // A debouncing listener drops a quick repeat click, so one double tap calls
        // onSaveAndContinue only once.
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveAndContinue();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The close button gets no field on the fragment; only its click is bound, to
        // onCloseDialog.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseDialog'");
        viewCloseButton = view;
        j.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseDialog();
            }
        });
        Resources res = source.getContext().getResources();
        // Reads the delay directly from the source view's resources so the fragment has it before
        // its list is set up.
        target.mDelayInMilliseconds = res.getInteger(R.integer.new_onboarding_choice_selection_delay);
    }

    @Override
    public void unbind() {
        MultiChoiceQuestionDialogFragment target = this.target;
        // A second unbind throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionView = null;
        target.mSaveButton = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from keeping the unbound fragment reachable
        // through the click handlers.
        viewSaveButton.setOnClickListener(null);
        viewSaveButton = null;
        viewCloseButton.setOnClickListener(null);
        viewCloseButton = null;
    }
}
