/*
 * Response wrapper that maps the JSON "user" object onto a User, which is null when absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.user.User;

public class UserData {

    @SerializedName("user")
    User user;

    public User getUser() {
        return user;
    }
}
