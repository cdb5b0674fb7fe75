/*
 * Request event that turns a millisecond timestamp into the since-date parameters of an
 * interaction counts query.
 */
package com.zentafen.matchlocal.events;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class InteractionsCountRequestEvent extends RequestEvent<InteractionsCountResponseEvent> {

    private final long timestamp2;

    public InteractionsCountRequestEvent(long timestamp) {
        this.timestamp2 = timestamp;
    }

    /**
     * Builds a new map on each call. The same formatted date goes under all four keys, so every
     * count is measured from one moment.
     */
    public Map<String, String> getParams() {
        String timestampString = formatSinceDate();

        Map<String, String> interactionParams = new HashMap<>();
        interactionParams.put("favoritessincedate", timestampString);
        interactionParams.put("winkssincedate", timestampString);
        interactionParams.put("photolikessincedate", timestampString);
        interactionParams.put("profileviewssincedate", timestampString);
        return interactionParams;
    }

    @SuppressLint("SimpleDateFormat")
    private String formatSinceDate() {
        SimpleDateFormat utcFormat = new SimpleDateFormat("M/dd/yyyy h:mm:ss aa");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(new Date(timestamp2));
    }
}
