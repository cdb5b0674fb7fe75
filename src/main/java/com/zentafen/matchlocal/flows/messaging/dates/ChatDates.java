/*
 * Converts server timestamps in the yyyy-MM-dd'T'HH:mm:ss'Z' form into display strings, and
 * produces current timestamps. Each formatter parses the input, adds the device zone's current
 * offset and renders the result. Any parse or format failure is swallowed and returns null.
 * formatShortDate parses formatLongDate's output, so their patterns must stay matched.
 */
package com.zentafen.matchlocal.flows.messaging.dates;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChatDates {

    /**
     * Local-time timestamp with milliseconds and no zone suffix; unlike utcNow it uses the device
     * zone.
     */
    public static String currentTimestamp() {
        String date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        } catch (Exception e) {
            // ignore
        }
        return date;
    }

    public static String formatLongDate(String input) {
        String result = null;
        try {

            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).parse(input);

            Date now = Calendar.getInstance().getTime();
            long timeInGmt = date.getTime();
            // The offset is taken for the current moment, not the message's time. Example: with a
            // device currently at UTC+2, an input of 10:00 is shifted by two hours and displays as
            // 12:00.
            long timeout = timeInGmt + TimeZone.getDefault().getOffset(now.getTime());
            Date realConvertedTime = new Date(timeout);

            DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            result = dateFormat.format(realConvertedTime);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String formatTimeOfDay(String input) {
        String result = null;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).parse(input);

            Date now = Calendar.getInstance().getTime();
            long timeInGmt = date.getTime();
            long timeout = timeInGmt + TimeZone.getDefault().getOffset(now.getTime());
            Date realConvertedTime = new Date(timeout);

            // hh is the 12-hour clock, so a converted 14:05 prints as 02:05 PM in an English
            // locale.
            DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            result = dateFormat.format(realConvertedTime);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static final String formatShortDate(String input) {
        String result = null;
        try {
            // formatLongDate writes month names in the default locale, so parse them back the same way
            SimpleDateFormat fmt = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            SimpleDateFormat fmtOut = new SimpleDateFormat("MM/dd/yyyy");
            // If formatLongDate returned null, parse throws, the exception is caught, and this
            // also returns null.
            Date date = fmt.parse(formatLongDate(input));
            result = fmtOut.format(date);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String formatRelative(String input) {
        String result = null;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).parse(input);

            Date now = Calendar.getInstance().getTime();
            long timeInGmt = date.getTime();
            long timeout = timeInGmt + TimeZone.getDefault().getOffset(now.getTime());
            Date realConvertedTime = new Date(timeout);

            // The span is measured against the current time, giving text such as "5 minutes ago".
            result = DateUtils.getRelativeTimeSpanString(realConvertedTime.getTime()).toString();
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static String utcNow() {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        // Setting the GMT zone gives a true UTC time in the same pattern the parsers accept, so
        // this output can be fed back to them.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(now);
    }
}
