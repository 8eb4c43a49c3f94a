/*
 * Gson model of a store subdivision: its guid, name, address, phone, work-time strings,
 * nearest-metro entries as TitledColor pairs and GeoPoint2 coordinates, all nullable and read by
 * snake_case or camelCase key.
 */
package app.stock.model

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

class Subdivision2 {
    @SerializedName("subdivision_guid", alternate = ["subdivisionGuid"])
    val subdivisionGuid: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("work_time_list", alternate = ["workTimeList"])
    val workTimeList: List<String>? = null

    @SerializedName("metro_nearest", alternate = ["metroNearest"])
    val metroNearest: List<TitledColor>? = null

    @SerializedName("phone")
    val phone: String? = null

    @SerializedName("coordinates")
    val coordinates: GeoPoint2? = null
}
