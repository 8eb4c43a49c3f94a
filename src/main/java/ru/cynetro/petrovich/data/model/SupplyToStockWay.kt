/*
 * Parcelable wrapper around a list that Gson reads from the JSON key "list", which may be absent.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyToStockWay(
    @SerializedName("list") private val _list: List<RemainsSupplyWay>?
) : Parcelable {
    /**
     * A missing or null JSON list reads as empty.
     */
    val list: List<RemainsSupplyWay>
        get() = _list.orEmpty()
}
