/*
 * Turns a latitude/longitude pair into a short place name for a TextView in the background, and
 * caches the result per key. resolveAddress either writes a cached name at once or starts an
 * AddressLookupTask and records that task as the view's tag. When the task finishes on the main
 * thread, it caches its name and writes the view only if the tag still points at that task, so a
 * recycled row never shows another row's place. The Context field is shared by all tasks and is
 * replaced on every resolveAddress call.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.TextView;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AddressResolver {

    private static final String TAG = AddressResolver.class.getSimpleName();

    /**
     * Maps a lookup key to its resolved name. Entries are never removed, and every read and write
     * locks the map itself.
     */
    private final HashMap<String, String> addressCache = new LinkedHashMap<>();
    private Context context;
    /**
     * One background geocoding job tied to one key and one TextView. The view is held weakly so a
     * pending job does not keep a discarded row alive.
     */
    private class AddressLookupTask extends AsyncTask<Void, Void, String> {

        double[] coordinates;
        private final WeakReference<TextView> viewRef;
        private String location;

        public AddressLookupTask(String inLocation, double[] inCoors, TextView textView) {
            coordinates = inCoors;
            viewRef = new WeakReference<>(textView);
            location = inLocation;
        }

        @Override
        protected String doInBackground(final Void... params) {
            return geocode(params);
        }

        protected String geocode(Void... params) {

            List<Address> addresses;
            String coorToAddress = "";
            try {
                Geocoder geocoder = new Geocoder(context, FeatureToggle.getLocale());
                // Asks for at most one match, using the context last set by resolveAddress and the
                // locale from FeatureToggle.
                addresses = geocoder.getFromLocation(coordinates[0], coordinates[1],
                        1);

                StringBuilder sb = new StringBuilder();
                if (Geocoder.isPresent() && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    
                    // prefer the street name, fall back to the sub-locality
                    if(address.getThoroughfare()!= null) {
                        sb.append(address.getThoroughfare());
                        AppLogger.debug(TAG,"address.getThoroughfare()"+ address.getThoroughfare());
                    } else if(address.getSubLocality() != null) {
                        sb.append(address.getSubLocality());
                        AppLogger.debug(TAG, "address.getThoroughfare() was null so displaying SubLocality" + address.getSubLocality());
                    }
                    // With neither a thoroughfare nor a sub-locality, the name stays empty.
                    coorToAddress = sb.toString();
                }
            } catch (IOException e) {
                // On an IOException the name stays empty and is returned like a normal result.
                e.printStackTrace();
            }

            return coorToAddress;
        }

        @Override
        protected void onPostExecute(final String s) {
            deliverResult(s);
        }

        protected void deliverResult(final String locationName) {
            super.onPostExecute(locationName);
            String localName = locationName;
            // A cancelled task passes null on, and cacheAddress skips null.
            if (isCancelled()) {
                localName = null;
            }

            cacheAddress(location, localName);

            if (viewRef != null) {
                final TextView textView = viewRef.get();
                // Comparing against the view's current tag filters out a view that was rebound to
                // a newer task. A view that was already collected gives a null task, so its text
                // is left alone.
                final AddressLookupTask task = getLookupTask(textView);
                if (this == task) {
                    String value = context.getResources()
                            .getString(R.string.mc_near_address, localName);
                    textView.setText(MissedConnectionListAdapter.highlightMatch(value, localName));
                }
            }
        }
    }

    /**
     * Callers in this package pass the user id as location, so both the cache and the duplicate
     * check are keyed by user.
     */
    public void resolveAddress(String location, double[] coors, TextView textView) {

        context = textView.getContext();
        String cachedAddress = getCachedAddress(location);

        if (cachedAddress == null) {
            startLookup(location, coors, textView);
        } else {
            // Even on a cache hit, a pending task for a different key on this view is cancelled so
            // it cannot overwrite the text set next. The returned flag is not needed here.
            prepareLookup(location, textView);

            String matchLocation = context.getResources()
                    .getString(R.string.mc_near_address, cachedAddress);
            textView.setText(MissedConnectionListAdapter.highlightMatch(matchLocation, cachedAddress));
        }
    }

    private void startLookup(String location, double[] coors, TextView textView) {
        // A null key clears the text and starts nothing.
        if (location == null) {
            textView.setText("");
        } else if (prepareLookup(location, textView)) {
            AddressLookupTask task = new AddressLookupTask(location, coors, textView);
            // The tag must be set before execute so that deliverResult can recognise this task as
            // the view's current one.
            textView.setTag(task);
            task.execute();
        }
    }

    /**
     * Returns false when the view already has a task for the same key, so binding the same row
     * again does not start a second lookup. A task for another key is cancelled and true is
     * returned. Example: if the tag holds a task for "u1", a call with "u1" gives false, while a
     * call with "u2" cancels that task and gives true.
     */
    private boolean prepareLookup(String location, TextView textView) {
        boolean doLookup = true;
        AddressLookupTask task = getLookupTask(textView);

        if (task != null) {
            if (task.location != null && task.location.equals(location)) {
                doLookup = false;
            } else {
                task.cancel(true);
            }
        }

        return doLookup;
    }

    private AddressLookupTask getLookupTask(TextView textView) {

        if (textView != null) {
            final Object tag = textView.getTag();
            if(tag != null){
                // Assumes the view's tag is only ever an AddressLookupTask or null; any other tag
                // object would throw ClassCastException here.
                return (AddressLookupTask) tag;
            }
        }
        return null;
    }

    private void cacheAddress(String callId, String address) {

        // Null names are not stored, so a cancelled lookup leaves the key uncached and a later
        // bind looks it up again. An empty name is non-null and is stored.
        if (address != null) {
            synchronized (addressCache) {
                addressCache.put(callId, address);
            }
        }
    }

    private String getCachedAddress(String callId) {

        synchronized (addressCache) {
            return addressCache.get(callId);
        }
    }

}
