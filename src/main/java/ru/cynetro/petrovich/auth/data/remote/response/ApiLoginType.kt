/*
 * Gson maps the JSON strings phone, login and email onto these constants when parsing.
 */
package ru.cynetro.petrovich.auth.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiLoginType {
    @SerializedName("phone")
    PHONE,

    @SerializedName("login")
    LOGIN,

    @SerializedName("email")
    EMAIL;

}
