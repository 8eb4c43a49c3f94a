/*
 * Describes one subdivision record read from JSON with Gson, nesting time-load entries, transport
 * info and a coordinates point. Several fields take both camelCase and snake_case keys through
 * alternate names, so either spelling fills the same property, while serialization writes only the
 * primary name.
 */
package api.subdivision

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionType

/**
 * Only properties, freeParking and transport are declared nullable, but Gson does not enforce
 * Kotlin non-null types, so a missing key can still leave another field null at runtime.
 */
data class ApiSubdivision(
    @SerializedName("code")
    val code: String,
    @SerializedName("type")
    val type: ApiSubdivisionType,
    @SerializedName("name")
    val name: String,
    @SerializedName("filters")
    val filters: List<String>,
    @SerializedName("address")
    val address: String,
    @SerializedName("zoom")
    val zoom: Int,
    @SerializedName("coordinates")
    val coordinates: GeoPoint2,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("popularTimes", alternate = ["popular_times"])
    val popularTimes: List<ApiSubdivisionTimeLoad>,
    @SerializedName("properties")
    val properties: List<String>?,
    @SerializedName("freeParking", alternate = ["free_parking"])
    val freeParking: Int?,
    @SerializedName("transport")
    val transport: List<ApiSubdivisionTransportInfo>?,
    @SerializedName("workTime", alternate = ["work_time"])
    val workTime: List<String>,
    @SerializedName("workTimeNotice", alternate = ["work_time_notice"])
    val workTimeNotice: List<String>,
    @SerializedName("carrierName", alternate = ["carrier_name"])
    val carrierName: String
)
