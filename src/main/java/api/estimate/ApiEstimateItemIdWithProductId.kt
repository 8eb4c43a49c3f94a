/*
 * Pairs a product id string with an estimate item id, read by Gson from either camelCase or
 * snake_case keys. Both values are mutable, start null, and together decide equality and the hash.
 */
package api.estimate

import com.google.gson.annotations.SerializedName

class ApiEstimateItemIdWithProductId {
    @SerializedName("productId", alternate = ["product_id"])
    var productId: String? = null

    @SerializedName("estimateItemId", alternate = ["estimate_item_id"])
    var estimateItemId: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiEstimateItemIdWithProductId) return false
        if (productId != other.productId) return false
        if (estimateItemId != other.estimateItemId) return false
        return true
    }

    /**
     * Example: productId null and estimateItemId 5 give 31*0 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = productId?.hashCode() ?: 0
        result = 31 * result + (estimateItemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApiEstimateItemIdWithProductId(")
                .append("productId=").append(productId).append(", ")
                .append("estimateItemId=").append(estimateItemId)
                .append(")")
        return sb.toString()
    }
}
