/*
 * Holds one order as parsed from JSON by Gson, with every field nullable. Several keys accept both
 * camelCase and snake_case spellings. withStatus produces an updated copy instead of changing this
 * instance.
 */
package api.orders

import com.google.gson.annotations.SerializedName

data class ApiOrder(
    @SerializedName("hash")
    val hash: String?,

    @SerializedName(
        value = "orderClue",
        alternate = ["order_clue"]
    )
    val orderClue: String?,

    @SerializedName(
        value = "order1cNumber",
        alternate = ["order_1_c_number"]
    )
    val order1cNumber: String?,

    @SerializedName("created")
    val created: Long?,

    @SerializedName(
        value = "reserveDate",
        alternate = ["reserve_date"]
    )
    val reserveDate: Long?,

    @SerializedName("status")
    val status: ApiOrderStatus?,

    @SerializedName("project")
    val project: ApiOrderProject?,

    @SerializedName("delivery")
    val delivery: ApiOrderDelivery?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("products")
    val products: List<ApiOrderProduct>?,

    @SerializedName(
        value = "legalName",
        alternate = ["legal_name"]
    )
    val legalName: String?
) {
    /**
     * Returns a shallow copy with only status replaced, so the products list and nested objects
     * are shared with the original. Passing null clears the status in the copy.
     */
    fun withStatus(status: ApiOrderStatus?) : ApiOrder {
        return this.copy(status = status)
    }
}
