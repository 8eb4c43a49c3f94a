/*
 * Holds a chat user profile for JSON exchange through Gson. The caller supplies only crc, while
 * the other five properties are set by their initializers. equals, hashCode and toString all cover
 * the same six properties, so two instances built through the constructor differ only when their
 * crc differs.
 */
package api.request

import com.google.gson.annotations.SerializedName

class ApiChatUserInfo(@SerializedName("crc") val crc: String?) {
    // Fixed profile values; only crc is supplied by the caller.
    @com.google.gson.annotations.SerializedName(alternate = ["displayName"], value = "display_name")
    val displayName: String? = "Sample User"

    @SerializedName("email")
    val email: String? = "sample1@mail.example"

    @SerializedName("id")
    val id: String? = "1468467"

    @SerializedName("info")
    val info: String? = "3435345"

    @SerializedName("login")
    val login: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiChatUserInfo) return false

        if (displayName != other.displayName) return false
        if (email != other.email) return false
        if (id != other.id) return false
        if (info != other.info) return false
        if (login != other.login) return false
        if (crc != other.crc) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0 and each step multiplies by 31, over the same fields that equals
        // compares.
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        result = 31 * result + (crc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiChatUserInfo(displayName=$displayName, email=$email, id=$id, info=$info, login=$login, crc=$crc)"
    }
}
