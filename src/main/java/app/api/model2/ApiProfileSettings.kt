/*
 * Groups the order and payment settings blocks of a profile, each null when its JSON key is
 * absent. Defines value equality over both.
 */
package app.api.model2

import com.google.gson.annotations.SerializedName

class ApiProfileSettings(
        @SerializedName("order") val order: ApiProfileSettingsOrder?,
        @SerializedName("payment") val payment: ApiProfileSettingsPayment?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProfileSettings) return false
        if (order != other.order) return false
        if (payment != other.payment) return false

        return true
    }

    /**
     * Example: with order null and payment hashing to h, the result is 31 * 0 + h = h.
     */
    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (payment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiProfileSettings(order=$order, payment=$payment)"
    }
}
