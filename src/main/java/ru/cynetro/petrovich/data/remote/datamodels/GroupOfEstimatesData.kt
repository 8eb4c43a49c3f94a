/*
 * Gson response wrapper holding one estimate group from "group", or null when absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.GroupOfEstimates

data class GroupOfEstimatesData(
    @SerializedName("group")
    val group: GroupOfEstimates?
)
