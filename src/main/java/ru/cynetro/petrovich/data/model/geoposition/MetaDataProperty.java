/*
 * Gson model wrapping one result's GeocoderMetaData object, found under the key
 * "GeocoderMetaData".
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class MetaDataProperty {
    @SerializedName("GeocoderMetaData")
    private GeocoderMetaData geocoderMetaData;

    public GeocoderMetaData getGeocoderMetaData() {
        return geocoderMetaData;
    }
}
