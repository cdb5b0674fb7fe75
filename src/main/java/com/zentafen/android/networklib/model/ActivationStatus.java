/*
 * Describes one activation as Gson parses it: an id, three date strings and boolean state flags,
 * all exposed through read-only getters. Dates stay as strings until isEndingWithinDay turns the
 * end date into a Date through DateUtils2. That Date goes to isWithinOneDay, which compares it
 * with the current clock.
 */
package com.zentafen.android.networklib.model;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.networklib.util.DateUtils2;

import java.util.Date;

public class ActivationStatus {

    @SerializedName("id")
    private String id;

    @SerializedName("isFree")
    private boolean free;

    @SerializedName("expirationDate")
    private String expirationDate;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("isRunning")
    private boolean running;

    @SerializedName("hasRun")
    private boolean hasRun;

    @SerializedName("isVisible")
    private boolean visible;

    @SerializedName("isPurchasable")
    private boolean purchasable;


    // True when the date lies within one day of now, in either direction.
    public static boolean isWithinOneDay(Date date) {
        // The date is compared with now in absolute terms. A date 12 hours ahead or behind gives a
        // difference of 43,200,000 ms, which is within 86,400,000, so the result is true. At 25
        // hours the result is false, and a null date or a difference of exactly 0 also gives
        // false.
        boolean isOneDay = false;

        final Date receivedDate = date;
        final Date currentDate = new Date();

        long messageDateMillis = 0;
        long currentDateMillis = 0;

        if (null != receivedDate) {
            messageDateMillis = receivedDate.getTime();
            currentDateMillis = currentDate.getTime();

            long diffInMillisec = currentDateMillis - messageDateMillis;
            // For a future date the subtraction is reversed, so the difference is never negative.
            if (messageDateMillis > currentDateMillis) {
                diffInMillisec = messageDateMillis - currentDateMillis;
            }

            // 24 hours in milliseconds, which is 86,400,000; this fits in int arithmetic before it
            // widens to long.
            final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
            if (diffInMillisec > 0 && diffInMillisec <= ONE_DAY_MILLIS) {
                isOneDay = true;
            }
        }
        return isOneDay;
    }

    public String getId() {
        return id;
    }

    public boolean isFree() {
        return free;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDateString() {
        return endDate;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean hasRun() {
        return hasRun;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    /**
     * The result depends on the wall clock at call time, so repeated calls on the same object can
     * give different answers as time passes.
     */
    public boolean isEndingWithinDay(){
        return isWithinOneDay(DateUtils2.parseIsoDateMillis(getEndDateString()));
    }

    private static final String TAG = ActivationStatus.class.getSimpleName();

    /**
     * Prints the free flag, the three date strings and the two run flags; the id, visibility and
     * purchasability are left out.
     */
    @Override
    public String toString() {
        StringBuffer output = new StringBuffer();

        output.append("-=-=-=-=-=-=--=-=--=-=-=-=-=-=--");
        output.append("\n   mIsFree=" + isFree());
        output.append("\n   mExpirationDate=" + getExpirationDate());
        output.append("\n   mStartDate=" + getStartDate());
        output.append("\n   mEndDate=" + getEndDateString());
        output.append("\n   mIsRunning=" + isRunning());
        output.append("\n   mHasRun=" + hasRun());
        output.append("\n");

        return output.toString();
    }
}
