/*
 * Gson model for the region level of a geocoded address, holding the region name and two routes
 * down to a Locality: directly, or through a SubAdministrativeArea. Fields absent from the JSON
 * stay null, so callers should check both routes.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class AdministrativeArea {
    @SerializedName("AdministrativeAreaName")
    private String administrativeAreaName;

    @SerializedName("Locality")
    private Locality locality;

    @SerializedName("SubAdministrativeArea")
    private SubAdministrativeArea subAdministrativeArea;

    public String getAdministrativeAreaName() {
        return administrativeAreaName;
    }

    public Locality getLocality() {
        return locality;
    }

    public SubAdministrativeArea getSubAdministrativeArea() {
        return subAdministrativeArea;
    }
}
