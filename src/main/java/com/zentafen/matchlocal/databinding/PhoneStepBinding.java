/*
 * Binds a location step layout to a LocationViewModel and a LocationSpinnerAction. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * the bits and updates only the views whose mask overlaps them. Bits 0x1, 0x2 and 0x4 follow the
 * observables in local slots 0 to 2, 0x8 the view model, 0x10 the action, 0x20, 0x40, 0x80 and
 * 0x100 four view model property ids, and 0x200 a full refresh. One back handler is shared by four
 * clickable views and opens the action's dialog, while a separate next handler serves the button.
 */
package com.zentafen.matchlocal.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.registration.viewmodel.LocationViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.LocationSpinnerAction;

public class PhoneStepBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Layout ids for the two views found by id, which land at binding indices 12 and 13.
        sViewsWithIds.put(R.id.rootLayout, 12);
        sViewsWithIds.put(R.id.titleView, 13);
    }
    @NonNull
    public final android.widget.LinearLayout loginContainer;
    @NonNull
    public final android.widget.TextView emailTextView;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.LinearLayout firstPanel;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.LinearLayout secondPanel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @Nullable
    private LocationSpinnerAction stepModel;
    @Nullable
    private LocationViewModel viewModel;
    @Nullable
    private com.zentafen.matchlocal.databinding.PhoneStepBinding.NextClickHandler nextClickHandler;
    @Nullable
    private com.zentafen.matchlocal.databinding.PhoneStepBinding.BackClickHandler backClickHandler;

    /**
     * All bits are set at first, but the constructor's call to invalidateAll replaces the value
     * with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final android.widget.ScrollView scrollContainer;

    @NonNull
    private final android.widget.LinearLayout firstGroup;

    @NonNull
    private final android.widget.LinearLayout secondGroup;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView titleView;
    public PhoneStepBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four local observable slots, 0 to 3, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 4);
        // Asks for 14 views. Indices 0 to 11 get setTag(null) below, except that 12 and 13 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.loginContainer = (android.widget.LinearLayout) bindings[9];
        this.loginContainer.setTag(null);
        this.emailTextView = (android.widget.TextView) bindings[10];
        this.emailTextView.setTag(null);
        this.nextButton = (android.widget.Button) bindings[11];
        this.nextButton.setTag(null);
        this.firstPanel = (android.widget.LinearLayout) bindings[3];
        this.firstPanel.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[4];
        this.firstLabel.setTag(null);
        this.secondPanel = (android.widget.LinearLayout) bindings[1];
        this.secondPanel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.firstGroup = (android.widget.LinearLayout) bindings[5];
        this.firstGroup.setTag(null);
        this.secondGroup = (android.widget.LinearLayout) bindings[8];
        this.secondGroup.setTag(null);
        // contentLayout and titleView come from sViewsWithIds, and unlike the other views their
        // tags are not cleared.
        this.contentLayout = (RelativeLayout) bindings[12];
        this.thirdPanel = (LinearLayout) bindings[6];
        this.thirdPanel.setTag(null);
        this.hintView = (TextView) bindings[7];
        this.hintView.setTag(null);
        this.titleView = (TextView) bindings[13];
        setRootTag(root);
        // The first pass uses 0x200, which is in every mask, so every bound view receives a value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs. This is safe because 0x200 belongs to every mask in
                // executeBindings, so no pending bit is left uncovered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, read under the shared lock, means a pass is still owed.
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
        // 15 selects the LocationSpinnerAction and 16 the view model. Other ids return false, and
        // a value of the wrong type fails at the cast.
        if (15 == variableId) {
            setStepModel((LocationSpinnerAction) variable);
        } else if (16 == variableId) {
            setViewModel((LocationViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStepModel(@Nullable LocationSpinnerAction StepModel) {
        // The action is not registered for change events, so its bindings under bit 0x10 rerun
        // only when this setter is called again.
        this.stepModel = StepModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        // Registers the new view model in slot 3 before storing it, so its property events reach
        // onViewModelChanged.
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
        // Routes a change by the slot it was registered under. Each handler sets one bit and
        // returns true, or returns false for an id it ignores.
        switch (localFieldId) {
            case 0 :
                return onCounterChanged((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondCounterChanged((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((LocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCounterChanged(android.databinding.ObservableInt CounterChanged, int fieldId) {
        // Only fieldId 0 is handled for this observable; other ids return false without touching
        // the flags.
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
    private boolean onViewModelChanged(LocationViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x8, rerunning every view model branch. Ids 11, 2, 12 and 1 set 0x20, 0x40,
        // 0x80 and 0x100, which refresh only the gender, country, state or city text. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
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
            // Copies and zeroes the flags under the lock, so changes that arrive mid-pass set new
            // bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentafen.matchlocal.databinding.PhoneStepBinding.BackClickHandler stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener = null;
        com.zentafen.matchlocal.databinding.PhoneStepBinding.NextClickHandler stepModelOnINextClickBindingAdapterAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLoginEmail = null;
        android.databinding.ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;
        android.databinding.ObservableInt viewModelCounter = null;
        // Stays 0 when the view model or observable is null. firstGroup and secondGroup then get
        // visibility 0 (View.VISIBLE), while nextButton stays disabled because viewModelEnabledGet
        // defaults to false.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCounter = 0;
        java.lang.String viewModelSecondCounterMessage = null;
        java.lang.String viewModelSecondLabelText = null;
        java.lang.String viewModelCounterMessage = null;
        // Both variables are read once into locals, so one consistent pair is used for the whole
        // pass.
        LocationSpinnerAction stepModel = this.stepModel;
        LocationViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt viewModelSecondCounter = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter = 0;


        // Bit 0x10 or 0x200 points both cached handlers at the current action. With a null action
        // both listeners stay null, and null is passed for all five views below.
        if ((dirtyFlags & 0x210L) != 0) {
        if (stepModel != null) {
            if (backClickHandler == null) {
                backClickHandler = new com.zentafen.matchlocal.databinding.PhoneStepBinding.BackClickHandler();
            }
            stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener = backClickHandler.setValue(stepModel);
            if (nextClickHandler == null) {
                nextClickHandler = new com.zentafen.matchlocal.databinding.PhoneStepBinding.NextClickHandler();
            }
            stepModelOnINextClickBindingAdapterAndroidViewViewOnClickListener = nextClickHandler.setValue(stepModel);
        }
        }
        // 0x3ef is every bit except 0x10, so replacing only the action skips every view model
        // read.
        if ((dirtyFlags & 0x3efL) != 0) {


            // For example, property id 1 sets 0x100. Since 0x100 & 0x308 is nonzero,
            // getSelectedCityName is read here and shown in emailTextView. No other inner mask
            // contains 0x100, so nothing else is read.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelLoginEmail = viewModel.getSelectedCityName();
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (viewModel != null) {
                    viewModelCounterMessage = viewModel.getSelectedCountryName();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    viewModelSecondCounterMessage = viewModel.getSelectedStateName();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    viewModelCounter = viewModel.getStateVisibility();
                }
                // Registered again on each pass, so slot 0 follows whichever ObservableInt
                // getStateVisibility returns. Its changes set 0x1 and return here through mask
                // 0x209.
                updateRegistration(0, viewModelCounter);


                if (viewModelCounter != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCounter = viewModelCounter.get();
                }
            }
            if ((dirtyFlags & 0x228L) != 0) {
                if (viewModel != null) {
                    viewModelSecondLabelText = viewModel.getSelectedGender();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                if (viewModel != null) {
                    viewModelSecondCounter = viewModel.getCityVisibility();
                }
                // Slot 1 tracks the ObservableInt from getCityVisibility; its changes set 0x2 and
                // are picked up by mask 0x20a.
                updateRegistration(1, viewModelSecondCounter);


                if (viewModelSecondCounter != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter = viewModelSecondCounter.get();
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                if (viewModel != null) {
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 2 holds the ObservableBoolean; a change sets 0x4, which reaches only the
                // 0x20c branches that enable or disable nextButton.
                updateRegistration(2, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // loginContainer, firstPanel, secondPanel and thirdPanel each get the shared back
            // handler, and nextButton gets the next handler. Each view is passed to j.a together
            // with its listener.
            com.appdynamics.eumagent.runtime.j.a(this.loginContainer, (android.view.View.OnClickListener) stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.nextButton, (android.view.View.OnClickListener) stepModelOnINextClickBindingAdapterAndroidViewViewOnClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.firstPanel, (android.view.View.OnClickListener) stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.secondPanel, (android.view.View.OnClickListener) stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.thirdPanel, (android.view.View.OnClickListener) stepModelOnIBackClickedBindingAdapterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The city name goes to emailTextView and is refreshed on bit 0x100, on a new view
            // model, or on a full pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, viewModelLoginEmail);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.nextButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // The country name goes to firstLabel, refreshed on bit 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelCounterMessage);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            // The gender goes to secondLabel, refreshed on bit 0x20.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelSecondLabelText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The int from getStateVisibility is used directly as the visibility of firstGroup.
            this.firstGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCounter);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // The int from getCityVisibility is used directly as the visibility of secondGroup.
            this.secondGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondCounter);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // The state name goes to hintView, refreshed on bit 0x80.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, viewModelSecondCounterMessage);
        }
    }
    /**
     * Shared by four views. setValue points this one instance at the current action and returns
     * it, or returns null for a null action. Each click calls showDialog with the view that was
     * clicked.
     */
    public static class BackClickHandler implements android.view.View.OnClickListener {
        private LocationSpinnerAction value;
        public com.zentafen.matchlocal.databinding.PhoneStepBinding.BackClickHandler setValue(LocationSpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDialog(arg0); 
        }
    }
    /**
     * Installed on nextButton only; setValue follows the same null rule, and each click is
     * forwarded to onClick2.
     */
    public static class NextClickHandler implements android.view.View.OnClickListener {
        private LocationSpinnerAction value;
        public com.zentafen.matchlocal.databinding.PhoneStepBinding.NextClickHandler setValue(LocationSpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick2(arg0); 
        }
    }
}
