package com.zentafen.matchlocal.flows.registration.viewmodel;

import android.text.TextUtils;

import com.zentafen.matchlocal.util.EmailValidator;

/**
 * Checks the registration fields: email, handle and postal code.
 */
public class FieldValidator {

    private static final EmailValidator EMAIL_VALIDATOR = new EmailValidator();

    /**
     * A handle is 4 to 16 letters, digits or underscores.
     */
    private static final String HANDLE_PATTERN = "\\w{4,16}";

    public static boolean isValidEmail(String email) {
        return EMAIL_VALIDATOR.isValidEmail(email);
    }

    public static boolean isValidHandle(String handle) {
        return !TextUtils.isEmpty(handle) && handle.matches(HANDLE_PATTERN);
    }

    public static boolean isValidPostalCode(String postalCode) {
        return EMAIL_VALIDATOR.isValidPostalCode(postalCode);
    }
}
