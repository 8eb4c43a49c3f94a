package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of truck a delivery method offers, with its picture.
 */
public class TrackType {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
