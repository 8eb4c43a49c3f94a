/*
 * Holds an immutable latitude and longitude in degrees, which MapWrapper converts to and from the
 * engine's points for taps, camera targets and markers.
 */
package ru.cynetro.petrovich.mobileservices.map.wrappers;

/** A point of the map layer, in degrees. */
public class LatLng2 {

    private final double latitude;
    private final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
