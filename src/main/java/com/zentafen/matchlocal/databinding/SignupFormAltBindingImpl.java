/*
 * Binds a signup form (username and password fields, submit button, hint label and animation view)
 * to a RegistrationViewModel and a PrivacyTermsAction through the Android data binding library.
 * The two setters and the listeners on five observable slots each OR one bit into mDirtyFlags
 * under a lock and lead to a rebind. The five slots are three ObservableInt values, one
 * ObservableBoolean and the view model itself. executeBindings snapshots and clears those bits and
 * tests them against masks, so only the views fed by a changed source are re-read and updated. The
 * two nested listener classes forward clicks on the submit button and hint label to the
 * PrivacyTermsAction.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters;
import com.zentafen.matchlocal.flows.registration.viewmodel.RegistrationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.PrivacyTermsAction;
import com.matchlatam.femmeapp.R;

public class SignupFormAltBindingImpl extends BaseStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views have an id but no binding expression; this map gives their indexes 6 to 11 in
        // the views array, while indexes 0 to 5 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollSignupUsernamePassword, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.usernameSeparator, 8);
        sViewsWithIds.put(R.id.passwordSeparator, 9);
        sViewsWithIds.put(R.id.gapSeparator, 10);
        sViewsWithIds.put(R.id.coordinatorLayout, 11);
    }
    // listeners
    @Nullable
    private CancelClickListener mFormTermsClickAction;
    @Nullable
    private SubmitClickListener mFormSubmitClickAction;
    /**
     * The watchers currently attached to passwordField and inputField are kept so the next rebind
     * can detach them before attaching new ones.
     */
    private TextWatcher mBoundPasswordWatcher;
    private TextWatcher mBoundUsernameWatcher;
    /**
     * Starts as all ones so a pending bind is reported before invalidateAll runs. Bits: 0x1 handle
     * colour, 0x2 progress visibility, 0x4 error colour, 0x8 enabled flag, 0x10 view model set or
     * changed, 0x20 emailModel set, 0x40, 0x80 and 0x100 view-model fields 13, 14 and 8, and 0x200
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SignupFormAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are mapped: indexes 0 to 5 through tags and 6 to 11 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignupFormAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches; each
        // view is cast from its mapped index and handed to the base class in the order of its
        // constructor.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings relied on to locate the bound views.
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.animationView.setTag(null);
        this.hintLabel.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Runs the first full bind; with no variables set, every view receives its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x200, which every mask in executeBindings includes, so
                // each view is refreshed on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 15 and 16 go to the two setters; any other id changes nothing and returns
        // false.
        if (15 == variableId) {
            setEmailModel((PrivacyTermsAction) variable);
        }
        else if (16 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailModel(@Nullable PrivacyTermsAction EmailModel) {
        // emailModel is not registered as an observable, so only calling this setter again
        // refreshes the click listeners; its bit 0x20 is tested only by the 0x220 mask.
        this.emailModel = EmailModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
        // Slot 4 listens to the view model itself; updateRegistration moves the listener off any
        // previous view model so its changes stop arriving.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration: slots 0 to 3 hold
        // observables fetched from the view model in executeBindings, and slot 4 holds the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onFirstIntChanged((ObservableInt) object, fieldId);
            case 1 :
                return onSecondIntChanged((ObservableInt) object, fieldId);
            case 2 :
                return onThirdIntChanged((ObservableInt) object, fieldId);
            case 3 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onFormViewModelChanged((RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the handle-colour ObservableInt sets 0x1; any other id is ignored and returns
     * false.
     */
    private boolean onFirstIntChanged(ObservableInt firstInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Progress-visibility changes set 0x2, which only the 0x212 block tests.
     */
    private boolean onSecondIntChanged(ObservableInt secondInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Error-colour changes set 0x4, which only the 0x214 block tests.
     */
    private boolean onThirdIntChanged(ObservableInt thirdInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Enabled-flag changes set 0x8, so the 0x218 block re-reads it and updates submitButton.
     */
    private boolean onBooleanChanged(ObservableBoolean observedBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model (0x10). Ids 13, 14 and 8 each mark one bit that
     * reaches a single view: inputField's text, inputField's error and passwordField's error.
     * Other ids return false and cause no rebind.
     */
    private boolean onFormViewModelChanged(RegistrationViewModel formViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so changes arriving mid-bind set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher formViewModelUsernameWatcher = null;
        TextWatcher formViewModelPasswordWatcher = null;
        PrivacyTermsAction emailModel = this.emailModel;
        int formViewModelAnimationVisibility = 0;
        int formViewModelHandleColor = 0;
        String formViewModelHandle = null;
        CancelClickListener emailModelOnTermsClick = null;
        RegistrationViewModel formViewModel = this.viewModel;
        SubmitClickListener emailModelOnSubmitClick;

        // Listeners are rebuilt only for a new emailModel or a full invalidation; with a null
        // emailModel both stay null, so the views are given null listeners.
        if ((dirtyFlags & 0x220L) != 0 && emailModel != null) {
            // read emailModel::onTermsClick
            emailModelOnTermsClick = ((mFormTermsClickAction == null) ? (mFormTermsClickAction = new CancelClickListener()) : mFormTermsClickAction).setValue(emailModel);
            // read emailModel::onClick2
            emailModelOnSubmitClick = ((mFormSubmitClickAction == null) ? (mFormSubmitClickAction = new SubmitClickListener()) : mFormSubmitClickAction).setValue(emailModel);
        }
        else {
            emailModelOnSubmitClick = null;
        }
        String formViewModelPasswordError;
        int formViewModelPasswordColor;
        boolean formViewModelEnabled;
        String formViewModelHandleError;
        // 0x3df is every bit except 0x20, so an emailModel-only change skips all view-model reads.
        // Example: a field 13 change sets 0x40; of the inner masks only 0x250 contains it, so only
        // getHandle is called and only inputField's text is reset.
        if ((dirtyFlags & 0x3dfL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                ObservableInt formViewModelHandleColorObservable = null;
                if (formViewModel != null) {
                    // read formViewModel.handleColor
                    formViewModelHandleColorObservable = formViewModel.getHandleColor();
                }
                // Registering on each pass keeps slot 0 on whichever ObservableInt the current
                // view model returns, or clears it when there is none; a null observable leaves
                // the colour at 0.
                updateRegistration(0, formViewModelHandleColorObservable);
                if (formViewModelHandleColorObservable != null) {
                    formViewModelHandleColor = formViewModelHandleColorObservable.get();
                }
            }
            // Watchers are fetched only for a new view model or a full invalidation, not for
            // single-field changes.
            if ((dirtyFlags & 0x210L) != 0 && formViewModel != null) {
                // read formViewModel.usernameWatcher
                formViewModelUsernameWatcher = formViewModel.getTextWatcher();
                // read formViewModel.passwordWatcher
                formViewModelPasswordWatcher = formViewModel.getPasswordWatcher();
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableInt formViewModelAnimationVisibilityObservable = null;
                if (formViewModel != null) {
                    // read formViewModel.successAnimationVisibility
                    formViewModelAnimationVisibilityObservable = formViewModel.getProgressVisibility();
                }
                // Slot 1 follows getProgressVisibility; without an observable the value stays 0,
                // which equals View.VISIBLE.
                updateRegistration(1, formViewModelAnimationVisibilityObservable);
                if (formViewModelAnimationVisibilityObservable != null) {
                    formViewModelAnimationVisibility = formViewModelAnimationVisibilityObservable.get();
                }
            }
            // Bit 0x40, field 13, is the only field-level change that re-reads getHandle.
            if ((dirtyFlags & 0x250L) != 0 && formViewModel != null) {
                // read formViewModel.handle
                formViewModelHandle = formViewModel.getHandle();
            }
            // read formViewModel.passwordError
            formViewModelPasswordError = (dirtyFlags & 0x310L) != 0 && formViewModel != null ? formViewModel.getButtonText() : null;
            if ((dirtyFlags & 0x214L) != 0) {
                ObservableInt formViewModelPasswordColorObservable = null;
                if (formViewModel != null) {
                    // read formViewModel.passwordColor
                    formViewModelPasswordColorObservable = formViewModel.getErrorColor();
                }
                // Slot 2 follows getErrorColor; a missing observable gives colour 0.
                updateRegistration(2, formViewModelPasswordColorObservable);
                if (formViewModelPasswordColorObservable != null) {
                    formViewModelPasswordColor = formViewModelPasswordColorObservable.get();
                }
                else {
                    formViewModelPasswordColor = 0;
                }
            }
            else {
                formViewModelPasswordColor = 0;
            }
            if ((dirtyFlags & 0x218L) != 0) {
                ObservableBoolean formViewModelEnabledObservable = null;
                if (formViewModel != null) {
                    // read formViewModel.enabled
                    formViewModelEnabledObservable = formViewModel.getEnabled();
                }
                // Slot 3 follows getEnabled; with no observable the button is disabled by the
                // false default.
                updateRegistration(3, formViewModelEnabledObservable);
                if (formViewModelEnabledObservable != null) {
                    formViewModelEnabled = formViewModelEnabledObservable.get();
                }
                else {
                    formViewModelEnabled = false;
                }
            }
            else {
                formViewModelEnabled = false;
            }
            // getPassword feeds inputField's error text and is re-read on 0x80, field 14.
            if ((dirtyFlags & 0x290L) != 0 && formViewModel != null) {
                // read formViewModel.handleError
                formViewModelHandleError = formViewModel.getPassword();
            }
            else {
                formViewModelHandleError = null;
            }
        }
        else {
            // No view-model bit is set here, and every later block except the 0x220 one is
            // skipped, so these defaults reach no view.
            formViewModelHandleError = null;
            formViewModelPasswordError = null;
            formViewModelPasswordColor = 0;
            formViewModelEnabled = false;
            formViewModelHandle = null;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // The submit listener and the terms listener are each passed with their view whenever
            // 0x220 fires; both are null when emailModel is null.
            com.appdynamics.eumagent.runtime.j.a(this.submitButton, emailModelOnSubmitClick);
            com.appdynamics.eumagent.runtime.j.a(this.hintLabel, emailModelOnTermsClick);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            this.submitButton.setEnabled(formViewModelEnabled);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Detaching the previous watchers first keeps a replaced view model's watchers from
            // staying attached and stops repeated rebinds from stacking duplicates.
            if (mBoundPasswordWatcher != null) {
                this.passwordField.removeTextChangedListener(mBoundPasswordWatcher);
            }
            if (mBoundUsernameWatcher != null) {
                this.inputField.removeTextChangedListener(mBoundUsernameWatcher);
            }
            mBoundPasswordWatcher = formViewModelPasswordWatcher;
            mBoundUsernameWatcher = formViewModelUsernameWatcher;
            this.passwordField.addTextChangedListener(formViewModelPasswordWatcher);
            this.inputField.addTextChangedListener(formViewModelUsernameWatcher);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // Receives colour 0 when the view model has no error-colour observable.
            BindingAdapters.setDrawableTint(this.passwordField, formViewModelPasswordColor);
        }
        // passwordField's error comes from getButtonText, refreshed on field 8, a new view model
        // or invalidation; setting null clears the error.
        if ((dirtyFlags & 0x310L) != 0) {
            this.passwordField.setError(formViewModelPasswordError);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.animationView.setVisibility(formViewModelAnimationVisibility);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // TextViewBindingAdapter.setText is used for the handle rather than a direct setText
            // call.
            TextViewBindingAdapter.setText(this.inputField, formViewModelHandle);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            BindingAdapters.setDrawableTint(this.inputField, formViewModelHandleColor);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.inputField.setError(formViewModelHandleError);
        }
    }
    // Listener Stub Implementations
        public static class SubmitClickListener implements android.view.View.OnClickListener{
            private PrivacyTermsAction value;
            /**
             * Stores the action and returns this listener, or null for a null action, so the
             * caller gets no listener when there is nothing to forward to.
             */
            public SubmitClickListener setValue(PrivacyTermsAction value) {
                this.value = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View view) {
                // Calls onClick2 on the action stored by the latest setValue.
                this.value.onClick2(view);
            }
        }
        public static class CancelClickListener implements android.view.View.OnClickListener{
            private PrivacyTermsAction value;
            /**
             * Same pattern as the submit listener: keeps the action and returns null when it is
             * null.
             */
            public CancelClickListener setValue(PrivacyTermsAction value) {
                this.value = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View view) {
                // Calls onTermsClick; this listener is set on hintLabel.
                this.value.onTermsClick(view);
            }
        }
}
