/*
 * Holds the order-placement reply that Gson reads, with value-based equals, hashCode and toString
 * over all seven fields. Every field is nullable and stays null when its key is absent.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName

class MakeOrderDataDto {
    /**
     * Here value is camelCase and alternate is snake_case, so Gson writes the camelCase key and
     * reads either one, the reverse of the delivery and lifting DTOs.
     */
    @SerializedName(alternate = ["correct_hash"], value = "correctHash")
    val correctHash: String? = null
    @SerializedName(alternate = ["order_id"], value = "orderId")
    val orderId: String? = null
    @SerializedName(alternate = ["order_url"], value = "orderUrl")
    val orderUrl: String? = null
    @SerializedName(alternate = ["is_first_order"], value = "isFirstOrder")
    val isFirstOrder: Boolean? = null
    @SerializedName(alternate = ["user_name"], value = "userName")
    val userName: String? = null
    @SerializedName(alternate = ["user_email"], value = "userEmail")
    val userEmail: String? = null
    @SerializedName(alternate = ["user_phone"], value = "userPhone")
    val userPhone: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeOrderDataDto) return false

        // Fields are compared with ==, so two nulls count as equal.
        if (correctHash != other.correctHash) return false
        if (orderId != other.orderId) return false
        if (orderUrl != other.orderUrl) return false
        if (isFirstOrder != other.isFirstOrder) return false
        if (userName != other.userName) return false
        if (userEmail != other.userEmail) return false
        if (userPhone != other.userPhone) return false
        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold with null counted as 0, and Int overflow wraps. For
        // example, if only orderId is set, with hash h, the result is h * 31^5.
        var result = correctHash?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderUrl?.hashCode() ?: 0)
        result = 31 * result + (isFirstOrder?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userEmail?.hashCode() ?: 0)
        result = 31 * result + (userPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiMakeOrderData(correctHash=$correctHash, orderId=$orderId, orderUrl=$orderUrl, isFirstOrder=$isFirstOrder, userName=$userName, userEmail=$userEmail, userPhone=$userPhone)"
    }
}
