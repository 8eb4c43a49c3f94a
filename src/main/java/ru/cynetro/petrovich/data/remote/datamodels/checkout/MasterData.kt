/*
 * Gson wrapper for a single master read from the "master" key.
 */
package ru.cynetro.petrovich.data.remote.datamodels.checkout

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.checkout.Master

data class MasterData(
    @SerializedName("master") val master: Master
)
