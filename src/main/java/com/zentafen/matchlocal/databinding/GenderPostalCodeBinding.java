/*
 * Keeps a form with a submit button, a postal code field and a hint text in step with a
 * GenderSeekingViewModel and a GenderSpinnerAction. Setters and observable callbacks set bits in
 * mDirtyFlags, and executeBindings takes and clears them, reads only the values those bits select
 * and writes them to the views. Three observable slots are watched: slot 0 for the enabled flag,
 * slot 1 for the tint int and slot 2 for the model. The constructor maps views before
 * invalidateAll, so the first bind, driven by bit 0x40, writes every bound view.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters;
import com.zentafen.matchlocal.flows.registration.viewmodel.GenderSeekingViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.GenderSpinnerAction;
import com.matchlatam.femmeapp.R;

public class GenderPostalCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends four ids to slots 5 to 8; slots 0 to 4 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final LinearLayout buttonContainer;
    public final View genderSeparator;
    public final TextView hintText;
    public final EditText postalCodeField;
    public final View postalCodeSeparator;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    // data
    private GenderSpinnerAction mActions;
    private final ScrollView rootScrollView;
    /**
     * Both listener fields are created on the first bind with a non-null actions object and reused
     * afterwards.
     */
    private GenderPostalFirstClickListener listenerSubmitAndPostalFirstClickAndroidViewViewOnClickListener;
    private GenderPostalSecondClickListener listenerPostalBackAndroidViewViewOnClickListener;
    /**
     * Watcher last added to postalCodeField, removed before the next one is added.
     */
    private android.text.TextWatcher mBoundPostalTextWatcher;
    private GenderSeekingViewModel mViewModel;
    /**
     * Bits as in the flag mapping at the end; the -1 is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.genderSeparator, 7);
        sViewsWithIds.put(R.id.postal_codeSeparator, 8);
    }

    public GenderPostalCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 observable slots, 0 to 2, match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Nine entries: tagged views at 0 to 4 and id-mapped views at 5 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[1];
        this.buttonContainer.setTag(null);
        // Views at slots 5 to 8 are found by id, so their tags stay as they are.
        this.genderSeparator = (View) bindings[7];
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.postalCodeField = (EditText) bindings[3];
        this.postalCodeField.setTag(null);
        this.postalCodeSeparator = (View) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[5];
        // titleText is mapped from slot 6, but executeBindings never writes to it; the bound title
        // string goes to hintText.
        this.titleText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so this bit alone rebinds
            // everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Same ids 15 and 16 as EmailRegionBinding; other ids change nothing and return false.
        if (15 == variableId) {
            setActions((GenderSpinnerAction) variable);
        } else if (16 == variableId) {
            setViewModel((GenderSeekingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(GenderSpinnerAction actions) {
        this.mActions = actions;
        synchronized (this) {
            // Bit 0x8 is left out of the 0x77 view-model block, so an actions change only resets
            // the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(GenderSeekingViewModel viewModel) {
        // Slot 2 now watches the new model, replacing any earlier one.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 is in every view-model mask, so a new model reapplies all values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onInputTypeChanged((ObservableInt) object, fieldId);
            case 2:
                return onViewModelChanged((GenderSeekingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputTypeChanged(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole model (0x4); id 11 sets 0x10 for the hint text, id 9 sets 0x20 for the
     * field error, and any other id returns false. Example: id 9 sets 0x20, so only
     * getSeekingDisplay is read and only setError runs.
     */
    private boolean onViewModelChanged(GenderSeekingViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive during the bind set new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used for a null model: null watcher and strings, false and 0.
        android.text.TextWatcher viewModelPostalTextWatcher = null;
        GenderSpinnerAction actions = mActions;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelTitleText = null;
        android.view.View.OnClickListener actionsSecondClickAndroidViewViewOnClickListener = null;
        GenderSeekingViewModel viewModel = mViewModel;
        java.lang.String viewModelPostalErrorGetValue = null;
        int viewModelInputTypeGetValue = 0;
        android.view.View.OnClickListener actionsFirstClickAndroidViewViewOnClickListener = null;

        // 0x48 means invalidateAll or setActions; with null actions both listener locals stay null
        // and the views get null listeners.
        if ((dirtyFlags & 0x48L) != 0) {


            if (actions != null) {
                // read actions.first click
                actionsFirstClickAndroidViewViewOnClickListener = (((listenerSubmitAndPostalFirstClickAndroidViewViewOnClickListener == null) ? (listenerSubmitAndPostalFirstClickAndroidViewViewOnClickListener = new GenderPostalFirstClickListener()) : listenerSubmitAndPostalFirstClickAndroidViewViewOnClickListener).setValue(actions));
                // read actions.second click
                actionsSecondClickAndroidViewViewOnClickListener = (((listenerPostalBackAndroidViewViewOnClickListener == null) ? (listenerPostalBackAndroidViewViewOnClickListener = new GenderPostalSecondClickListener()) : listenerPostalBackAndroidViewViewOnClickListener).setValue(actions));
            }
        }
        // 0x77 is every bit except 0x8.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x44L) != 0) {

                if (viewModel != null) {
                    // read viewModel.postalTextWatcher
                    viewModelPostalTextWatcher = viewModel.getTextWatcher();
                }
            }

            // Bit 0x1 comes from the slot 0 observable; 0x4 covers a new model that may return a
            // different one.
            if ((dirtyFlags & 0x45L) != 0) {
                    ObservableBoolean viewModelEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.enabled()
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // Points slot 0 at the current observable; a null model clears the slot.
                    updateRegistration(0, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            // Bit 0x10 comes from model field id 11; the value goes to hintText.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleText = viewModel.getSelectedOption();
                    }
            }
            // Bit 0x20 comes from model field id 9; the value becomes the postal field's error.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postalError
                        viewModelPostalErrorGetValue = viewModel.getSeekingDisplay();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                    ObservableInt viewModelInputType = null;

                    if (viewModel != null) {
                        // read viewModel.inputType
                        viewModelInputType = viewModel.getTextColor();
                    }
                    // Points slot 1 at the observable from getTextColor, or clears it when there
                    // is no model.
                    updateRegistration(1, viewModelInputType);
                    if (viewModelInputType != null) {
                        viewModelInputTypeGetValue = viewModelInputType.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            j.a(this.submitButton, actionsFirstClickAndroidViewViewOnClickListener);
            // The button container gets the second listener (showDialog). submitButton gets
            // onClick2.
            j.a(this.buttonContainer, actionsSecondClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // false with no model or observable, which disables the button.
            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Removing before adding keeps at most one watcher from this binding on the field.
            if (mBoundPostalTextWatcher != null) {
                this.postalCodeField.removeTextChangedListener(mBoundPostalTextWatcher);
            }
            mBoundPostalTextWatcher = viewModelPostalTextWatcher;
            this.postalCodeField.addTextChangedListener(viewModelPostalTextWatcher);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // The tint is 0 when there is no model or observable.
            BindingAdapters.setDrawableTint(this.postalCodeField, viewModelInputTypeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null string is passed here when there is no model.
            this.postalCodeField.setError(viewModelPostalErrorGetValue);
        }
    }

    /**
     * Forwards clicks on buttonContainer to showDialog.
     */
    public static class GenderPostalSecondClickListener implements android.view.View.OnClickListener {
        private GenderSpinnerAction value;

        public GenderPostalSecondClickListener setValue(GenderSpinnerAction value) {
            this.value = value;
            // Null for a null value, so the view gets no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached by executeBindings.
            this.value.showDialog(view);
        }
    }

    /**
     * Forwards submitButton clicks to onClick2, with the same null handling as the second
     * listener.
     */
    public static class GenderPostalFirstClickListener implements android.view.View.OnClickListener {
        private GenderSpinnerAction value;

        public GenderPostalFirstClickListener setValue(GenderSpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick2(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled()
        flag 1 (0x2L): viewModel.inputType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): actions
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.postalError
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
