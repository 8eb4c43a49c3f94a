/*
 * Holds an immutable pair of an estimate item id and a quantity. It is the element type of the
 * items lists in ApiEstimateItem and ApiEstimateStageOrItem, and either value may be null.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

class ApiEstimateItemIdWithQty(
        @SerializedName("estimateItemId", alternate = ["estimate_item_id"])
        val estimateItemId: Long?,

        @SerializedName("qty")
        val qty: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEstimateItemIdWithQty) return false
        if (estimateItemId != other.estimateItemId) return false
        if (qty != other.qty) return false
        return true
    }

    /**
     * Example: estimateItemId 2 and qty null give 31*2 + 0 = 62. Two instances that compare equal
     * through equals produce the same result here.
     */
    override fun hashCode(): Int {
        var result = estimateItemId?.hashCode() ?: 0
        result = 31 * result + (qty?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApiEstimateItemIdWithQty(")
                .append("estimateItemId=").append(estimateItemId).append(", ")
                .append("qty=").append(qty)
                .append(")")
        return sb.toString()
    }
}
