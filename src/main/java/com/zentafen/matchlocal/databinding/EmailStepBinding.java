/*
 * Binds the email step layout to a SimpleRegistrationViewModel and a TermsAction so that its views
 * follow observable values. Setters, onFieldChange and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose mask overlaps them. Bits 0x1, 0x2 and 0x4 track the observables in local slots 0 to
 * 2, 0x8 the view model itself, 0x10 the TermsAction, 0x20 and 0x40 two view model property ids,
 * and 0x80 a full refresh. The click handlers are cached in fields and reused across passes, each
 * pointed at the current TermsAction.
 */
package com.zentafen.matchlocal.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters;
import com.zentafen.matchlocal.flows.registration.viewmodel.SimpleRegistrationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.TermsAction;
import com.matchlatam.femmeapp.R;

public class EmailStepBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.emailSeparator, 6);
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
    }
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.TextView headerTitle;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.TextView errorLabel;
    @NonNull
    public final android.widget.EditText emailField;
    @Nullable
    private TermsAction emailModel;
    @Nullable
    private SimpleRegistrationViewModel viewModel;
    @Nullable
    private NextClickHandler nextClickHandler;
    @Nullable
    private BackClickHandler backClickHandler;
    /**
     * Holds the watcher now attached to emailField, so the next 0x88 pass can detach it before
     * adding the new one.
     */
    private android.text.TextWatcher mBoundEmailTextWatcher;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x80 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final RelativeLayout containerLayout;
    public EmailStepBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 4 is the number of local observable slots; ids 0 to 3 are used with
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Asks for an array of 8 views: indices 0 to 4 are the views cleared with setTag(null)
        // below, and 5 to 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[2];
        // Each view reached by index has its tag cleared; the three looked up by id (indices 5 to
        // 7) keep theirs.
        this.submitButton.setTag(null);
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[7];
        this.separatorView = (android.view.View) bindings[6];
        this.headerTitle = (android.widget.TextView) bindings[5];
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[4];
        this.loadingAnimation.setTag(null);
        this.errorLabel = (android.widget.TextView) bindings[3];
        this.errorLabel.setTag(null);
        this.emailField = (android.widget.EditText) bindings[1];
        this.emailField.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x80, so every branch of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is safe for pending work because 0x80 is part of
                // every mask in executeBindings, so the full pass covers any bit dropped here.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work. The check reads the flags
            // under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 16 select the two variables. Any other id returns false so the caller can
        // tell it was not handled. A value of the wrong type throws ClassCastException at the
        // cast.
        if (15 == variableId) {
            setEmailModel((TermsAction) variable);
        } else if (16 == variableId) {
            setViewModel((SimpleRegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmailModel(@Nullable TermsAction EmailModel) {
        // Unlike setViewModel, there is no updateRegistration here. Changes inside the TermsAction
        // are not observed, so only a new call to this setter reruns its bindings through bit
        // 0x10.
        this.emailModel = EmailModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SimpleRegistrationViewModel ViewModel) {
        // Moves the slot 3 registration to the new view model before storing it, so its property
        // events reach onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler turns a matching
        // change into one dirty bit and returns true to say the change affects this binding;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onCounterChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondCounterChanged((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((SimpleRegistrationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCounterChanged(android.databinding.ObservableInt CounterChanged, int fieldId) {
        // Only fieldId 0 counts for this observable int; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondCounterChanged(android.databinding.ObservableInt SecondCounterChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(android.databinding.ObservableBoolean EnabledChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(SimpleRegistrationViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x8, the same bit as setViewModel, which reruns every view model branch. Id 13
        // sets 0x20 and id 14 sets 0x40, so only the getHandle text or the getPassword error is
        // refreshed. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Each bit of the dirty flags marks a changed variable or observable; only the views depending on it are updated.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentafen.matchlocal.databinding.EmailStepBinding.BackClickHandler emailModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener = null;
        com.zentafen.matchlocal.databinding.EmailStepBinding.NextClickHandler emailModelOnINextClickBindingAdapterAndroidViewViewOnClickListener = null;
        java.lang.String viewModelInputText = null;
        android.databinding.ObservableInt viewModelSecondCounter = null;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        java.lang.String viewModelError = null;
        android.databinding.ObservableInt viewModelCounter = null;
        // The variables are read once into locals, so the whole pass works with one view model and
        // one action even if a setter runs meanwhile.
        TermsAction emailModel = this.emailModel;
        // Unboxed values default to 0 and false. With no view model or a null observable, the
        // button ends up disabled and loadingAnimation gets visibility 0, which is View.VISIBLE.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCounter = 0;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter = 0;
        boolean viewModelEnabledGet = false;

        SimpleRegistrationViewModel viewModel = this.viewModel;

        // Bit 0x10 or 0x80 points both cached handlers at the current TermsAction. If it is null,
        // both listener locals stay null and the views below receive null.
        if ((dirtyFlags & 0x90L) != 0) {
        if (emailModel != null) {
            if (backClickHandler == null) {
                backClickHandler = new com.zentafen.matchlocal.databinding.EmailStepBinding.BackClickHandler();
            }
            emailModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener = backClickHandler.setValue(emailModel);
            if (nextClickHandler == null) {
                nextClickHandler = new com.zentafen.matchlocal.databinding.EmailStepBinding.NextClickHandler();
            }
            emailModelOnINextClickBindingAdapterAndroidViewViewOnClickListener = nextClickHandler.setValue(emailModel);
        }
        }
        // 0xef is every bit except 0x10, so a change to the TermsAction alone skips all view model
        // reads.
        if ((dirtyFlags & 0xefL) != 0) {


            // For example, a change on slot 0 sets 0x1. Since 0x1 & 0x89 is nonzero, the color is
            // read again here and the tint is reapplied below. Masks without 0x1, such as 0x8c,
            // skip their work.
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    viewModelCounter = viewModel.getButtonColor();
                }
                // Registered again on each pass, so if the view model returns a different
                // ObservableInt, slot 0 follows the new one.
                updateRegistration(0, viewModelCounter);


                if (viewModelCounter != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCounter = viewModelCounter.get();
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (viewModel != null) {
                    viewModelEmailTextWatcher = viewModel.getTextWatcher();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    viewModelSecondCounter = viewModel.getProgressVisibility();
                }
                // Same re-registration for slot 1; changes to this observable set 0x2 and come
                // back through mask 0x8a.
                updateRegistration(1, viewModelSecondCounter);


                if (viewModelSecondCounter != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter = viewModelSecondCounter.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    viewModelInputText = viewModel.getHandle();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 2 tracks the ObservableBoolean; a change sets 0x4, which only the 0x8c
                // branches react to.
                updateRegistration(2, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The next handler goes with submitButton and the back handler with errorLabel to j.a.
            // Both are null when the TermsAction is null.
            com.appdynamics.eumagent.runtime.j.a(this.submitButton, (android.view.View.OnClickListener) emailModelOnINextClickBindingAdapterAndroidViewViewOnClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.errorLabel, (android.view.View.OnClickListener) emailModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The int from getProgressVisibility is passed directly to setVisibility.
            this.loadingAnimation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The text comes from getHandle and is refreshed on property 13 (bit 0x20), on a new
            // view model, or on a full pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, viewModelInputText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Replaces the watcher added on the previous 0x88 pass instead of adding another.
            if (mBoundEmailTextWatcher != null) {
                this.emailField.removeTextChangedListener(mBoundEmailTextWatcher);
            }
            mBoundEmailTextWatcher = viewModelEmailTextWatcher;
            this.emailField.addTextChangedListener(viewModelEmailTextWatcher);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The int read from getButtonColor is handed to BindingAdapters.setDrawableTint for
            // emailField.
            BindingAdapters.setDrawableTint(this.emailField, androidxDatabindingViewDataBindingSafeUnboxViewModelCounter);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The value from getPassword becomes the field's error, and a null removes any error
            // the EditText shows.
            this.emailField.setError(viewModelError);
        }
    }
    /**
     * A reusable listener. setValue points it at a TermsAction and returns itself, or returns null
     * when given null so that no listener is installed. Each click is forwarded to onTermsClick
     * with the clicked view.
     */
    public static class BackClickHandler implements android.view.View.OnClickListener {
        private TermsAction value;
        public com.zentafen.matchlocal.databinding.EmailStepBinding.BackClickHandler setValue(TermsAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as BackClickHandler, but forwards each click to onClick2.
     */
    public static class NextClickHandler implements android.view.View.OnClickListener {
        private TermsAction value;
        public com.zentafen.matchlocal.databinding.EmailStepBinding.NextClickHandler setValue(TermsAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick2(arg0); 
        }
    }
}
