/*
 * Gson model for the city level: its name, and a Thoroughfare reached either directly or through a
 * DependentLocality. Callers may need to look in both places.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class Locality {
    @SerializedName("DependentLocality")
    private DependentLocality dependentLocality;

    @SerializedName("LocalityName")
    private String localityName;

    @SerializedName("Thoroughfare")
    private Thoroughfare thoroughfare;

    public DependentLocality getDependentLocality() {
        return dependentLocality;
    }

    public String getLocalityName() {
        return localityName;
    }

    public Thoroughfare getThoroughfare() {
        return thoroughfare;
    }
}
