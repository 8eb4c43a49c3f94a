/*
 * Gson model for the building level of an address: a premise name and a premise number, with the
 * number kept as a string.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class Premise {
    @SerializedName("PremiseName")
    private String premiseName;

    @SerializedName("PremiseNumber")
    private String premiseNumber;

    public String getPremiseName() {
        return premiseName;
    }

    public String getPremiseNumber() {
        return premiseNumber;
    }
}
