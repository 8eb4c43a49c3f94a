/*
 * Gson wrapper that exposes the object found under the JSON key response, or null when that key is
 * absent.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.geoposition.Response;

public class Geoposition {

    @SerializedName(value = "response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
