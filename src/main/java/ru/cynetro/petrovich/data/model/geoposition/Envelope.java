package ru.cynetro.petrovich.data.model.geoposition;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Envelope {
    @SerializedName("lowerCorner")
    private String lowerCorner;

    @SerializedName("upperCorner")
    private String upperCorner;

    private LatLng stringToLatLng(String str) {
        // The string is split at the first space: "37.6 55.7" gives longitude 37.6, latitude 55.7.
        // The second part keeps its leading space, which parseDouble trims.
        double longitude = Double.parseDouble(str.substring(0, str.indexOf(' ')));
        double latitude = Double.parseDouble(str.substring(str.indexOf(' ')));
        return new LatLng(latitude, longitude);
    }

    /**
     * Parses on every call. A null corner throws NullPointerException, and a corner with no space
     * throws StringIndexOutOfBoundsException.
     */
    public LatLng getLowerCorner() {
        return stringToLatLng(lowerCorner);
    }

    public LatLng getUpperCorner() {
        return stringToLatLng(upperCorner);
    }
}
