package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.user.User;

/**
 * The answer to a sign-in: the session token and the signed-in user.
 */
public class Login {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
