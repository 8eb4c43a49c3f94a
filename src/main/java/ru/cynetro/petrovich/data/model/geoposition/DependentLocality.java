/*
 * Gson model for a district inside a Locality: its name and the Thoroughfare within it, each null
 * if absent from the JSON.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class DependentLocality {
    @SerializedName("DependentLocalityName")
    private String dependentLocalityName;

    @SerializedName("Thoroughfare")
    private Thoroughfare thoroughfare;

    public String getDependentLocalityName() {
        return dependentLocalityName;
    }

    public Thoroughfare getThoroughfare() {
        return thoroughfare;
    }
}
