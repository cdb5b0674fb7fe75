/*
 * Binds a registration layout's views to two variables. The first is a BirthdayGenderViewModel
 * held as registrationHandler, whose observables drive button selection, skip-button enabling,
 * three texts and two visibilities. The second is a BirthdaySpinnerAction held as formViewModel,
 * whose showDialog and onClick2 back the click handlers. Setters and change callbacks only OR bits
 * into mDirtyFlags under the instance lock and request a rebind; executeBindings then takes and
 * clears those bits at once and re-reads and updates only what they cover. Each observable it
 * reads is re-registered under a local id, 0–6 for fields and 7 for the view model, which
 * onFieldChange maps back to a bit.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel;
import com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction;
import com.matchlatam.femmeapp.R;

public class BirthdayFormAltBindingImpl extends RegistrationBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts exist, so mapBindings is given null for them.
        sIncludes = null;
        // Maps the layout ids of views that have no bound expression to their slots (14–21) in the
        // array mapBindings returns; slots 0–13 hold the bound views, slot 0 being the root
        // ScrollView.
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

    // views
    private final android.widget.ScrollView mboundView0;

    // listeners
    private SecondClickListener mSecondClickListener;

    /**
     * Both click stubs are created lazily on the first rebind that sees a non-null formViewModel
     * and are then reused, retargeted by setValue on each later rebind.
     */
    private FirstClickListener mFirstClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 22-element array, slots 0–21, which the private
     * constructor unpacks by index.
     */
    public BirthdayFormAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BirthdayFormAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 views go to RegistrationBaseBinding in its parameter order, not slot order, and 8
        // is the number of observable local ids (0–7) that updateRegistration and onFieldChange
        // use; only the root ScrollView in slot 0 is kept here, as mboundView0.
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
        // The bound views' tags served only to locate them during mapBindings; clearing them
        // leaves each tag free for other uses.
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
        // Associates root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the -1 field default with the single full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask executeBindings tests, e.g. 0x1880, 0x1084 and 0x1100,
            // so this one bit refreshes every view; assigning instead of OR-ing loses nothing
            // because it covers whatever finer bits were pending.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 initial value and bits set while a
            // rebind is already queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter, 15 to formViewModel and 16 to
        // registrationHandler; any other id returns false so the caller knows this binding did not
        // take it, and a value of the wrong type fails at the cast.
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
        // formViewModel is not observed, so setting it only marks 0x100; that bit is left out of
        // the 0x1effL mask, so in executeBindings it rebuilds the click stubs without re-reading
        // the view model.
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setRegistrationHandler(BirthdayGenderViewModel RegistrationHandler) {
        // Registering the new view model as local id 7 before storing it routes its property
        // changes to onViewModelChanged and replaces whatever was observed under that id before.
        updateRegistration(7, RegistrationHandler);
        this.registrationHandler = RegistrationHandler;
        synchronized (this) {
            // 0x80 appears in every view-model mask (0x1081 through 0x1880), so a new view model
            // causes all its fields to be re-read and their observables re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an object was registered under: 0–6 are the observable fields
        // re-registered in executeBindings, 7 is the view model; true means a dirty bit was set
        // and a rebind should follow, and an unknown id yields false.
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
        // fieldId 0 is the whole-value change an ObservableInt sends from set(); it marks 0x1,
        // tested only by the secondaryVisibility step (mask 0x1081).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondIntChanged(android.databinding.ObservableInt ObservableField, int fieldId) {
        // Marks 0x2, so only the primaryVisibility read and contentTitle's visibility (mask
        // 0x1082) rerun.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Marks 0x4, which drives genderEnabled and primaryButton's selected state (mask 0x1084).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Marks 0x8 for nextEnabled, shown as quaternaryButton's selection (mask 0x1088).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Marks 0x10 for seekingEnabled, shown as tertiaryButton's selection (mask 0x1090).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Marks 0x20 for the observable returned by getEnabled(), which sets skipButton's enabled
        // state (mask 0x10a0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthBooleanChanged(android.databinding.ObservableBoolean ObservableField, int fieldId) {
        // Marks 0x40 for birthdayEnabled, shown as secondaryButton's selection (mask 0x10c0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and marks 0x80, the same bit as replacing the
        // view model, so everything is re-read; ids 3, 6 and 17 mark 0x200, 0x400 and 0x800, which
        // re-read just the day, month and year texts for titleText, footerText and progressText;
        // other ids are ignored.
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
        // Copying and clearing under the lock means a change arriving mid-update sets fresh bits
        // and gets its own pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when the view model, or an
        // observable it returns, is null.
        java.lang.String ViewModelYear = null;
        com.zentafen.matchlocal.flows.registration.viewmodel.actions.BirthdaySpinnerAction FormViewModel = this.formViewModel;
        boolean ViewModelGenderEnabledValue = false;
        java.lang.String ViewModelDays = null;
        int ViewModelSecondaryVisibilityValue = 0;
        FirstClickListener FormViewModelFirstClickListener = null;
        int ViewModelPrimaryVisibilityValue = 0;
        com.zentafen.matchlocal.flows.registration.viewmodel.BirthdayGenderViewModel RegistrationHandler = this.registrationHandler;
        SecondClickListener FormViewModelSecondClickListener = null;
        java.lang.String ViewModelMonth = null;
        boolean ViewModelNextEnabledValue = false;
        boolean ViewModelSeekingEnabledValue = false;
        boolean ViewModelSkipEnabledValue = false;
        boolean ViewModelBirthdayEnabledValue = false;
        android.databinding.ObservableInt ViewModelSecondaryVisibility = null;
        android.databinding.ObservableInt ViewModelPrimaryVisibility = null;
        android.databinding.ObservableBoolean ViewModelGenderEnabled = null;
        android.databinding.ObservableBoolean ViewModelNextEnabled = null;
        android.databinding.ObservableBoolean ViewModelSeekingEnabled = null;
        android.databinding.ObservableBoolean ViewModelSkipEnabled = null;
        android.databinding.ObservableBoolean ViewModelBirthdayEnabled = null;

        // Runs on 0x100 (formViewModel set) or 0x1000 (full refresh); with a null formViewModel
        // both listener locals stay null and null is passed on with the views below.
        if ((dirtyFlags & 0x1100L) != 0 && FormViewModel != null) {
            // read formViewModel::onClick2
            if (this.mFirstClickListener == null) {
                this.mFirstClickListener = new FirstClickListener();
            }
            // setValue retargets the one reused stub to the current action and, as the action here
            // is non-null, returns the stub itself.
            FormViewModelFirstClickListener = this.mFirstClickListener.setValue(FormViewModel);
            // read formViewModel::showDialog
            if (this.mSecondClickListener == null) {
                this.mSecondClickListener = new SecondClickListener();
            }
            FormViewModelSecondClickListener = this.mSecondClickListener.setValue(FormViewModel);
        }
        // 0x1effL is every bit except 0x100, so a change of formViewModel alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1effL) != 0) {
            // Example: a fieldId 17 change sets 0x800, and 0x800 & 0x1880 is nonzero, so the year
            // is read; 0x800 & 0x1280 and 0x800 & 0x1480 are zero, so days and month are not.
            if ((dirtyFlags & 0x1880L) != 0 && RegistrationHandler != null) {
                // read viewModel.year
                ViewModelYear = RegistrationHandler.getYear();
            }
            if ((dirtyFlags & 0x1280L) != 0 && RegistrationHandler != null) {
                // read viewModel.days
                ViewModelDays = RegistrationHandler.getDay();
            }
            // An observable read runs when its own bit, the view-model bit 0x80 or the full bit
            // 0x1000 is set.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.secondaryVisibility
                    ViewModelSecondaryVisibility = RegistrationHandler.getSecondaryVisibility();
                }
                // Re-registering id 0 moves the change listener to whatever ObservableInt the view
                // model now returns, so later set() calls on a previous one no longer mark 0x1.
                updateRegistration(0, ViewModelSecondaryVisibility);
                if (ViewModelSecondaryVisibility != null) {
                    // Left at 0 when there is no observable, which as a visibility is
                    // View.VISIBLE.
                    ViewModelSecondaryVisibilityValue = ViewModelSecondaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.primaryVisibility
                    ViewModelPrimaryVisibility = RegistrationHandler.getPrimaryVisibility();
                }
                updateRegistration(1, ViewModelPrimaryVisibility);
                if (ViewModelPrimaryVisibility != null) {
                    ViewModelPrimaryVisibilityValue = ViewModelPrimaryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.genderEnabled
                    ViewModelGenderEnabled = RegistrationHandler.getGenderEnabled();
                }
                // When genderEnabled or the view model is null the value stays false and
                // primaryButton is shown unselected.
                updateRegistration(2, ViewModelGenderEnabled);
                if (ViewModelGenderEnabled != null) {
                    ViewModelGenderEnabledValue = ViewModelGenderEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.nextEnabled
                    ViewModelNextEnabled = RegistrationHandler.getNextEnabled();
                }
                updateRegistration(3, ViewModelNextEnabled);
                if (ViewModelNextEnabled != null) {
                    ViewModelNextEnabledValue = ViewModelNextEnabled.get();
                }
            }
            // The plain String getters are never registered, so month, days and year refresh only
            // through view-model notifications (bits 0x400, 0x200, 0x800), a new view model (0x80)
            // or a full refresh.
            if ((dirtyFlags & 0x1480L) != 0 && RegistrationHandler != null) {
                // read viewModel.month
                ViewModelMonth = RegistrationHandler.getMonth();
            }
            if ((dirtyFlags & 0x1090L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.seekingEnabled
                    ViewModelSeekingEnabled = RegistrationHandler.getSeekingEnabled();
                }
                updateRegistration(4, ViewModelSeekingEnabled);
                if (ViewModelSeekingEnabled != null) {
                    ViewModelSeekingEnabledValue = ViewModelSeekingEnabled.get();
                }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.skipEnabled
                    ViewModelSkipEnabled = RegistrationHandler.getEnabled();
                }
                // Uses id 5, matching onFourthBooleanChanged, whose bit 0x20 is in this step's
                // mask 0x10a0.
                updateRegistration(5, ViewModelSkipEnabled);
                if (ViewModelSkipEnabled != null) {
                    ViewModelSkipEnabledValue = ViewModelSkipEnabled.get();
                }
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                if (RegistrationHandler != null) {
                    // read viewModel.birthdayEnabled
                    ViewModelBirthdayEnabled = RegistrationHandler.getBirthdayEnabled();
                }
                updateRegistration(6, ViewModelBirthdayEnabled);
                if (ViewModelBirthdayEnabled != null) {
                    ViewModelBirthdayEnabledValue = ViewModelBirthdayEnabled.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1084L) != 0) {
            // View updates follow all reads and reuse each read's mask, so a view is touched only
            // when its source may have changed; on a partial rebind unread locals keep their
            // defaults, but their views are skipped too.
            this.primaryButton.setSelected(ViewModelGenderEnabledValue);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            this.secondaryButton.setSelected(ViewModelBirthdayEnabledValue);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            this.tertiaryButton.setSelected(ViewModelSeekingEnabledValue);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            this.quaternaryButton.setSelected(ViewModelNextEnabledValue);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // The four views each get one of the stubs built above, the same SecondClickListener
            // instance for all three panels, or null when formViewModel is null.
            com.appdynamics.eumagent.runtime.j.a(this.skipButton, FormViewModelFirstClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.optionsPanel, FormViewModelSecondClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.footerPanel, FormViewModelSecondClickListener);
            com.appdynamics.eumagent.runtime.j.a(this.progressPanel, FormViewModelSecondClickListener);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            // skipButton's enabled state comes from the view model while its click target comes
            // from formViewModel, so the two refresh on different bits.
            this.skipButton.setEnabled(ViewModelSkipEnabledValue);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
            // rebinds do not reset the view's text.
            TextViewBindingAdapter.setText(this.titleText, ViewModelDays);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            // The observable's int goes straight to setVisibility, so it must hold a View
            // visibility constant such as VISIBLE or GONE.
            this.subtitleText.setVisibility(ViewModelSecondaryVisibilityValue);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, ViewModelMonth);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            this.contentTitle.setVisibility(ViewModelPrimaryVisibilityValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, ViewModelYear);
        }
    }

    // Listener Stub Implementations
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private BirthdaySpinnerAction value;

        /**
         * Returns null for a null action so no stub without a target is handed to a view.
         */
        public SecondClickListener setValue(BirthdaySpinnerAction value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls showDialog on the action last passed to setValue, with the clicked view.
            this.value.showDialog(arg0);
        }
    }

    /**
     * Click stub forwarding to onClick2 on its current action; executeBindings gives it only to
     * skipButton.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private BirthdaySpinnerAction value;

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
