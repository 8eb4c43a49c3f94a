/*
 * Distance helper: Location.distanceBetween writes its result into an array, whose first element
 * holds the distance in metres.
 */
package ru.cynetro.petrovich.util;

import android.location.Location;

public final class GeoUtils {

    private GeoUtils() {
    }

    /** The distance in metres between two points. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }
}
