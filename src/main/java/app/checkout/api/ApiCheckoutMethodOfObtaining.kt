/*
 * Gson model of one way to obtain an order: title, note, description and flags for default choice,
 * window service and gathering service, each flag read from its snake_case key or camelCase
 * alternate. Equality, hash and string form all use these six fields, so two instances parsed from
 * identical JSON compare equal.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class ApiCheckoutMethodOfObtaining(
    @SerializedName("title") val title: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("description") val description: String?,
    @SerializedName(
        value = "is_default",
        alternate = ["isDefault"]
    ) val isDefault: Boolean?,
    @SerializedName(
        value = "is_window_service",
        alternate = ["isWindowService"]
    ) val isWindowService: Boolean?,
    @SerializedName(
        value = "is_gathering_service",
        alternate = ["isGatheringService"]
    ) val isGatheringService: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiCheckoutMethodOfObtaining) return false

        if (title != other.title) return false
        if (note != other.note) return false
        if (description != other.description) return false
        if (isDefault != other.isDefault) return false
        if (isWindowService != other.isWindowService) return false
        if (isGatheringService != other.isGatheringService) return false

        return true
    }

    /**
     * Fields are folded in declaration order, with each step multiplying by 31. A null flag adds 0
     * while false adds 1237 (Boolean.hashCode), so null and false give different hashes.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + (isWindowService?.hashCode() ?: 0)
        result = 31 * result + (isGatheringService?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiCheckoutMethodOfObtaining(title=$title, note=$note, description=$description, " +
                "isDefault=$isDefault, isWindowService=$isWindowService, " +
                "isGatheringService=$isGatheringService)"
    }
}
