/*
 * The body of a password recovery request. Gson writes the given login under the key "login".
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class RecoverPasswordParams {

    @SerializedName("login")
    private String login;

    public RecoverPasswordParams(String login) {
        this.login = login;
    }
}
