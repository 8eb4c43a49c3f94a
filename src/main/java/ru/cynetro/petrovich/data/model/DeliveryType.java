/*
 * A delivery option that Gson reads from the JSON keys "id" and "title". Nothing else sets the
 * fields, so either may be null.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A way of delivery the calculator offers.
 */
public class DeliveryType {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
