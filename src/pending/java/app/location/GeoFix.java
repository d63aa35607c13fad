/*
 * Immutable record of one position fix: time, latitude, longitude, integer accuracy, plus provider
 * and extras objects.
 */
package app.location;

import F8.w_2;

import app.location.a_2;

public final class GeoFix
{
    public final int accuracy;
    public final a_2 extras;
    public final double latitude;
    public final double longitude;
    public final w_2 provider;
    public final long timestamp;
    
    /**
     * Parameter order differs from field order: timestamp and provider come first, accuracy last.
     */
    public GeoFix(final long timestamp, final w_2 provider, final a_2 extras, final double latitude, final double longitude, final int accuracy) {
        this.timestamp = timestamp;
        this.provider = provider;
        this.extras = extras;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
