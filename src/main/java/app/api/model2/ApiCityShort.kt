/*
 * Holds a short city record that Gson fills from the matching JSON keys. Every property is
 * nullable and defaults to null, so any missing key leaves null behind. Equality, hashing and
 * printing all cover the same six fields.
 */
package app.api.model2

import api.promo.GeoPoint2
import com.google.gson.annotations.SerializedName

class ApiCityShort (

    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("coordinates") val coordinates: GeoPoint2? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("guid") val guid: String? = null

) {
    /**
     * Two cities are equal only when all six fields match. The coordinates compare through
     * GeoPoint2's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCityShort) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (code != other.code) return false
        if (coordinates != other.coordinates) return false
        if (phone != other.phone) return false
        if (guid != other.guid) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + field hash, with null
     * counting as 0. A city whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (guid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiCityShort(title=$title, url=$url, code=$code, coordinates=$coordinates, phone=$phone, guid=$guid)"
    }
}
