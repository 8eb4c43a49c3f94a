/*
 * Gson model for a sub-region: its name and the Locality it contains, which is a second path
 * besides AdministrativeArea.getLocality.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class SubAdministrativeArea {
    @SerializedName("Locality")
    private Locality locality;

    @SerializedName("SubAdministrativeAreaName")
    private String subAdministrativeAreaName;

    public Locality getLocality() {
        return locality;
    }

    public String getSubAdministrativeAreaName() {
        return subAdministrativeAreaName;
    }
}
