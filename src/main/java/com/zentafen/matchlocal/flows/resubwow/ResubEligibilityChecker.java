/*
 * Decides whether the resub flow applies to the current user from user state, an A/B variant and
 * how many days have passed since the stored birth date value.
 */
package com.zentafen.matchlocal.flows.resubwow;

import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResubEligibilityChecker {
    private static final String TAG = ResubEligibilityChecker.class.getSimpleName();

    public static boolean isResubEligible() {
        String strBirthDate = CurrentUser.getUserBirthDate();

        // A null date, an active user or any variant other than 1 ends the check before parsing.
        if (strBirthDate == null || (CurrentUser.isUserActive()) ||
                AbTestManager.getResubwowVariant() != 1) {
            return false;
        }
        try {
            Date birthDate = DateUtils2.parseJsonDate(strBirthDate);
            Date currentDate = new Date();

            long diffDays = daysBetween(birthDate, currentDate);
            // Both bounds are exclusive: 15 through 1499 days pass, and 14 does not.
            if (diffDays > 14 && diffDays < 1500) {
                return true;
            }
        } catch (Exception e) {
            // unparsable date: not eligible
        }

        return false;
    }

    private static long daysBetween(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();
        // convert truncates, so 14 days and 23 hours counts as 14; a date in the future gives a
        // negative count.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    private ResubEligibilityChecker() {
    }
}
