/*
 * Richer author record bound by Gson keys. Besides name, location and avatar, it carries an
 * occupation, an external id and a type read into ApiAuthorType. All six fields are nullable, and
 * equals, hashCode and toString each cover every one of them.
 */
package app.api.model3

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.widgets.data.remote.response.ApiAuthorType

class ApiAuthorFull {

    @SerializedName("avatar_url")
    val avatarUrl: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("occupation")
    val occupation: String? = null

    @SerializedName("type")
    val type: ApiAuthorType? = null

    @SerializedName("location")
    val location: String? = null

    @SerializedName("external_id")
    val externalId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiAuthorFull) return false
        if (avatarUrl != other.avatarUrl) return false
        if (name != other.name) return false
        if (occupation != other.occupation) return false
        // type is compared with ApiAuthorType's own equals, so that type decides when two author
        // types match.
        if (type != other.type) return false
        if (location != other.location) return false
        if (externalId != other.externalId) return false
        return true
    }

    /**
     * Fold order follows the declared fields. With only name set, whose hash is n, four later
     * multiplications give 31^4·n = 923521·n.
     */
    override fun hashCode(): Int {
        var result = avatarUrl?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (occupation?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiAuthorFull(avatarUrl=$avatarUrl, name=$name, occupation=$occupation, type=$type, " +
                "location=$location, externalId=$externalId)"
    }


}
