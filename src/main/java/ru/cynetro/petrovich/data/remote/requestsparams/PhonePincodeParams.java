/*
 * Pairs a phone number with a pincode, both set only by the constructor and written by Gson under
 * the phone and pincode keys.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class PhonePincodeParams {
    @SerializedName("phone")
    String phone;

    @SerializedName("pincode")
    String pincode;

    public PhonePincodeParams(String phone, String pincode) {
        this.phone = phone;
        this.pincode = pincode;
    }
}
