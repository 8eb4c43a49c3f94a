/*
 * Gson model for a position stored as one space-separated string and turned into a new LatLng on
 * each call to getPos.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Point {
    @SerializedName("pos")
    private String pos;

    // "pos" holds "longitude latitude"
    private LatLng stringToLatLng(String str) {
        // For "37.6 55.7", latitude is 55.7 from after the space and longitude is 37.6 from before
        // it. LatLng takes latitude first.
        double latitude = Double.parseDouble(str.substring(str.indexOf(' ') + 1));
        double longitude = Double.parseDouble(str.substring(0, str.indexOf(' ')));
        return new LatLng(latitude, longitude);
    }

    public LatLng getPos() {
        return stringToLatLng(pos);
    }
}
