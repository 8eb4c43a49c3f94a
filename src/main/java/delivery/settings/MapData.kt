/*
 * Holds how a map is framed: zoom level, center point and bounding box. Each is read from a
 * snake_case or camelCase JSON key and stays null when missing.
 */
package delivery.settings

import api.promo.GeoBox
import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

class MapData {
    @SerializedName(alternate = ["mapZoom"], value = "map_zoom")
    val mapZoom: Float? = null

    @SerializedName(alternate = ["mapCenterCoords"], value = "map_center_coords")
    val mapCenter: GeoPoint2? = null

    @SerializedName(alternate = ["mapBounds"], value = "map_bounds")
    val mapBounds: GeoBox? = null
}
