/*
 * Gson maps the JSON keys name, phone, email and id to nullable fields; equals and hashCode both
 * use all four by value, so equal contacts hash alike and work as hash keys.
 */
package api.model

import com.google.gson.annotations.SerializedName

class ApiContact(
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("id") val id: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiContact) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and each step multiplies by 31: id 1 with the other fields null gives
        // ((1·31)·31)·31 = 29791.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiContact(id=$id, name=$name, phone=$phone, email=$email)"
    }
}
