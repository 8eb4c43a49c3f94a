/*
 * Smallest author record: name, initials and location bound from JSON by Gson, each null when its
 * key is missing, with field-by-field equality.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiAuthorSimple {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("initials")
    val initials: String? = null

    @SerializedName("location")
    val location: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiAuthorSimple) return false

        if (name != other.name) return false
        if (initials != other.initials) return false
        if (location != other.location) return false

        return true
    }

    /**
     * With only name set, whose hash is n, the two later folds give 961·n; with all three fields
     * null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (initials?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiAuthorSimple(name=$name, initials=$initials, location=$location)"
    }


}
