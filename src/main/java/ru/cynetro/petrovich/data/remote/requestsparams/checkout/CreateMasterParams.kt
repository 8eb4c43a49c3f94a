/*
 * Request body with a name and a phone, serialized under the keys "name" and "phone".
 */
package ru.cynetro.petrovich.data.remote.requestsparams.checkout

import com.google.gson.annotations.SerializedName

data class CreateMasterParams(
    @SerializedName("name")
    val name: String,

    @SerializedName("phone")
    val phone: String
)
