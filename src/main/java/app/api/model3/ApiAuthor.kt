/*
 * Plain Gson-bound author record with four optional strings; any key absent from the JSON leaves
 * its field null.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName

class ApiAuthor {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("initials")
    val initials: String? = null

    @SerializedName("location")
    val location: String? = null

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiAuthor) return false
        if (name != other.name) return false
        if (initials != other.initials) return false
        if (location != other.location) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    /**
     * Folds the four hashes with multiplier 31, nulls as 0, in the same order equals compares
     * them, so equal authors hash alike. With only avatarUrl set, whose hash is h, the result is
     * h.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (initials?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiAuthor(name=$name, initials=$initials, location=$location, avatarUrl=$avatarUrl)"
    }


}
