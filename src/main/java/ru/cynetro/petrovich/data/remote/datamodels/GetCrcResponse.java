package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

/**
 * The chat's signature of the user's data, kept in the preferences.
 */
public class GetCrcResponse {

    @SerializedName("crc")
    private String crc;

    public String getCrc() {
        return crc;
    }
}
