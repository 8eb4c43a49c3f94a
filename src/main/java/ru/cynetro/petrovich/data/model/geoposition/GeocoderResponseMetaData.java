/*
 * Gson model for the response summary: the request text, the found and results counts, and a
 * suggest string. The counts are ints, so they read 0 when their keys are missing.
 */
package ru.cynetro.petrovich.data.model.geoposition;

import com.google.gson.annotations.SerializedName;

public class GeocoderResponseMetaData {
    @SerializedName("found")
    private int found;

    @SerializedName("request")
    private String request;

    @SerializedName("results")
    private int results;

    @SerializedName("suggest")
    private String suggest;

    public int getFound() {
        return found;
    }

    public String getRequest() {
        return request;
    }

    public int getResults() {
        return results;
    }

    public String getSuggest() {
        return suggest;
    }
}
