/*
 * Keeps the views of an email-and-region form in step with an EmailRegionViewModel and an
 * EmailRegionSpinnerAction. Setters and observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, reads just the view-model
 * values those bits select, and writes them onto the views. Five observables are watched through
 * slots 0 to 4 of updateRegistration, and onFieldChange turns their change callbacks back into
 * bits. The constructor must map every view before it calls invalidateAll, since the first bind
 * writes to every bound view field.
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
import com.zentafen.matchlocal.flows.registration.viewmodel.EmailRegionViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.EmailRegionSpinnerAction;
import com.matchlatam.femmeapp.R;

public class EmailRegionBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped; the null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 11 to 15 of the bindings array for views found by id rather than
     * by binding tag; filled once by the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout continueLayout;
    public final TextView subtitleText;
    public final Button dummyFemmeButton;
    public final EditText emailField;
    public final LinearLayout emailRegionLayout;
    public final TextView headerText;
    public final Button submitButton;
    public final LinearLayout signUpLayout;
    public final TextView footerText;
    public final LinearLayout termsLayout;
    public final TextView titleText;
    public final TextView termsConditionText;
    public final RelativeLayout rootLayout;
    // views
    private final LinearLayout emailErrorLayout;
    private final LinearLayout secondaryErrorLayout;
    /**
     * Set only through setActions; the click listeners are pointed at it on each bind that has the
     * actions bit.
     */
    private EmailRegionSpinnerAction mActions;
    private EmailRegionViewModel mViewModel;
    private final ScrollView rootScrollView;
    /**
     * Both listener fields are created on the first bind that has a non-null actions object, then
     * reused; later binds only point them at the current actions.
     */
    private EmailRegionFirstClickListener listenerEmailSubmitAndPostalFirstClickAndroidViewViewOnClickListener;
    private EmailRegionSecondClickListener listenerPostalBackAndroidViewViewOnClickListener;
    /**
     * Watcher last added to emailField, kept so the next bind can remove it before adding the new
     * one; null until a bind with the watcher bits runs.
     */
    private android.text.TextWatcher mBoundEmailTextWatcher;
    /**
     * One bit per input, as listed in the flag mapping at the end; the -1 start value is replaced
     * by 0x800 when the constructor calls invalidateAll. Read and written only inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots start at 11 because slots 0 to 10 hold the tagged views; the constructor sizes the
        // bindings array at 16 so slot 15 fits.
        sViewsWithIds.put(R.id.rootLayout, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.emailRegionLayout, 13);
        sViewsWithIds.put(R.id.termsCondition, 14);
        sViewsWithIds.put(R.id.dummyFemme, 15);
    }

    public EmailRegionBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, 0 to 4, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Returns one entry per slot: tagged views at 0 to 10, id-mapped views at 11 to 15. Every
        // tagged view must be present, since each one gets setTag right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.signUpLayout = (LinearLayout) bindings[6];
        // Clears the marker tag mapBindings matched on; the same is done for each view found by
        // tag.
        this.signUpLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.continueLayout = (LinearLayout) bindings[8];
        this.continueLayout.setTag(null);
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        // Views from sViewsWithIds are found by id, so their tags are left as they are.
        this.dummyFemmeButton = (Button) bindings[15];
        this.emailField = (EditText) bindings[1];
        this.emailField.setTag(null);
        this.emailRegionLayout = (LinearLayout) bindings[13];
        this.headerText = (TextView) bindings[12];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.emailErrorLayout = (LinearLayout) bindings[2];
        this.emailErrorLayout.setTag(null);
        this.secondaryErrorLayout = (LinearLayout) bindings[5];
        this.secondaryErrorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[11];
        this.termsLayout = (LinearLayout) bindings[3];
        this.termsLayout.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.termsConditionText = (TextView) bindings[14];
        setRootTag(root);
        // Runs last so that the first bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: every mask tested in executeBindings contains 0x800, so
            // this bit alone rebinds everything and earlier bits add nothing.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 and 16 are the variable ids this layout accepts; any other id changes nothing and
        // returns false, and an object of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setActions((EmailRegionSpinnerAction) variable);
        } else if (16 == variableId) {
            setViewModel((EmailRegionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(EmailRegionSpinnerAction actions) {
        this.mActions = actions;
        synchronized (this) {
            // Bit 0x20 drives only the listener blocks; it is outside the 0xfdf view-model block,
            // so an actions change alone runs no view-model getter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(EmailRegionViewModel viewModel) {
        // Registers the new model under slot 4, replacing any earlier one, so its property changes
        // reach onFieldChange case 4.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every view-model mask, so a new model rereads and reapplies every
            // view-model value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; true tells the base class a
        // rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onErrorVisibilityChanged((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onInputTypeChanged((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onSecondaryVisibilityChanged((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onViewModelChanged((EmailRegionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onErrorVisibilityChanged(android.databinding.ObservableInt object, int fieldId) {
        // Field id 0 is a change of the observable's own value; it sets bit 0x1, which only the
        // 0x811 masks test.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputTypeChanged(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryVisibilityChanged(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks the whole model changed (bit 0x10, every view-model value); ids 4, 5, 12, 1
     * and 2 each mark one value, and any other id returns false. Example: id 5 sets 0x80, so the
     * next bind reads only getErrorMessage and calls only setError.
     */
    private boolean onViewModelChanged(EmailRegionViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this bind
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null text, 0 for the
        // ints and false for the button's enabled state.
        java.lang.String viewModelTitleText = null;
        int viewModelErrorVisibilityGetValue = 0;
        java.lang.String viewModelHeaderText = null;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        android.view.View.OnClickListener actionsSecondClickAndroidViewViewOnClickListener = null;
        int viewModelSecondaryVisibilityGetValue = 0;
        android.view.View.OnClickListener actionsFirstClickAndroidViewViewOnClickListener = null;
        EmailRegionSpinnerAction actions = mActions;
        int viewModelInputTypeGetValue = 0;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelEmail = null;
        EmailRegionViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailFieldErrorMessageGetValue = null;
        java.lang.String viewModelTermCondition = null;

        // 0x820 means invalidateAll or setActions.
        if ((dirtyFlags & 0x820L) != 0) {

            // With actions null both listener locals stay null, so the apply step below sets null
            // listeners on all four views.
            if (actions != null) {
                // read actions.first click
                actionsFirstClickAndroidViewViewOnClickListener = (((listenerEmailSubmitAndPostalFirstClickAndroidViewViewOnClickListener == null) ? (listenerEmailSubmitAndPostalFirstClickAndroidViewViewOnClickListener = new EmailRegionFirstClickListener()) : listenerEmailSubmitAndPostalFirstClickAndroidViewViewOnClickListener).setValue(actions));
                // read actions.second click
                actionsSecondClickAndroidViewViewOnClickListener = (((listenerPostalBackAndroidViewViewOnClickListener == null) ? (listenerPostalBackAndroidViewViewOnClickListener = new EmailRegionSecondClickListener()) : listenerPostalBackAndroidViewViewOnClickListener).setValue(actions));
            }
        }
        // 0xfdf is every bit except 0x20, so this block is skipped when only actions changed.
        if ((dirtyFlags & 0xfdfL) != 0) {


            // 0xa10 means invalidateAll, bit 0x200 (model field id 1) or a new model; the value
            // goes to titleText.
            if ((dirtyFlags & 0xa10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleText = viewModel.getCityName();
                }
            }
            // Bit 0x40 comes from model field id 4.
            if ((dirtyFlags & 0x850L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmailText();
                }
            }

            // No single-field bit here: the watcher is reread only on invalidateAll or a new
            // model.
            if ((dirtyFlags & 0x810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailTextWatcher
                        viewModelEmailTextWatcher = viewModel.getTextWatcher();
                    }
            }
            // Bit 0x400 comes from model field id 2; the value lands in subtitleText, not
            // headerText.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeaderText = viewModel.getCountryName();
                    }
            }
            // Bit 0x100 comes from model field id 12; the value lands in footerText.
            if ((dirtyFlags & 0x910L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termCondition
                        viewModelTermCondition = viewModel.getStateName();
                    }
            }
            // Bit 0x1 comes from the observable in slot 0; bit 0x10 covers a new model, which may
            // hand back a different observable.
            if ((dirtyFlags & 0x811L) != 0) {
                    ObservableInt viewModelErrorVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getStateVisibility();
                    }
                    // Moves slot 0 onto the current observable, dropping any old one, so its later
                    // changes arrive as onFieldChange case 0; a null model passes null.
                    updateRegistration(0, viewModelErrorVisibility);
                    if (viewModelErrorVisibility != null) {
                        viewModelErrorVisibilityGetValue = viewModelErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x812L) != 0) {
                    ObservableInt viewModelInputType = null;

                    if (viewModel != null) {
                        // read viewModel.inputType
                        viewModelInputType = viewModel.getEmailColor();
                    }
                    updateRegistration(1, viewModelInputType);
                    if (viewModelInputType != null) {
                        viewModelInputTypeGetValue = viewModelInputType.get();
                    }
            }
            if ((dirtyFlags & 0x814L) != 0) {
                    ObservableInt viewModelSecondaryVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.secondaryVisibility
                        viewModelSecondaryVisibility = viewModel.getCityVisibility();
                    }
                    updateRegistration(2, viewModelSecondaryVisibility);
                    if (viewModelSecondaryVisibility != null) {
                        viewModelSecondaryVisibilityGetValue = viewModelSecondaryVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x818L) != 0) {
                    ObservableBoolean viewModelEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.enabled()
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // Same slot swap as above, here for slot 3 and the enabled flag.
                    updateRegistration(3, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            // Bit 0x80 comes from model field id 5.
            if ((dirtyFlags & 0x890L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailFieldErrorMessage
                        viewModelEmailFieldErrorMessageGetValue = viewModel.getErrorMessage();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x820L) != 0) {
            // The sign-up, continue and terms layouts share the second listener (showDialog).
            // Only submitButton gets the first (onClick2).
            j.a(this.signUpLayout, actionsSecondClickAndroidViewViewOnClickListener);
            j.a(this.submitButton, actionsFirstClickAndroidViewViewOnClickListener);
            j.a(this.continueLayout, actionsSecondClickAndroidViewViewOnClickListener);
            j.a(this.termsLayout, actionsSecondClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            // A null model or observable leaves this false, so the button is disabled.
            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHeaderText);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Removing first keeps at most one watcher from this binding on the field across model
            // swaps.
            if (mBoundEmailTextWatcher != null) {
                this.emailField.removeTextChangedListener(mBoundEmailTextWatcher);
            }
            mBoundEmailTextWatcher = viewModelEmailTextWatcher;
            this.emailField.addTextChangedListener(viewModelEmailTextWatcher);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // The int from getEmailColor, or 0 when there is no model or observable.
            BindingAdapters.setDrawableTint(this.emailField, viewModelInputTypeGetValue);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            BindingAdapters.setBinding(this.emailField, viewModelEmail);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            this.emailField.setError(viewModelEmailFieldErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // 0 equals View.VISIBLE, so with no model or observable this layout is shown.
            this.emailErrorLayout.setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            // Same rule: a missing model or observable yields 0, which is View.VISIBLE.
            this.secondaryErrorLayout.setVisibility(viewModelSecondaryVisibilityGetValue);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelTermCondition);
        }
    }

    /**
     * Forwards clicks to showDialog on the actions object given by the last bind that had one.
     */
    public static class EmailRegionSecondClickListener implements android.view.View.OnClickListener {
        private EmailRegionSpinnerAction value;

        public EmailRegionSecondClickListener setValue(EmailRegionSpinnerAction value) {
            this.value = value;
            // Returning null for a null value lets the caller assign null as the listener in one
            // expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // passes it on after setValue got a non-null actions object.
            this.value.showDialog(view);
        }
    }

    /**
     * Same pattern as the second listener but forwards to onClick2; only submitButton receives it.
     */
    public static class EmailRegionFirstClickListener implements android.view.View.OnClickListener {
        private EmailRegionSpinnerAction value;

        public EmailRegionFirstClickListener setValue(EmailRegionSpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick2(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.inputType
        flag 2 (0x4L): viewModel.secondaryVisibility
        flag 3 (0x8L): viewModel.enabled()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): actions
        flag 6 (0x40L): viewModel.email
        flag 7 (0x80L): viewModel.emailFieldErrorMessage
        flag 8 (0x100L): viewModel.termCondition
        flag 9 (0x200L): viewModel.title
        flag 10 (0x400L): viewModel.header
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
