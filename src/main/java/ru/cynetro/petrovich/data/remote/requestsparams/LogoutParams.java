/*
 * Holds a device id that Gson writes under the lowercase deviceid key.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class LogoutParams {
    @SerializedName("deviceid")
    private String deviceId;

    public LogoutParams(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
