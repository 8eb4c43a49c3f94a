/*
 * Gson target holding a token string and a float delay, both also settable by hand; the class
 * places no range on the delay.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

public class GeocoderData {

    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "delay")
    private float delay;

    public float getDelay() {
        return delay;
    }

    public String getToken() {
        return token;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
