/*
 * Gson maps the JSON strings "fiz" and "ur" to these constants, and each constant keeps the same
 * string in value.
 */
package ru.cynetro.petrovich.data.model.user

import com.google.gson.annotations.SerializedName

enum class UserType(val value: String) {
    @SerializedName("fiz")
    FIZ("fiz"),
    @SerializedName("ur")
    UR("ur")
}
