/*
 * Binds a signup form's username and password fields, submit button, hint label and animation view
 * to a RegistrationViewModel and a PrivacyTermsAction through the Android data binding library.
 * Setting either variable, or a change from one of five observed slots, ORs a bit into mDirtyFlags
 * under a lock and schedules a rebind. The five slots are three ObservableInt values, one
 * ObservableBoolean and the view model. executeBindings takes and clears the bits and checks them
 * against masks, so each view is touched only when a source feeding it has changed. Two nested
 * click listeners forward taps on the submit button and hint label to the PrivacyTermsAction.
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

public class SignupFormBindingImpl extends BaseStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists six views that have an id but no binding expression, at indexes 6 to 11 of the
        // views array; indexes 0 to 5 are located by binding tags.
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
     * Remembers the watchers now attached to each field, so a later rebind can detach exactly
     * those before attaching replacements.
     */
    private TextWatcher mBoundPasswordWatcher;
    private TextWatcher mBoundUsernameWatcher;
    /**
     * Begins as all ones, so hasPendingBindings is true even before invalidateAll. Bit meanings:
     * 0x1 handle colour, 0x2 progress visibility, 0x4 error colour, 0x8 enabled, 0x10 view model,
     * 0x20 emailModel, 0x40, 0x80 and 0x100 view-model fields 13, 14 and 8, and 0x200 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SignupFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps twelve views, by tag for indexes 0 to 5 and by sViewsWithIds for 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignupFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots, 0 to 4, which is exactly the range onFieldChange handles;
        // each view is cast from its mapped index and passed in the order of the base class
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
        // Removes the tags that mapBindings used to identify each bound view.
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordField.setTag(null);
        this.animationView.setTag(null);
        this.hintLabel.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Triggers the initial full bind, which gives every view its default while no variables
        // are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x200; every mask below includes 0x200, so all
                // views are refreshed.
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
        // Only ids 15 and 16 are accepted; any other id leaves the binding unchanged and returns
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
        // No observer is registered on emailModel, so its click listeners refresh only when this
        // setter is called again; bit 0x20 appears only in the 0x220 mask.
        this.emailModel = EmailModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
        // updateRegistration points slot 4 at the new view model and releases any previous one, so
        // an old view model's changes no longer arrive here.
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
        // The slot number is the index passed to updateRegistration: 0 to 3 are observables read
        // from the view model during executeBindings, and 4 is the view model itself.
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
     * Only field id 0 from the handle-colour observable counts, setting 0x1; any other id returns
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
     * Sets 0x2 for a progress-visibility change, tested only by the 0x212 block.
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
     * Sets 0x4 for an error-colour change, tested only by the 0x214 block.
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
     * Sets 0x8 for an enabled change, which updates submitButton through the 0x218 block.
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
     * Field id 0 dirties the whole view model (0x10). Ids 13, 14 and 8 set 0x40, 0x80 and 0x100,
     * each refreshing one view: inputField's text, inputField's error or passwordField's error.
     * Other ids return false, so no rebind is requested.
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
        // Takes and resets the flags atomically under the lock, so changes during binding mark
        // fresh bits and are not lost.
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

        // The listeners are refreshed only on 0x20 or 0x200; with a null emailModel both stay
        // null, and the views are given null listeners.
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
        // 0x3df covers every bit but 0x20, so setting only emailModel skips all view-model reads.
        // Example: a progress-visibility change sets 0x2; only the 0x212 mask contains it, so only
        // getProgressVisibility is read and only animationView is updated.
        if ((dirtyFlags & 0x3dfL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                ObservableInt formViewModelHandleColorObservable = null;
                if (formViewModel != null) {
                    // read formViewModel.handleColor
                    formViewModelHandleColorObservable = formViewModel.getHandleColor();
                }
                // Re-registering slot 0 every pass keeps it on the ObservableInt the current view
                // model returns, or clears it when there is none; without one the colour stays 0.
                updateRegistration(0, formViewModelHandleColorObservable);
                if (formViewModelHandleColorObservable != null) {
                    formViewModelHandleColor = formViewModelHandleColorObservable.get();
                }
            }
            // Both watchers are read only when the view model is new or everything is invalidated.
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
                // Slot 1 tracks getProgressVisibility; without an observable the visibility stays
                // 0, the value of View.VISIBLE.
                updateRegistration(1, formViewModelAnimationVisibilityObservable);
                if (formViewModelAnimationVisibilityObservable != null) {
                    formViewModelAnimationVisibility = formViewModelAnimationVisibilityObservable.get();
                }
            }
            // Among field-level changes, only field 13 (0x40) re-reads getHandle.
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
                // Slot 2 tracks getErrorColor; with no observable the colour is 0.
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
                // Slot 3 tracks getEnabled; a missing observable leaves false, which disables the
                // submit button.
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
            // inputField's error text comes from getPassword and is re-read for field 14 (0x80).
            if ((dirtyFlags & 0x290L) != 0 && formViewModel != null) {
                // read formViewModel.handleError
                formViewModelHandleError = formViewModel.getPassword();
            }
            else {
                formViewModelHandleError = null;
            }
        }
        else {
            // Reached only when no view-model bit is set; every block below except the 0x220 one
            // is then skipped, so these values are never applied.
            formViewModelHandleError = null;
            formViewModelPasswordError = null;
            formViewModelPasswordColor = 0;
            formViewModelEnabled = false;
            formViewModelHandle = null;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // Each listener is passed with its view whenever 0x220 fires; both listeners are null
            // when there is no emailModel.
            com.appdynamics.eumagent.runtime.j.a(this.submitButton, emailModelOnSubmitClick);
            com.appdynamics.eumagent.runtime.j.a(this.hintLabel, emailModelOnTermsClick);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            this.submitButton.setEnabled(formViewModelEnabled);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Removing the old watchers before adding new ones keeps a replaced view model's
            // watchers off the fields and avoids duplicates after repeated rebinds.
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
            // Gets colour 0 when there is no error-colour observable.
            BindingAdapters.setDrawableTint(this.passwordField, formViewModelPasswordColor);
        }
        // passwordField's error text comes from getButtonText and is refreshed on field 8, a new
        // view model or invalidation; a null value clears the error.
        if ((dirtyFlags & 0x310L) != 0) {
            this.passwordField.setError(formViewModelPasswordError);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.animationView.setVisibility(formViewModelAnimationVisibility);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // The handle is written with TextViewBindingAdapter.setText, not a direct setText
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
             * Keeps the action and returns this listener, or null when the action is null, so no
             * listener is produced without a target.
             */
            public SubmitClickListener setValue(PrivacyTermsAction value) {
                this.value = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View view) {
                // Forwards the click to onClick2 of the most recently set action.
                this.value.onClick2(view);
            }
        }
        public static class CancelClickListener implements android.view.View.OnClickListener{
            private PrivacyTermsAction value;
            /**
             * Mirrors the submit listener: stores the action and returns null for a null one.
             */
            public CancelClickListener setValue(PrivacyTermsAction value) {
                this.value = value;
                return value == null ? null : this;
            }

            @Override
            public void onClick(android.view.View view) {
                // This listener forwards to onTermsClick and is installed on hintLabel.
                this.value.onTermsClick(view);
            }
        }
}
