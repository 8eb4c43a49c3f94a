/*
 * Immutable order-placement result with status and error fields, order identifiers and user
 * contact details.
 */
package checkout.items

/**
 * Only success, status, error and errorI18n may be null.
 */
data class MakeOrderData(
    val success: Boolean?,
    val status: String?,
    val error: String?,
    val errorI18n: String?,
    val hash: String,
    val orderId: String,
    val orderUrl: String,
    val isFirstOrder: Boolean,
    val userName: String,
    val userEmail: String,
    val userPhone: String
)
