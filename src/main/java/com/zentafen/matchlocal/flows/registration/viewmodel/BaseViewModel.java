package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextWatcher;

import com.zentafen.matchlocal.appbase.EventBusModel;

/**
 * Base for the registration step view models. The bound text fields report through the two
 * watchers, each change re-validates the step, and the step's validity enables its button.
 * Continue saves the step.
 */
public abstract class BaseViewModel extends EventBusModel {

    protected FieldValidator fieldValidator = new FieldValidator();

    private ObservableBoolean enabled = new ObservableBoolean();

    private TextWatcher textWatcher = new FieldWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            BaseViewModel.this.onTextChanged(s.toString());
            setValid(validate());
        }
    };

    private TextWatcher passwordWatcher = new FieldWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            onTextCommitted(s.toString());
            setValid(validate());
        }
    };

    public BaseViewModel(Context context) {
        super(context);
    }

    /**
     * Watches the step's main field.
     */
    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Watches the step's second field (the password on the handle and password step).
     */
    public TextWatcher getPasswordWatcher() {
        return passwordWatcher;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    /**
     * The error shown on the step's main field; none unless a step supplies one.
     */
    @Bindable
    public String getErrorMessage() {
        return null;
    }

    public void setValid(boolean valid) {
        enabled.set(valid);
    }

    public void onContinue() {
        save();
    }

    protected abstract void onTextChanged(String newValue);

    protected abstract void onTextCommitted(String newValue);

    protected abstract boolean validate();

    public abstract void save();

    private abstract static class FieldWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
