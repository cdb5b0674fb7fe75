package com.zentafen.matchlocal.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks the text of the sign-in and registration fields: email addresses, names and postal codes.
 */
public class EmailValidator {

    /**
     * A US postal code: five digits, optionally followed by a dash and four digits.
     */
    private static final String POSTAL_CODE_PATTERN = "\\d{5}(-\\d{4})?";

    public boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public boolean isValidEmail(String email) {
        return isValid(email);
    }

    public boolean isValidAddress(String email) {
        return isValid(email);
    }

    /**
     * A name needs at least one character that is not white space.
     */
    public boolean isValidName(String name) {
        return name != null && name.trim().length() > 0;
    }

    public boolean isValidPostalCode(String postalCode) {
        return postalCode != null && postalCode.trim().matches(POSTAL_CODE_PATTERN);
    }
}
