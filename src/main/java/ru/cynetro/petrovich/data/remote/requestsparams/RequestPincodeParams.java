/*
 * Wraps a phone number that Gson writes under the phone key.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class RequestPincodeParams {
    @SerializedName("phone")
    String phone;

    public RequestPincodeParams(String phone) {
        this.phone = phone;
    }
}
