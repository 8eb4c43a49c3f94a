/*
 * Gson model of one call-time entry, an id with its value. Equality, hash and string form all use
 * both fields, so equal entries match in lists and sets.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCallTimeValue(
    @SerializedName("id") val id: Int?,
    @SerializedName("value") val value: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCallTimeValue) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }


    override fun hashCode(): Int {
        // A null field hashes as 0 and each step multiplies by 31; for id 2 and a null value the
        // result is 31*2+0 = 62.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ApiCallTimeValue(id=$id, value=$value)"
    }
}
