/*
 * Holds an area as two optional GeoPoint2 corners that Gson reads from several key spellings; a
 * corner stays null when its key is absent.
 */
package api.promo

import com.google.gson.annotations.SerializedName

class GeoBox {
    @SerializedName("lower_corner", alternate = ["lowerCorner", "southWest", "south_west"])
    private var lowerCorner: GeoPoint2? = null

    @SerializedName("upper_corner", alternate = ["upperCorner", "northEast", "north_east"])
    private var upperCorner: GeoPoint2? = null

    public fun getLowerCorner() = lowerCorner
    public fun getUpperCorner() = upperCorner
}
