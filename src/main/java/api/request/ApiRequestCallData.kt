/*
 * Wraps a list of call intervals from the caller together with a timezone string that the
 * initializer fixes, for Gson to serialize.
 */
package api.request

import com.google.gson.annotations.SerializedName

class ApiRequestCallData(@SerializedName("intervals") val intervals: List<ApiRequestCallInterval>?) {
    @SerializedName("timezone")
    val timezone: String? = "+3"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiRequestCallData) return false

        if (timezone != other.timezone) return false
        // List equality goes element by element, so it relies on ApiRequestCallInterval.equals;
        // two null lists count as equal.
        if (intervals != other.intervals) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timezone?.hashCode() ?: 0
        result = 31 * result + (intervals?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiRequestCallData(timezone=$timezone, intervals=$intervals)"
    }
}
