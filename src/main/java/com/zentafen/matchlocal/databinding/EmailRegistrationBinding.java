/*
 * Keeps the email sign-up screen's views in step with an EmailViewModel and an EmailSignUpAction.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits in one locked step, then pushes only the affected values into
 * the views. The view model's spinner visibility, email colour and enabled observables use
 * registration slots 0–2, and the view model itself uses slot 3, so its own property notifications
 * also mark bits. Clicks reach the action object through a reused ClickListener.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentafen.matchlocal.flows.registration.viewmodel.EmailViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.EmailSignUpAction;
import com.matchlatam.femmeapp.R;

public class EmailRegistrationBinding extends ViewDataBinding {

    /**
     * Watcher currently attached to emailInput; kept so executeBindings can remove it before
     * attaching a replacement, otherwise both would receive text events.
     */
    private android.text.TextWatcher mBoundEmailTextWatcher;
    /**
     * Pending-change bits: 0x1 spinner visibility, 0x2 email colour, 0x4 enabled, 0x8 view model
     * replaced or fully changed, 0x10 action object, 0x20 and 0x40 view model properties 4 and 5,
     * 0x80 everything. Starts at -1 (all bits) until the constructor's invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1;
    private EmailViewModel mEmailViewModel;
    private EmailSignUpAction mActionsViewModel;
    /**
     * Created on the first bind that has an action object and then reused; only its target is
     * swapped through setValue.
     */
    private ClickListener mClickListener;

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5–11 for views reached by id only; slots 0–4 are the tagged views
     * that the constructor casts and untags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.hearts_logo, 7);
        sViewsWithIds.put(R.id.emailSeparator, 8);
        sViewsWithIds.put(R.id.facebook_button, 9);
        sViewsWithIds.put(R.id.facebookCaption, 10);
        sViewsWithIds.put(R.id.termsCondition, 11);
    }
    public final RelativeLayout emailLayout;
    public final Button continueButton;
    public final EditText emailInput;
    public final View emailSeparator;
    public final Button facebookButton;
    public final TextView facebookCaption;
    public final ImageView heartsLogo;
    private final ScrollView mboundView0;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView termsCondition;
    public final RelativeLayout rootLayout;

    public EmailRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching the registration ids 0–3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Collects 12 views into an array indexed by slot; each cast below assumes the layout puts
        // that widget type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.emailLayout = (RelativeLayout) bindings[4];
        // Views found through tags have the tag cleared once captured; the id-only views keep
        // theirs.
        this.emailLayout.setTag(null);
        this.continueButton = (Button) bindings[2];
        this.continueButton.setTag(null);
        this.emailInput = (EditText) bindings[1];
        this.emailInput.setTag(null);
        this.emailSeparator = (View) bindings[8];
        this.facebookButton = (Button) bindings[9];
        this.facebookCaption = (TextView) bindings[10];
        this.heartsLogo = (ImageView) bindings[7];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.topLayout = (LinearLayout) bindings[5];
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.termsCondition = (TextView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[6];
        // Tags the root with this binding, then invalidateAll schedules a first full bind so every
        // view gets values even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so the
                // next pass refreshes each view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 15 and 16 are accepted; any other id changes nothing and returns false so the
        // caller knows it was not consumed.
        if (15 == variableId) {
            setActionsViewModel((EmailSignUpAction) variable);
        }
        else if (16 == variableId) {
            setEmailViewModel((EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The action object is not observed, since only the click listener depends on it; bit 0x10
     * makes the next bind rebuild that listener.
     */
    public void setActionsViewModel(EmailSignUpAction ActionsViewModel) {
        this.mActionsViewModel = ActionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setEmailViewModel(EmailViewModel EmailViewModel) {
        // Registering in slot 3 routes property notifications from this view model to
        // onEmailViewModelChanged.
        updateRegistration(3, EmailViewModel);
        this.mEmailViewModel = EmailViewModel;
        synchronized(this) {
            // 0x8 is in every view model mask, so a new view model refreshes all views derived
            // from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by registration slot; the return value tells the caller whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSpinnerVisibilityChanged((ObservableInt) object, fieldId);
            case 1 :
                return onEmailColorChanged((ObservableInt) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onEmailViewModelChanged((EmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSpinnerVisibilityChanged(ObservableInt EmailViewModelSpinnerVisibility, int fieldId) {
        // Field id 0 is the whole-value change of this single ObservableInt, the only case that
        // marks a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailColorChanged(ObservableInt EmailViewModelEmailColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EmailViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailViewModelChanged(EmailViewModel EmailViewModel, int fieldId) {
        // field id 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // Property 4 only feeds the value passed to setBinding (mask 0xa8).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    // Property 5 only feeds setError (mask 0xc8); ids other than 0, 4 and 5 fall
                    // through and return false.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: visibility 0 is
        // View.VISIBLE, colour 0, button disabled, texts and watcher null.
        int emailViewModelSpinnerVisibility = 0;
        int emailViewModelEmailColor = 0;
        java.lang.String emailViewModelErrorText = null;
        boolean emailViewModelEnabled = false;
        EmailSignUpAction actionsViewModel = mActionsViewModel;
        java.lang.String emailViewModelInputType = null;
        EmailViewModel emailViewModel = mEmailViewModel;
        TextWatcher emailViewModelPassVW = null;
        ClickListener signUpClickListener = null;

        // 0x90 is an action change or a full invalidation; with no action object the listener
        // variable stays null.
        if ((dirtyFlags & 0x90L) != 0 && actionsViewModel != null) {
            if (mClickListener == null) {
                mClickListener = new ClickListener();
            }
            signUpClickListener = mClickListener.setValue(actionsViewModel);
        }
        // 0xef is every bit except 0x10, so a pass caused only by a new action object reads
        // nothing from the view model.
        if ((dirtyFlags & 0xefL) != 0) {
            // Example: property 4 changing sets 0x20; 0x20 & 0xa8 is non-zero but 0x20 & 0x88 and
            // 0x20 & 0xc8 are zero, so only getEmail is read and only setBinding runs below.
            if ((dirtyFlags & 0xa8L) != 0 && emailViewModel != null) {
                // read emailViewModel.inputType
                emailViewModelInputType = emailViewModel.getEmail();
            }
            if ((dirtyFlags & 0x88L) != 0 && emailViewModel != null) {
                // read emailViewModel.passVW
                emailViewModelPassVW = emailViewModel.getTextWatcher();
            }
            if((dirtyFlags & 0x89L) != 0) {
                // read emailViewModel.spinnerVisibility
                ObservableInt spinnerVisibility = emailViewModel != null ? emailViewModel.getSpinnerVisibility() : null;
                // Moves the slot 0 listener to whichever ObservableInt is now returned, so later
                // changes to it set bit 0x1.
                updateRegistration(0, spinnerVisibility);
                if (spinnerVisibility != null) {
                    emailViewModelSpinnerVisibility = spinnerVisibility.get();
                }
            }
            if((dirtyFlags & 0x8aL) != 0) {
                // read emailViewModel.emailColor
                ObservableInt emailColor = emailViewModel != null ? emailViewModel.getEmailColor() : null;
                updateRegistration(1, emailColor);
                if (emailColor != null) {
                    emailViewModelEmailColor = emailColor.get();
                }
            }
            if((dirtyFlags & 0x8cL) != 0) {
                // read emailViewModel.enabled
                ObservableBoolean enabled = emailViewModel != null ? emailViewModel.getEnabled() : null;
                updateRegistration(2, enabled);
                if (enabled != null) {
                    emailViewModelEnabled = enabled.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0 && emailViewModel != null) {
                // read emailViewModel.errorText
                emailViewModelErrorText = emailViewModel.getEmailText();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
                // Both layouts share one value, passed unchanged to setVisibility, so it must be a
                // View visibility constant.
                this.emailLayout.setVisibility(emailViewModelSpinnerVisibility);
                this.bottomLayout.setVisibility(emailViewModelSpinnerVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
                com.appdynamics.eumagent.runtime.j.a(this.continueButton, signUpClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
                this.continueButton.setEnabled(emailViewModelEnabled);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // Removing the previous watcher first keeps rebinds from stacking watchers on
                // emailInput.
                if (mBoundEmailTextWatcher != null) {
                    this.emailInput.removeTextChangedListener(mBoundEmailTextWatcher);
                }
                mBoundEmailTextWatcher = emailViewModelPassVW;
                this.emailInput.addTextChangedListener(emailViewModelPassVW);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters.setDrawableTint(this.emailInput, emailViewModelEmailColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters.setBinding(this.emailInput, emailViewModelInputType);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // A null error text, as when no view model is set, clears any error shown on the
                // field.
                this.emailInput.setError(emailViewModelErrorText);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private EmailSignUpAction value;
        /**
         * Returns null for a null action so no listener object is handed over; otherwise returns
         * this so the same instance is kept.
         */
        public ClickListener setValue(EmailSignUpAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates each click to the current action's onClick2 with the clicked view.
            this.value.onClick2(arg0);
        }
    }
}
