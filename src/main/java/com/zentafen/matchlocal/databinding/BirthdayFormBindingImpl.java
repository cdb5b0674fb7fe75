/*
 * Keeps a registration layout in step with a BirthdayGenderViewModel (registrationHandler) and a
 * BirthdaySpinnerAction (formViewModel). Observable ints and booleans from the view model set two
 * visibilities, four selected states and skipButton's enabled flag, and its day, month and year
 * strings fill three text views. The action supplies the click handlers through two reusable stub
 * classes. Changes never touch views directly; they set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes the bits and updates only the affected views, re-registering each
 * observable it reads so its later changes set the right bit.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction;
import com.matchlatam.femmeapp.R;

public class BirthdayFormBindingImpl extends RegistrationBaseBinding {

    // IDs for regular widgets
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 14–21 of the mapBindings array go to views found by layout id because they have no
     * bound expression; the bound views occupy slots 0–13.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ScrollView from slot 0, the only bound view not passed up to RegistrationBaseBinding.
     */
    private final android.widget.ScrollView mboundView0;

    static {
        // The layout includes no other layouts, so there is nothing to pass here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.txtWho, 16);
        sViewsWithIds.put(R.id.txtbirthday, 17);
        sViewsWithIds.put(R.id.calendarPickerPanel, 18);
        sViewsWithIds.put(R.id.birthday_icon, 19);
        sViewsWithIds.put(R.id.passwordSeparator, 20);
        sViewsWithIds.put(R.id.dummyFemme, 21);
    }

    // listeners
    private SecondClickListener mSecondClickListener;
    /**
     * Null until executeBindings first runs with a non-null formViewModel; afterwards the same
     * instance is retargeted, as is mSecondClickListener.
     */
    private FirstClickListener mFirstClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 22 passed to mapBindings is the slot count, indexes 0–21 as read in the private
     * constructor.
     */
    public BirthdayFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BirthdayFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows RegistrationBaseBinding's parameters rather than slot numbers; 8
        // sizes the local observable ids 0–7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
                , (android.widget.ImageView) bindings[19]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.Button) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Tags were only needed for mapBindings to find these views, so each is reset to null.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.skipButton.setTag(null);
        this.optionsPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.footerPanel.setTag(null);
        this.footerText.setTag(null);
        this.contentTitle.setTag(null);
        this.progressPanel.setTag(null);
        this.progressText.setTag(null);
        // Lets the binding be retrieved later from its root view.
        setRootTag(root);
        // Swaps the -1 field default for the full-refresh bit and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x1000, so this single bit redraws
            // everything; any finer pending bits are subsumed, which is why plain assignment is
            // enough.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means work is queued, whether from the constructor's -1 or from setters and
            // change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 selects setFormViewModel and id 16 setRegistrationHandler; for other ids the
        // result is false, meaning the variable does not belong to this binding, and a mismatched
        // type throws at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setFormViewModel((com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction) variable);
        } else if (16 == variableId) {
            setRegistrationHandler((com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormViewModel(BirthdaySpinnerAction FormViewModel) {
        this.formViewModel = FormViewModel;
        synchronized (this) {
            // Only 0x100 is marked because the action is not observed; outside 0x1100 it is in no
            // mask, so rebinding rebuilds only the click stubs.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setRegistrationHandler(BirthdayGenderViewModel RegistrationHandler) {
        // Observing the new view model under id 7 first means any property change it reports from
        // now on reaches onViewModelChanged, and the previous view model stops being observed
        // under that id.
        updateRegistration(7, RegistrationHandler);
        this.registrationHandler = RegistrationHandler;
        synchronized (this) {
            // As every view-model mask includes 0x80, the next rebind re-reads all fields of the
            // new view model and re-registers their observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id: 0–6 are the observables re-registered during
        // executeBindings, 7 the view model; each handler returns true only when it marked a bit,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onFirstIntChanged((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onSecondIntChanged((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onFirstBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onSecondBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onThirdBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onFourthBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onFifthBooleanChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onViewModelChanged((com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFirstIntChanged(android.databinding.ObservableInt ObservableField, int fieldId) {
        // Only fieldId 0, sent when the ObservableInt's value is set, counts; it marks 0x1 for
        // secondaryVisibility and subtitleText (mask 0x1081).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondIntChanged(android.databinding.ObservableInt ObservableField, int fieldId) {
        // 0x2 covers primaryVisibility and contentTitle (mask 0x1082).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // 0x4 covers genderEnabled and primaryButton (mask 0x1084).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // 0x8 covers nextEnabled and quaternaryButton (mask 0x1088).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // 0x10 covers seekingEnabled and tertiaryButton (mask 0x1090).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // 0x20 covers the getEnabled() observable and skipButton's enabled state (mask 0x10a0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // 0x40 covers birthdayEnabled and secondaryButton (mask 0x10c0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel ViewModel, int fieldId) {
        // A fieldId 0 notification marks 0x80 and so refreshes everything from the view model; 3,
        // 6 and 17 mark 0x200, 0x400 and 0x800, each refreshing one text (days to titleText, month
        // to footerText, year to progressText); any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets changes during the update set
            // new bits for a later pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null, false and 0 stay in place whenever the view model or one of its observables is
        // null, and are then written to the views as is.
        java.lang.String viewModelYear = null;
        com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction formViewModel = this.formViewModel;
        boolean viewModelGenderEnabledValue = false;
        java.lang.String viewModelDays = null;
        int viewModelSecondaryVisibilityValue = 0;
        FirstClickListener formViewModelFirstClickListener = null;
        int viewModelPrimaryVisibilityValue = 0;
        com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel registrationHandler = this.registrationHandler;
        SecondClickListener formViewModelSecondClickListener = null;
        java.lang.String viewModelMonth = null;
        boolean viewModelNextEnabledValue = false;
        boolean viewModelSeekingEnabledValue = false;
        boolean viewModelSkipEnabledValue = false;
        boolean viewModelBirthdayEnabledValue = false;
        android.databinding.ObservableInt viewModelSecondaryVisibility = null;
        android.databinding.ObservableInt viewModelPrimaryVisibility = null;
        android.databinding.ObservableBoolean viewModelGenderEnabled = null;
        android.databinding.ObservableBoolean viewModelNextEnabled = null;
        android.databinding.ObservableBoolean viewModelSeekingEnabled = null;
        android.databinding.ObservableBoolean viewModelSkipEnabled = null;
        android.databinding.ObservableBoolean viewModelBirthdayEnabled = null;

        // Example: setFormViewModel sets 0x100, and 0x100 & 0x1100 is nonzero, so both stubs are
        // retargeted; a null action skips the block and leaves both locals null.
        if ((dirtyFlags & 0x1100L) != 0 && formViewModel != null) {
            // read formViewModel::onClick2
            if (this.mFirstClickListener == null) {
                this.mFirstClickListener = new FirstClickListener();
            }
            // Returns the stub, not null, since formViewModel was checked non-null above.
            formViewModelFirstClickListener = this.mFirstClickListener.setValue(formViewModel);
            // read formViewModel::showDialog
            if (this.mSecondClickListener == null) {
                this.mSecondClickListener = new SecondClickListener();
            }
            formViewModelSecondClickListener = this.mSecondClickListener.setValue(formViewModel);
        }
        // 0x1effL covers all bits except 0x100, so no view-model getter runs on a rebind caused
        // only by setFormViewModel.
        if ((dirtyFlags & 0x1effL) != 0) {
            // Example: after setRegistrationHandler only 0x80 is set, and every mask in this block
            // includes 0x80, so all seven observables and three strings are read.
            if ((dirtyFlags & 0x1880L) != 0 && registrationHandler != null) {
                // read viewModel.year
                viewModelYear = registrationHandler.getYear();
            }
            if ((dirtyFlags & 0x1280L) != 0 && registrationHandler != null) {
                // read viewModel.days
                viewModelDays = registrationHandler.getDay();
            }
            // Each observable step runs on its own bit, 0x80 or 0x1000.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.secondaryVisibility
                    viewModelSecondaryVisibility = registrationHandler.getSecondaryVisibility();
                }
                // Re-registering moves observation to the observable now returned, or clears id 0
                // when it is null, so onFirstIntChanged tracks the current object only.
                updateRegistration(0, viewModelSecondaryVisibility);
                if (viewModelSecondaryVisibility != null) {
                    // Left at 0 when absent, and 0 passed to setVisibility is View.VISIBLE.
                    viewModelSecondaryVisibilityValue = viewModelSecondaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.primaryVisibility
                    viewModelPrimaryVisibility = registrationHandler.getPrimaryVisibility();
                }
                updateRegistration(1, viewModelPrimaryVisibility);
                if (viewModelPrimaryVisibility != null) {
                    viewModelPrimaryVisibilityValue = viewModelPrimaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.genderEnabled
                    viewModelGenderEnabled = registrationHandler.getGenderEnabled();
                }
                // Id 2 pairs with onFirstBooleanChanged and bit 0x4, matching this step's mask.
                updateRegistration(2, viewModelGenderEnabled);
                if (viewModelGenderEnabled != null) {
                    viewModelGenderEnabledValue = viewModelGenderEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.nextEnabled
                    viewModelNextEnabled = registrationHandler.getNextEnabled();
                }
                updateRegistration(3, viewModelNextEnabled);
                if (viewModelNextEnabled != null) {
                    viewModelNextEnabledValue = viewModelNextEnabled.get();
                }
            }
            // The string getters are read but never registered; month changes arrive only via
            // fieldId 6 on the view model (0x400), a new view model or a full refresh.
            if ((dirtyFlags & 0x1480L) != 0 && registrationHandler != null) {
                // read viewModel.month
                viewModelMonth = registrationHandler.getMonth();
            }
            if ((dirtyFlags & 0x1090L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.seekingEnabled
                    viewModelSeekingEnabled = registrationHandler.getSeekingEnabled();
                }
                updateRegistration(4, viewModelSeekingEnabled);
                if (viewModelSeekingEnabled != null) {
                    viewModelSeekingEnabledValue = viewModelSeekingEnabled.get();
                }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.skipEnabled
                    viewModelSkipEnabled = registrationHandler.getEnabled();
                }
                // Id 5 pairs with onFourthBooleanChanged, so a later set() on this observable
                // marks 0x20 and reruns only this step and skipButton's setEnabled.
                updateRegistration(5, viewModelSkipEnabled);
                if (viewModelSkipEnabled != null) {
                    viewModelSkipEnabledValue = viewModelSkipEnabled.get();
                }
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                if (registrationHandler != null) {
                    // read viewModel.birthdayEnabled
                    viewModelBirthdayEnabled = registrationHandler.getBirthdayEnabled();
                }
                updateRegistration(6, viewModelBirthdayEnabled);
                if (viewModelBirthdayEnabled != null) {
                    viewModelBirthdayEnabledValue = viewModelBirthdayEnabled.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1084L) != 0) {
            // Updates happen after all reads and reuse each read's mask, so a partial rebind
            // leaves views of unread sources untouched rather than writing their defaults.
            this.primaryButton.setSelected(viewModelGenderEnabledValue);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            this.secondaryButton.setSelected(viewModelBirthdayEnabledValue);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            this.tertiaryButton.setSelected(viewModelSeekingEnabledValue);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            this.quaternaryButton.setSelected(viewModelNextEnabledValue);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // skipButton gets the FirstClickListener stub, and the three panels below share one
            // SecondClickListener instance; null goes with all four when formViewModel is null.
            com.appdynamics.eumagent.runtime.j.a(this.skipButton, formViewModelFirstClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.optionsPanel, formViewModelSecondClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.footerPanel, formViewModelSecondClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.progressPanel, formViewModelSecondClickListener);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            // Enabled state here and the click target above refresh on different bits (0x20 versus
            // 0x100).
            this.skipButton.setEnabled(viewModelSkipEnabledValue);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinds do not reset the view's text needlessly.
            TextViewBindingAdapter.setText(this.titleText, viewModelDays);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // The int is used directly as a visibility, so the observable must hold VISIBLE,
            // INVISIBLE or GONE.
            this.subtitleText.setVisibility(viewModelSecondaryVisibilityValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelMonth);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            this.contentTitle.setVisibility(viewModelPrimaryVisibilityValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Year is refreshed on 0x800, 0x80 or 0x1000, as the mask 0x1880 shows.
            TextViewBindingAdapter.setText(this.progressText, viewModelYear);
        }
    }

    // Listener Stub Implementations
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private BirthdaySpinnerAction value;

        /**
         * Yields null for a null action, so a view is never given a stub whose target is missing.
         */
        public SecondClickListener setValue(BirthdaySpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // One stub serves optionsPanel, footerPanel and progressPanel, so all three trigger
            // showDialog.
            this.value.showDialog(arg0);
        }
    }

    /**
     * Forwards clicks to onClick2 on the action most recently given to setValue; only skipButton
     * receives it.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private BirthdaySpinnerAction value;

        /**
         * Returns this for a non-null action so executeBindings can pass the result straight to
         * the view, or null otherwise.
         */
        public FirstClickListener setValue(BirthdaySpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick2(arg0);
        }
    }
}
