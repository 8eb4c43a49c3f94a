/*
 * Pairs a delivery method's id and title with its list of TrackType values.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveryMethod {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title;
    /**
     * The class has no no-argument constructor, so Gson builds instances without running this
     * initializer; a missing trackTypes key therefore leaves the list null.
     */
    @SerializedName(value = "trackTypes")
    private List<TrackType> trackTypes = new ArrayList<>();

    public DeliveryMethod(String id, String title, List<TrackType> trackTypes) {
        this.id = id;
        this.title = title;
        this.trackTypes = trackTypes;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<TrackType> getTrackTypes() {
        return trackTypes;
    }
}
