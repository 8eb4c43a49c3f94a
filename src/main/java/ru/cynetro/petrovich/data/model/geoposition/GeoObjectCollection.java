/*
 * Gson model for the list of geocoder results, each wrapped in an Item, together with the
 * response-wide metadata.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeoObjectCollection {
    @SerializedName("metaDataProperty")
    private MetaDataPropertyWithResponse metaDataProperty;

    @SerializedName("featureMember")
    private List<Item> featureMember;

    {
        // The initializer runs before Gson fills fields, so when the JSON has no featureMember key
        // getFeatureMember returns an empty list rather than null.
        featureMember = new ArrayList<>();
    }

    public List<Item> getFeatureMember() {
        return featureMember;
    }

    public MetaDataPropertyWithResponse getMetaDataPropertyWithResponse() {
        return metaDataProperty;
    }
}
