/*
 * Response wrapper that maps the JSON "profile" object onto a single UserProfile, which is null
 * when that key is absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import ru.cynetro.petrovich.data.model.UserProfile;

public class UserProfileData {

    @SerializedName("profile")
    private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }
}
