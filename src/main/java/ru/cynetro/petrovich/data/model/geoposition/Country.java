/*
 * Gson model for the country level of a geocoded address: its full address line, name, name code
 * and the AdministrativeArea below it. Each field stays null when its capitalized JSON key is
 * missing.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class Country {
    @SerializedName("AddressLine")
    private String addressLine;

    @SerializedName("AdministrativeArea")
    private AdministrativeArea administrativeArea;

    @SerializedName("CountryName")
    private String countryName;

    @SerializedName("CountryNameCode")
    private String countryNameCode;

    public String getAddressLine() {
        return addressLine;
    }

    public AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameCode() {
        return countryNameCode;
    }
}
