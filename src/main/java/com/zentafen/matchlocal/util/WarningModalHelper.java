/*
 * Decides whether the Femme warning dialog is due and shows it by reflection. warningShown is read
 * from AppPreferences once, when the class loads, and is then updated together with the stored
 * preference. shouldShowWarning returns true only while FeatureToggle.isFemme() is true and
 * showWarningModal has not yet found the dialog class.
 */
package com.zentafen.matchlocal.util;

import android.app.Dialog;
import android.content.Context;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.membership.AppPreferences;

import java.lang.reflect.Constructor;

/**
 * Shows the warning modal once, loading its class by name when it is available.
 */

public class WarningModalHelper {

    private static boolean warningShown = AppPreferences.isFemmeWarningShown();

    public static boolean shouldShowWarning() {
        if(FeatureToggle.isFemme() && !warningShown) {
            return true;
        }
        return false;
    }

    /**
     * Any failure, including a missing class, yields null instead of an exception.
     */
    public static Class loadClassByName(String className) {
        Class clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            clazz = null;
        }
        return clazz;
    }

    public static void showWarningModal(Context context) {
        Class warningModal = loadClassByName("com.zentafen.modal.FemmeWarningModal");
        // If the class cannot be loaded, the flag stays unset, so shouldShowWarning keeps
        // returning true.
        if (warningModal == null) {
            return;
        }
        try {
            Constructor contruct = warningModal.getConstructor(Context.class);
            ((Dialog) contruct.newInstance(context)).show();
        } catch (Exception E) {}
        // Runs after the try block whatever its outcome, so the warning counts as shown as soon as
        // the class was found.
        AppPreferences.setFemmeWarningShown(true);
        warningShown = true;
    }
}
