/*
 * Converts heights between total inches, feet plus inches and centimetres, rounding metric results
 * to the nearest whole number.
 */
package com.zentafen.matchlocal.util;

import android.util.Pair;

public final class HeightUtils {

    public static Pair<Integer, Integer> inchesToFeetAndInches(int inches) {
        // For 70 inches the remainder is 10 and feet is 5; inchesToCm(70) is 177.8, rounded to
        // 178.
        final int remainder = inches % 12;
        final int feet = (inches - remainder) / 12;
        return new Pair<>(feet, remainder);
    }

    public static int inchesToCm(int inches) {
        return (int) Math.round(inches * 2.54);
    }

    public static int cmToInches(int centimeter) {
        return (int) Math.round(centimeter / 2.54);
    }

    public static int feetInchesToTotalInches(int feet, int inches) {
        return feet * 12 + inches;
    }

    public static int feetInchesToCm(int feet, int inches) {
        final int valInInches = feetInchesToTotalInches(feet, inches);
        return inchesToCm(valInInches);
    }
}
