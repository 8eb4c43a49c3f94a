/*
 * Gson model of the subdivisions reply: map centre, bounds and zoom, plus the type, filter-group,
 * filter, property and subdivision lists.
 */
package data.remote.subdivision

import api.promo.GeoBox
import api.promo.GeoPoint2
import api.subdivision.ApiSubdivision
import api.subdivision.ApiTorlaNor
import api.subdivision.ApiTorlaNorGroup
import api.subdivision.ApiSubdivisionProperty
import api.subdivision.ApiSubdivisionTypeInfo
import com.google.gson.annotations.SerializedName

/**
 * Each alternate name lets Gson read either the camelCase or the snake_case key, while
 * serialization writes the first name; the filter property is read from the filters key.
 */
data class ApiSubdivisionsResponse(
    @SerializedName("mapCenterCoords", alternate = ["map_center_coords"])
    val mapCenterCoords: GeoPoint2,
    @SerializedName("mapBounds", alternate = ["map_bounds"])
    val mapBounds: GeoBox,
    @SerializedName("zoom")
    val zoom: Int,
    @SerializedName("types")
    val types: List<ApiSubdivisionTypeInfo>,
    @SerializedName("filterGroups", alternate = ["filter_groups"])
    val filterGroups: List<ApiTorlaNorGroup>,
    @SerializedName("filters")
    val filter: List<ApiTorlaNor>,
    @SerializedName("properties")
    val properties: List<ApiSubdivisionProperty>,
    @SerializedName("subdivisions")
    val subdivisions: List<ApiSubdivision>
)
