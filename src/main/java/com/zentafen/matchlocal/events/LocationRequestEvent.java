/*
 * Request event that holds a Location given to the constructor and read back through getLocation,
 * typed to a LocationResponseEvent reply.
 */
package com.zentafen.matchlocal.events;

import android.location.Location;

/**
 * Carries a location to send
 */

public class LocationRequestEvent extends RequestEvent<LocationResponseEvent> {

    private Location location;

    public LocationRequestEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
