/*
 * Gson model for a street: its name and the Premise on it, the deepest level of the address chain.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class Thoroughfare {
    @SerializedName("Premise")
    private Premise premise;

    @SerializedName("ThoroughfareName")
    private String thoroughfareName;

    public Premise getPremise() {
        return premise;
    }

    public String getThoroughfareName() {
        return thoroughfareName;
    }
}
