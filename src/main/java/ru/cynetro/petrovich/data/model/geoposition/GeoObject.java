/*
 * Holds one geocoder result as parsed by Gson: name and description text, a bounding box, address
 * metadata and a Point position.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class GeoObject {
    @SerializedName("boundedBy")
    private BoundedBy boundedBy;

    @SerializedName("description")
    private String description;

    @SerializedName("metaDataProperty")
    private MetaDataProperty metaDataProperty;

    @SerializedName("name")
    private String name;

    /**
     * This key is capitalized while the others in this class are lowercase, so each annotation
     * must match the JSON exactly.
     */
    @SerializedName("Point")
    private Point point;

    public BoundedBy getBoundedBy() {
        return boundedBy;
    }

    public String getDescription() {
        return description;
    }

    public MetaDataProperty getMetaDataProperty() {
        return metaDataProperty;
    }

    public String getName() {
        return name;
    }

    public Point getPoint() {
        return point;
    }

}
