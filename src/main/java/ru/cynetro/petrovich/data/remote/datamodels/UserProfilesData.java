/*
 * Response wrapper that maps the JSON "list" array to user profiles. getUserProfiles returns the
 * companies field, which starts as an empty list of UserProfile entries.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.UserProfile;

public class UserProfilesData {

    @SerializedName("list")
    private List<UserProfile> companies = new ArrayList<>();

    public List<UserProfile> getUserProfiles() {
        return companies;
    }
}
