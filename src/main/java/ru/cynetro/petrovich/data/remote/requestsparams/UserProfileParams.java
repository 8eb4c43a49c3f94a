package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

/**
 * A contact person to create or change: name, email and phone.
 */
public class UserProfileParams {

    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;

    public UserProfileParams(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
