/*
 * Describes an attached file read by Gson. The url key is kept in a private raw field and exposed
 * only through a getter that runs normalizeSiteUrl on each access.
 */
package app.api.model3

import app.numeric.normalizeSiteUrl
import com.google.gson.annotations.SerializedName

class ApiFile {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    /**
     * Private so callers read the url getter instead; Gson still fills it by reflection from the
     * "url" key.
     */
    @SerializedName("url")
    private val _url: String? = null

    @SerializedName("type")
    val type: String? = null

    // Raw url is normalized on every read, also when it is missing.
    val url: String
        get() = _url.normalizeSiteUrl()

    /**
     * Compares the raw _url, not the normalized value. Two files whose urls normalize to the same
     * string but differ in the JSON are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiFile) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (_url != other._url) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (_url?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiFile(id=$id, name=$name, _url=$_url, type=$type)"
    }


}
