/*
 * Kinds of list entries; Gson maps JSON "estimate" and "group" to them.
 */
package ru.cynetro.petrovich.data.model

import com.google.gson.annotations.SerializedName

enum class EstimateListItemType{
    @SerializedName("estimate")
    ESTIMATE,
    @SerializedName("group")
    GROUP
}
