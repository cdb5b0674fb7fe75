/*
 * Shared base for the login-area view models. It supplies a TextWatcher that, after every edit,
 * passes the new text to the subclass and then stores the subclass's validation result in an
 * observable flag. Subclasses decide what a value means and what counts as valid.
 */
package com.zentafen.matchlocal.flows.login.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextWatcher;

import com.zentafen.matchlocal.appbase.EventBusModel;
import com.zentafen.matchlocal.util.EmailValidator;
import com.zentafen.matchlocal.util.KeyboardUtil;

public abstract class BaseLoginViewModel extends EventBusModel {
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // onValueChanged runs first so that validate sees the value just typed; swapping them
            // would validate the previous text.
            onValueChanged(s.toString());
            setLoading(validate());
        }
    };

    private ObservableBoolean loading = new ObservableBoolean();
    protected EmailValidator validator = new EmailValidator();

    public BaseLoginViewModel(Context context) {
        super(context);
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    protected void setLoading(boolean isLoading) {
        loading.set(isLoading);
    }

    protected abstract boolean validate();

    protected abstract void onValueChanged(String value);

    protected void hideKeyboard() {
        // Casts the context to Activity, so the view model must be built with an Activity context,
        // or this call throws ClassCastException.
        KeyboardUtil.hideKeyboard((Activity) getContext());
    }

}
