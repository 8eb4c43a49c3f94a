/*
 * Gson reads an author's type, "consumer" or "user", into these values.
 */
package ru.cynetro.petrovich.widgets.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiAuthorType {
    @SerializedName("consumer")
    CONSUMER,

    @SerializedName("user")
    USER
}
