/*
 * Formats and parses date strings: a localized day-month label, ISO-8601 UTC timestamps with or
 * without millis, and a "/Date(millis±hhmm)/" value. The ISO and UTC helpers share static
 * SimpleDateFormat instances, which keep state while working, so the methods using them are
 * synchronized on the class and set the zone to UTC before each use. None of the methods throws on
 * bad input: each falls back to "---", null or the current time.
 */
package com.zentafen.android.networklib.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
	/**
	 * No locale is passed, so the device default applies; the quoted 'Z' is only a literal, and
	 * the UTC zone set in parseUtcDate supplies the offset.
	 */
	private final static DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
	final static DateFormat utcFormatDot = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.'Z'");
	private static final String logTag = DateUtils2.class.getSimpleName();

	public static String formatDayMonth(Date date){
		String ret = "---";
		try {
			Locale locale = new Locale("pt", "BR");
			// With the site checks as shown, only FEMME's code equals 176, so this takes the
			// regional branch with the pt-BR locale and puts the day before the month.
			java.text.DateFormat dateFormat = FeatureToggle.isAnyRegionalSite()? 
					new SimpleDateFormat("d/LLL", FeatureToggle.isAnyLatamSite()? Locale.getDefault() : locale) : new SimpleDateFormat("LLL d", Locale.US);
			dateFormat.setTimeZone(TimeZone.getDefault());
			ret = dateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * The locale for both ISO formats is chosen once, when the class loads.
	 */
	private static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
			(FeatureToggle.isAnyRegionalSite())? new Locale("pt", "BR") : Locale.US);

	private static final SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
			(FeatureToggle.isAnyRegionalSite())? new Locale("pt", "BR") : Locale.US);
	
	
	public static synchronized String formatIsoDate(Date date){
		String ret = "---";
		try {
			isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			ret = isoFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static synchronized Date parseIsoDate(String date){
		isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date ret = null;
		try {
			// On failure this returns null; "2014-02-13T07:24:39.457Z" fails here because '.'
			// meets the literal 'Z', so that form needs parseIsoDateMillis or parseUtcDate.
			ret = isoFormat.parse(date);
		} catch (Exception e) {
			e.getMessage();
		}
		return ret;
	}

	public static synchronized Date parseIsoDateMillis(String date){
		isoMillisFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date ret = null;
		try {
			ret = isoMillisFormat.parse(date);
		} catch (Exception e) {
			e.getMessage();
		}
		Log.v(logTag, "orgDate=" + date + ", retDate=" + ret);
		return ret;
	}

	public static String addMillisToDate(String orgDateString, long additionMillis){
		String retDateString = orgDateString;
		try {
			Calendar cal = Calendar.getInstance();
			// If the input cannot be parsed, parseIsoDate returns null and setTime throws, so the
			// catch returns the original string; "2014-02-13T07:24:39Z" plus 60000 gives
			// "2014-02-13T07:25:39Z".
			cal.setTime(DateUtils2.parseIsoDate(orgDateString));
			cal.setTimeInMillis(cal.getTimeInMillis() + additionMillis);
			retDateString = DateUtils2.formatIsoDate(cal.getTime());
		} catch (Exception e) {
			Log.e(logTag, "addMillisToDateString failed: " + e.getMessage());
		}
		return retDateString;
	}

   public static synchronized Date parseUtcDate(String utcDate) {
      Date date = null;

      if (utcDate != null && utcDate.length() >= 1) {
         try {
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(utcDate);
         } catch (ParseException e) {
            // try to parse e.g. format like '2014-02-13T07:24:39.457Z':
            // remove millis since they are not part of the utcFormat
            int millisStart = utcDate.indexOf('.');
            if (millisStart > 0) {
               int millisEnd = utcDate.indexOf('Z');
               if (millisEnd > 0 && millisEnd > millisStart) {
                  // For "2014-02-13T07:24:39.457Z", '.' is at 19 and 'Z' at 23, which leaves
                  // "2014-02-13T07:24:39Z"; if there is no '.' before a 'Z', date stays null and
                  // becomes the current time.
                  String noMillisDate = utcDate.substring(0, millisStart) + utcDate.substring(millisEnd);
                  try {
                     date = utcFormat.parse(noMillisDate);
                  } catch (ParseException e1) {
                     Log.e(logTag, "Couldn't parse utcDate: '" + noMillisDate + "'");
                     e1.printStackTrace();
                     date = null;
                  }
               }
            }
         }
         if (date == null) {
            // use NOW as fallback value
            date = new Date();
         }
      } else {
         // use NOW as fallback value
         date = new Date();
      }
      return date;
   }

   public static Date parseJsonDate(String inString) {
      Date retDate;
      try {
         int start = inString.indexOf("(");
         int minutesIdx = inString.lastIndexOf("-");
         if (minutesIdx == -1) {
            minutesIdx = inString.lastIndexOf("+");
         }
         // For "/Date(1392276279457-0600)/", start is 5 and minutesIdx is 19, so millis is
         // "1392276279457" and gmtOffset is "-0600", which becomes "GMT-06:00".
         int end = minutesIdx + 5;
         String millis = inString.substring(start + 1, minutesIdx);
         String gmtOffset = inString.substring(minutesIdx, end);
         //gmtOffset looks like "-0600" or "+0100"
         String gmtOffsetWithColon = "GMT" + gmtOffset.substring(0, 3) + ":" + gmtOffset.substring(3, gmtOffset.length());
         TimeZone tz = TimeZone.getTimeZone(gmtOffsetWithColon);
         long dateMilli = Long.parseLong(millis);
         long offset = tz.getRawOffset();
         // That zone's raw offset is -21600000, so subtracting it adds six hours; with no sign,
         // minutesIdx stays -1, substring throws and the current time is returned.
         retDate = new Date(dateMilli - offset);
      } catch (Exception ex) {
         retDate = new Date();
         Log.e(logTag, ex.getMessage());
      }
      return retDate;
   }
}
