package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

/**
 * The geocoder's data on one found object: its kind (house, street, hydro...) and address.
 */
public class GeocoderMetaData {
    @SerializedName("kind")
    private String kind;

    @SerializedName("Address")
    private Address address;

    public String getKind() {
        return kind;
    }

    public Address getAddress() {
        return address;
    }
}
