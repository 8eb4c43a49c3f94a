/*
 * Gson maps the JSON type strings "services" and "options" onto these constants.
 */
package ru.cynetro.petrovich.service.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ApiRemoteServiceType {
    @SerializedName("services")
    SERVICES,
    @SerializedName("options")
    OPTIONS
}
