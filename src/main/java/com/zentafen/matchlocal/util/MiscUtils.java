package com.zentafen.matchlocal.util;

import com.zentafen.matchlocal.membership.AppPreferences;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Class used as a utility util for misc methods to be used by other classes
 */
public final class MiscUtils {
    /***
     * Determines whether the product rates discount percentage has reached the limit.
     * @return boolean
     */
    public static boolean hasReachedLimit() {
        // The limit is inclusive: a percentage equal to Constants.DISCOUNT_PERCENTAGE_LIMIT counts
        // as reached.
        return AppPreferences.getProductRatesDiscountPercentage() >= Constants.DISCOUNT_PERCENTAGE_LIMIT;
    }

    /***
     * Formats a double value with exactly two fraction digits.
     */
    public static String formatMoney(double amount) {
        // Uses the default locale's symbols and grouping, so separators vary by device. With
        // half-even rounding 0.125 gives "0.12", and 1234.5 gives "1,234.50" in an English locale.
        DecimalFormat formatter = new DecimalFormat();
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        return formatter.format(amount);
    }

    /***
     * Gets the existing session value (discountRuleId).
     */
    public static String getSessionValue() {
        return AppPreferences.getDiscountRuleId();
    }

    /***
     * Method used to determine if the active products rate percentage discount property has a numeric value greater than 0
     */
    public static boolean hasPositiveCount() {
        return AppPreferences.getProductRatesDiscountPercentage() > 0;
    }
}
