/*
 * Gson model wrapping the Country object found under the JSON key "Country".
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class AddressDetails {
    @SerializedName("Country")
    private Country country;

    public Country getCountry() {
        return country;
    }
}
