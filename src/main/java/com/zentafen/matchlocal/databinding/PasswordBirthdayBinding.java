/*
 * Keeps the birthday and password step's views in step with a BirthdayViewModel, held in
 * mPasswordViewModel, and a DobPasswordAction, held in mBirthdayViewModel. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears
 * the bits under a lock and updates only the views whose masks match. Three view model observables
 * use registration slots 0–2 and the view model itself slot 3, whose property ids 6, 3, 17 and 8
 * feed the subtitle, label, caption and input error. Two reusable click listeners forward clicks
 * to the action object.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.DobPasswordAction;
import com.matchlatam.femmeapp.R;

public class PasswordBirthdayBinding extends ViewDataBinding {

    /**
     * Bits: 0x1 getEmailColor observable, 0x2 getFieldsVisibility, 0x4 getEnabled, 0x8 view model
     * replaced or fully changed, 0x10 action object, 0x20/0x40/0x80/0x100 view model properties
     * 6/3/17/8, 0x200 everything. Holds -1 until the constructor's invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1;
    private BirthdayViewModel mPasswordViewModel;
    private DobPasswordAction mBirthdayViewModel;
    /**
     * Both listeners are built lazily on the first bind with an action object and reused
     * afterwards; only their target is replaced.
     */
    private FirstClickListener mFirstViewModelNextClickAndroidViewViewOnClickListener;
    private SecondClickListener mSecondViewModelLayoutClickAndroidViewViewOnClickListener;
    /**
     * Watcher currently on inputField, kept so it can be removed before the next one is added.
     */
    private TextWatcher mBoundPassWatcher;

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id get slots 10–13; slots 0–9 are tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.match_logo, 11);
        sViewsWithIds.put(R.id.birthday_icon, 12);
        sViewsWithIds.put(R.id.passwordSeparator, 13);
    }
    public final ImageView birthdayIcon;
    public final LinearLayout formLayout;
    public final Button nextButton;
    public final LinearLayout pickerLayout;
    public final TextView labelText;
    public final ImageView matchLogo;
    private final ScrollView mboundView0;
    public final LinearLayout footerLayout;
    public final TextView subtitleText;
    public final EditText inputField;
    public final View passwordSeparator;
    public final RelativeLayout rootLayout;
    public final LinearLayout bottomLayout;
    public final TextView captionText;

    public PasswordBirthdayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // 14 slots in all; each cast below assumes the layout puts that widget type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.birthdayIcon = (ImageView) bindings[12];
        this.formLayout = (LinearLayout) bindings[1];
        // Tagged views have their tag cleared after capture; the id-only icons, separator and root
        // layout are left as they are.
        this.formLayout.setTag(null);
        this.nextButton = (Button) bindings[9];
        this.nextButton.setTag(null);
        this.pickerLayout = (LinearLayout) bindings[4];
        this.pickerLayout.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.matchLogo = (ImageView) bindings[11];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.inputField = (EditText) bindings[8];
        this.inputField.setTag(null);
        this.passwordSeparator = (View) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[10];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.captionText = (TextView) bindings[7];
        this.captionText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view starts from the view model's values, or from
        // the null defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask of executeBindings, so assigning it alone refreshes all
                // views on the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 15 takes the action object and 16 the view model; a value of the wrong runtime type
        // throws ClassCastException at the cast, and any other id returns false without changes.
        if (15 == variableId) {
            setBirthdayViewModel((DobPasswordAction) variable);
        }
        else if (16 == variableId) {
            setPasswordViewModel((BirthdayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBirthdayViewModel(DobPasswordAction BirthdayViewModel) {
        // Not registered as an observable: only the click listeners depend on it, and bit 0x10
        // marks them for rebuilding.
        this.mBirthdayViewModel = BirthdayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPasswordViewModel(BirthdayViewModel PasswordViewModel) {
        // Slot 3 registration routes this view model's property notifications to
        // onPasswordViewModelChanged.
        updateRegistration(3, PasswordViewModel);
        this.mPasswordViewModel = PasswordViewModel;
        synchronized(this) {
            // 0x8 appears in every view model mask, so a new view model refreshes all text,
            // visibility, tint, watcher and error bindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; slots 0–2 only react to field id 0, the whole-value
        // change of a single observable.
        switch (localFieldId) {
            case 0 :
                return onInputValueChanged((ObservableInt) object, fieldId);
            case 1 :
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onPasswordViewModelChanged((BirthdayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onInputValueChanged(ObservableInt PasswordViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableInt PasswordViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean PasswordViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordViewModelChanged(BirthdayViewModel PasswordViewModel, int fieldId) {
        // field id 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Each recognised property maps to one bit so only its view is refreshed: 6 to the
            // subtitle, 3 to the label, 17 to the caption, 8 to the input error. Unlisted ids
            // return false and cause no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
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
        // Snapshot and reset happen together under the lock; a change landing mid-pass sets new
        // bits and schedules another pass rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when the view model or an observable is null: tint 0, visibility 0
        // (View.VISIBLE), button disabled, texts and watcher null.
        int passwordViewModelInputValue = 0;
        int passwordViewModelVisibility = 0;
        java.lang.String passwordViewModelCaptionText = null;
        boolean passwordViewModelEnabled = false;
        DobPasswordAction birthdayViewModel = mBirthdayViewModel;
        java.lang.String passwordViewModelInputType = null;
        BirthdayViewModel passwordViewModel = mPasswordViewModel;
        java.lang.String passwordViewModelErrorText = null;
        TextWatcher passwordViewModelPassVW = null;
        java.lang.String passwordViewModelLabelText = null;
        FirstClickListener nextClickListener = null;
        SecondClickListener layoutClickListener = null;

        // 0x210 covers an action change or a full invalidation; both listeners take the same
        // action object, and with none they stay null.
        if ((dirtyFlags & 0x210L) != 0 && birthdayViewModel != null) {
            if (mFirstViewModelNextClickAndroidViewViewOnClickListener == null) {
                mFirstViewModelNextClickAndroidViewViewOnClickListener = new FirstClickListener();
            }
            nextClickListener = mFirstViewModelNextClickAndroidViewViewOnClickListener.setValue(birthdayViewModel);
            if (mSecondViewModelLayoutClickAndroidViewViewOnClickListener == null) {
                mSecondViewModelLayoutClickAndroidViewViewOnClickListener = new SecondClickListener();
            }
            layoutClickListener = mSecondViewModelLayoutClickAndroidViewViewOnClickListener.setValue(birthdayViewModel);
        }
        // 0x3ef is every bit except 0x10, so a new action object alone reads nothing from the view
        // model.
        if ((dirtyFlags & 0x3efL) != 0) {
            // Example: property 17 changing sets 0x80; 0x80 & 0x288 is non-zero while 0x80 &
            // 0x248, 0x228 and 0x308 are zero, so only getYear is read and only captionText is
            // updated.
            if ((dirtyFlags & 0x288L) != 0 && passwordViewModel != null) {
                // read passwordViewModel.captionText
                passwordViewModelCaptionText = passwordViewModel.getYear();
            }
            if ((dirtyFlags & 0x208L) != 0 && passwordViewModel != null) {
                // read passwordViewModel.passVW
                passwordViewModelPassVW = passwordViewModel.getTextWatcher();
            }
            if ((dirtyFlags & 0x248L) != 0 && passwordViewModel != null) {
                // read passwordViewModel.labelText
                passwordViewModelLabelText = passwordViewModel.getDay();
            }
            if ((dirtyFlags & 0x308L) != 0 && passwordViewModel != null) {
                // read passwordViewModel.errorText
                passwordViewModelErrorText = passwordViewModel.getHelperText();
            }
            if ((dirtyFlags & 0x228L) != 0 && passwordViewModel != null) {
                // read passwordViewModel.inputType
                passwordViewModelInputType = passwordViewModel.getMonth();
            }
            if ((dirtyFlags & 0x209L) != 0) {
                // read passwordViewModel.inputValue
                ObservableInt inputValue = passwordViewModel != null ? passwordViewModel.getEmailColor() : null;
                // Moves the slot 0 listener to whichever ObservableInt getEmailColor now returns,
                // so later changes to that object set bit 0x1.
                updateRegistration(0, inputValue);
                if (inputValue != null) {
                    passwordViewModelInputValue = inputValue.get();
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                // read passwordViewModel.visibility
                ObservableInt visibility = passwordViewModel != null ? passwordViewModel.getFieldsVisibility() : null;
                updateRegistration(1, visibility);
                if (visibility != null) {
                    passwordViewModelVisibility = visibility.get();
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                // read passwordViewModel.enabled
                ObservableBoolean enabled = passwordViewModel != null ? passwordViewModel.getEnabled() : null;
                updateRegistration(2, enabled);
                if (enabled != null) {
                    passwordViewModelEnabled = enabled.get();
                }
            }
        }
        // Only formLayout follows this value; it goes to setVisibility unchanged, so it must be a
        // View visibility constant.
        if ((dirtyFlags & 0x20aL) != 0) {
                this.formLayout.setVisibility(passwordViewModelVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                // The first listener, on nextButton, targets onClick2; the second is shared by
                // pickerLayout, footerLayout and bottomLayout and targets showDialog.
                com.appdynamics.eumagent.runtime.j.a(this.nextButton, nextClickListener);
                com.appdynamics.eumagent.runtime.j.a(this.pickerLayout, layoutClickListener);
                com.appdynamics.eumagent.runtime.j.a(this.footerLayout, layoutClickListener);
                com.appdynamics.eumagent.runtime.j.a(this.bottomLayout, layoutClickListener);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
                // Stays disabled when the view model or its enabled observable is null.
                this.nextButton.setEnabled(passwordViewModelEnabled);
        }
        if ((dirtyFlags & 0x248L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, passwordViewModelLabelText);
        }
        if ((dirtyFlags & 0x228L) != 0) {
                // subtitleText shows getMonth, labelText getDay and captionText getYear, each
                // refreshed only by its own property bit, a view model change or a full
                // invalidation.
                TextViewBindingAdapter.setText(this.subtitleText, passwordViewModelInputType);
        }
        if ((dirtyFlags & 0x208L) != 0) {
                // The old watcher is removed before the new one is added, or every rebind would
                // leave another watcher on inputField.
                if (mBoundPassWatcher != null) {
                    this.inputField.removeTextChangedListener(mBoundPassWatcher);
                }
                mBoundPassWatcher = passwordViewModelPassVW;
                this.inputField.addTextChangedListener(passwordViewModelPassVW);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters.setDrawableTint(this.inputField, passwordViewModelInputValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // getHelperText supplies the error; a null value, including when no view model is
                // set, clears any shown error.
                this.inputField.setError(passwordViewModelErrorText);
        }
        if ((dirtyFlags & 0x288L) != 0) {
                TextViewBindingAdapter.setText(this.captionText, passwordViewModelCaptionText);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private DobPasswordAction value;
        public SecondClickListener setValue(DobPasswordAction value) {
            this.value = value;
            // Returning null for a null action means no listener object is handed over; otherwise
            // the same instance is reused.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on any of the three layouts call the action's showDialog with the clicked
            // view.
            this.value.showDialog(arg0);
        }
    }
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private DobPasswordAction value;
        public FirstClickListener setValue(DobPasswordAction value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // nextButton clicks go to the action's onClick2 with the clicked view.
            this.value.onClick2(arg0);
        }
    }
}
