/*
 * Static helpers that load an image into a view, build a static map image URL centred on given
 * coordinates, check whether a UTC timestamp string falls within the last 24 hours, and store or
 * compare the day of year kept in preferences for missed-connection display.
 */
package com.zentafen.matchlocal.util;

import android.widget.ImageView;

import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateMapUtils {

    /**
     * Load image, fitted and center-cropped into the view.
     * @param imageView Place to load image.
     * @param url the url string.
     */
    public static void loadImage(ImageView imageView, String url) {
        // A null url loads nothing and leaves whatever the view already shows.
        if (url != null) {
            Picasso.with(imageView.getContext()).load(url).fit().centerCrop().into(imageView);
        }
    }

    public static String buildMapUrlForCoords(Double latitude, Double longitude, String mapSize) {
        String mapUrl;
        // If either coordinate is null the map falls back to 0,0; the int 0 widens to 0.0, so the
        // centre becomes "0.0,0.0".
        if(latitude != null && longitude != null) {
            // have coordinates, so build map using them
            mapUrl = buildStaticMapUrl(latitude, longitude, mapSize);
        } else {
            // build map centered at 0,0
            mapUrl = buildStaticMapUrl(0, 0, mapSize);
        }

        return mapUrl;
    }

    public static boolean isWithinLastDay(String timestampText) {
        boolean isWithinLastDay = false;
        if (timestampText != null) {
            // The pattern expects a literal Z suffix and is read as UTC; any other shape, such as
            // a numeric offset, throws ParseException and the method returns false, as it also
            // does for null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date timestamp;
            try {
                timestamp = simpleDateFormat.parse(timestampText);
                Calendar now = Calendar.getInstance();
                long currentTime = now.getTimeInMillis();
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an int; any timestamp
                // strictly after now minus that counts, including one in the future.
                long yesterday = currentTime - (1000 * 60 * 60 * 24);
                if (timestamp.getTime() > yesterday) {
                    isWithinLastDay = true;
                }
            } catch (ParseException e) {
                // cant parse date, skip
            }

        }
        return isWithinLastDay;
    }

    private static String buildStaticMapUrl(double latitude, double longitude, String wxh) {

        // Doubles concatenate in Java's default form, so 12.5 and -3.0 give "12.5,-3.0"; wxh goes
        // in unchanged as the size parameter, and the zoom is fixed at 15.
        String location = latitude + "," + longitude;
        String zoomLevel = "15";

        String mapUrl = "http://maps.google.com/maps/api/staticmap?center=" + location +
                "&zoom=" + zoomLevel +
                "&size=" + wxh +
                "&sensor=false";

        AppLogger.warn("GeoCoder", "GOOGLE MAPS URL", mapUrl);

        return mapUrl;
    }

    public static boolean isToday() {

        long currentTime = System.currentTimeMillis();
        Date currentDate = new Date(currentTime);
        Calendar now = Calendar.getInstance();
        now.setTime(currentDate);

        // Only the day-of-year number written by markToday is compared, in the device's default
        // time zone.
        return (now.get(Calendar.DAY_OF_YEAR) == AppPreferences.getMissedConnectionDisplayDay());
    }

    // set the day to today
    public static void markToday() {

        long currentTime = System.currentTimeMillis();
        Date currentDate = new Date(currentTime);
        Calendar now = Calendar.getInstance();
        now.setTime(currentDate);
        AppPreferences.setMissedConnectionDisplayDay(now.get(Calendar.DAY_OF_YEAR));

    }


}
