package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model wrapping the response-wide GeocoderResponseMetaData, whereas MetaDataProperty wraps
 * the metadata of a single result.
 */
public class MetaDataPropertyWithResponse {
    @SerializedName("GeocoderResponseMetaData")
    private GeocoderResponseMetaData geocoderResponseMetaData;

    public GeocoderResponseMetaData getGeocoderResponseMetaData() {
        return geocoderResponseMetaData;
    }
}
