/*
 * Gson response wrapper with "active" and "done" campaign lists, either of which may be null.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.Campaign

data class CampaignsData(
    @SerializedName("active")
    val active: List<Campaign>?,
    @SerializedName("done")
    val done: List<Campaign>?
)
