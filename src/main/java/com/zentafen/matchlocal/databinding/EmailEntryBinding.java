/*
 * Wires an email entry screen to an EmailViewModel2. The model's text watcher goes on the email
 * field, a cached click listener on the continue button, an observable int to the field's drawable
 * tint and an observable boolean to the button's enabled state. setEmailViewModel and the
 * observable callbacks in onFieldChange only set bits in pendingFlags and request a rebind.
 * executeBindings later takes the flags under the lock and updates only the views whose bits are
 * set. Until a model is set through setEmailViewModel or setVariable(16, ...), the views keep
 * defaults: tint 0, button disabled, no watcher.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentafen.matchlocal.flows.login.viewmodel.EmailViewModel2;
import com.zentafen.matchlocal.flows.registration.viewmodel.BindingAdapters;
import com.matchlatam.femmeapp.R;

/**
 * Binds the email entry screen to an EmailViewModel2. Dirty bits: 0x1 email state, 0x2
 * continue enabled, 0x4 view model, 0x8 full invalidate.
 */
public class EmailEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Only the header and separator are found by id. Slots 0 to 2 are the root, field and
        // button, whose tags the constructor clears.
        viewIdIndexes.put(R.id.header, 3);
        viewIdIndexes.put(R.id.emailSeparator, 4);
    }

    // views
    @NonNull
    public final EditText emailField;
    @NonNull
    public final Button continueButton;

    @NonNull
    public final View emailSeparator;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Stays null until setEmailViewModel runs. executeBindings copies it into a local, so one pass
     * works against a single model.
     */
    @Nullable
    private EmailViewModel2 emailViewModel;

    // cached click listener
    private ContinueClickListener continueListener;

    // text watcher currently attached to the email field
    private TextWatcher boundEmailWatcher;

    // flags to determine if views have been dirtied
    private long pendingFlags = -1L;

    public EmailEntryBinding(DataBindingComponent component, View view) {
        // Three observable slots: 0 for the tint int, 1 for the enabled boolean and 2 for the view
        // model itself.
        super(component, view, 3);
        // Five slots: the three tagged views plus the header at 3 and the separator at 4 from the
        // id table.
        final Object[] bindings = mapBindings(component, view, 5, includedLayouts, viewIdIndexes);
        emailField = (EditText) bindings[1];
        emailField.setTag(null);
        emailSeparator = (View) bindings[4];
        headerTitle = (TextView) bindings[3];
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        continueButton = (Button) bindings[2];
        continueButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit 0x8 is set. Every mask tested in executeBindings
            // includes it, so every view refreshes.
            pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A matching id with a value that is not an EmailViewModel2
        // throws ClassCastException in the cast.
        if (16 == variableId) {
            setEmailViewModel((EmailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmailViewModel(@Nullable EmailViewModel2 viewModel) {
        // Registering the model in slot 2 routes its own change notifications into onFieldChange.
        // Passing null drops the previous registration.
        updateRegistration(2, viewModel);
        emailViewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 4;
        }
        // Notifies listeners of this binding that variable 16 changed, then schedules a pass that
        // picks up bit 0x4.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean invalidated = false;
        // localFieldId is the slot number given to updateRegistration, so each cast matches what
        // executeBindings registered in that slot.
        switch (localFieldId) {
            case 0:
                invalidated = onEmailLengthChanged((ObservableInt) object, fieldId);
                break;
            case 1:
                invalidated = onContinueEnabledChanged((ObservableBoolean) object, fieldId);
                break;
            case 2:
                invalidated = onEmailViewModelChanged((EmailViewModel2) object, fieldId);
                break;
        }
        return invalidated;
    }

    private boolean onEmailLengthChanged(ObservableInt emailLength, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableInt and
        // ObservableBoolean report set(). Any other id is ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onContinueEnabledChanged(ObservableBoolean continueEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailViewModelChanged(EmailViewModel2 viewModel, int fieldId) {
        // Only a whole-object notification from the model counts. A single property id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags = 0;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        int emailLength = 0;
        ContinueClickListener continueClickListener = null;
        boolean continueEnabled = false;
        TextWatcher emailWatcher = null;
        EmailViewModel2 emailViewModel = this.emailViewModel;

        // Example: the tint observable fires, so pendingFlags is 0x1. 0x1 & 0xc is 0, so the
        // watcher and listener are skipped. 0x1 & 0xd is 1, so the tint is re-read. 0x1 & 0xe is
        // 0, so the button state stays as it is.
        if ((pendingFlags & 0xf) != 0) {
            if ((pendingFlags & 0xc) != 0) {
                if (emailViewModel != null) {
                    emailWatcher = emailViewModel.getTextWatcher();
                    if (continueListener == null) {
                        continueListener = new ContinueClickListener();
                    }
                    // One listener instance is reused across passes. setViewModel hands back null
                    // for a null model, so the button is then given no listener.
                    continueClickListener = continueListener.setViewModel(emailViewModel);
                } else continueClickListener = null;
            }
            if ((pendingFlags & 0xd) != 0) {
                ObservableInt emailLengthField;
                if (emailViewModel != null) {
                    emailLengthField = emailViewModel.getEmailColor();
                } else emailLengthField = null;
                // Slot 0 is re-registered on every relevant pass, so after a model swap the old
                // observable stops triggering rebinds. With no model the slot is cleared and the
                // tint falls back to 0.
                updateRegistration(0, emailLengthField);
                if (emailLengthField != null) {
                    emailLength = emailLengthField.get();
                }
            }
            if ((pendingFlags & 0xe) != 0) {
                ObservableBoolean continueEnabledField;
                if (emailViewModel != null) {
                    continueEnabledField = emailViewModel.getLoading();
                } else continueEnabledField = null;
                // Slot 1 is re-registered the same way. With no model, continueEnabled ends up
                // false and the button is disabled.
                updateRegistration(1, continueEnabledField);
                if (continueEnabledField != null) {
                    continueEnabled = continueEnabledField.get();
                } else continueEnabled = false;
            }
        }

        if ((pendingFlags & 0xc) != 0) {
            // The watcher from the previous pass is removed before the new one is added, so
            // rebinding never stacks watchers on the field. boundEmailWatcher remembers which
            // watcher to remove next time.
            if (boundEmailWatcher != null) {
                emailField.removeTextChangedListener(boundEmailWatcher);
            }
            boundEmailWatcher = emailWatcher;
            if (emailWatcher != null) {
                emailField.addTextChangedListener(emailWatcher);
            }
            com.appdynamics.eumagent.runtime.j.a(continueButton, continueClickListener);
        }
        if ((pendingFlags & 0xd) != 0) {
            BindingAdapters.setDrawableTint(emailField, emailLength);
        }
        if ((pendingFlags & 0xe) != 0) {
            continueButton.setEnabled(continueEnabled);
        }
    }

    public static class ContinueClickListener implements View.OnClickListener {
        private EmailViewModel2 emailViewModel;

        public ContinueClickListener setViewModel(EmailViewModel2 viewModel) {
            this.emailViewModel = viewModel;
            // Returning null for a null model lets the caller hand the result straight to the
            // button, so no listener is installed for a missing model.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.emailViewModel.onResetClicked(view);
        }
    }
}
