package ru.cynetro.petrovich.data.model;

import com.google.gson.u.c_2;

import ru.cynetro.petrovich.data.model.geoposition.Response;

/**
 * Wrapper whose only content is a Response stored under "response".
 */
public class Geoposition {

    @c_2(value = "response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
