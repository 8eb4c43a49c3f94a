/*
 * Gson model wrapping the Envelope that gives a result's bounding-box corners.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class BoundedBy {
    @SerializedName("Envelope")
    private Envelope envelope;

    public Envelope getEnvelope() {
        return envelope;
    }
}
