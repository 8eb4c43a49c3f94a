/*
 * Holds an order's payment state as parsed by Gson: whether it can be paid now, later or by loan,
 * which payment services are available, whether an order or payment is being processed, and its
 * receipts and refund details. Most fields accept camelCase and snake_case keys, and any absent
 * key leaves its field null.
 */
package api.orders

import com.google.gson.annotations.SerializedName

class OrderPaymentOptions {

    @SerializedName(value = "isReadyToBePaid", alternate = ["is_ready_to_be_paid"])
    val isReadyToBePaid: Boolean? = null

    @SerializedName(value = "isAbleToBePaidLater", alternate = ["is_able_to_be_paid_later"])
    val isAbleToBePaidLater: Boolean? = null

    @SerializedName(value = "isAcquiringServiceAvailable", alternate = ["is_acquiring_service_available"])
    val isAcquiringServiceAvailable: Boolean? = null

    @SerializedName(value = "isQrcServiceAvailable", alternate = ["is_qrc_service_available"])
    val isQrcServiceAvailable: Boolean? = null

    /**
     * Private: Gson still fills it by reflection, but code outside the class cannot read it.
     */
    @SerializedName(value = "isSberPayServiceAvailable", alternate = ["is_sber_pay_service_available"])
    private val isSberPayServiceAvailable: Boolean? = null

    @SerializedName(value = "isProcessingOrder", alternate = ["is_processing_order"])
    val isProcessingOrder: Boolean? = null

    @SerializedName(value = "isAbleToBeLoaned", alternate = ["is_able_to_be_loaned"])
    val isAbleToBeLoaned: Boolean? = null

    @SerializedName(value = "payLaterTerms", alternate = ["pay_later_terms"])
    val payLaterTerms: String? = null

    /**
     * Receipts answer only to the key receipts, with no alternate spelling.
     */
    @SerializedName("receipts")
    val receipts: List<ApiOrderDocument>? = null

    @SerializedName(value = "refundNotice", alternate = ["refund_notice"])
    val refundNotice: String? = null

    /**
     * Here the snake_case key is primary and camelCase the alternate, the reverse of the fields
     * above; Gson accepts either.
     */
    @SerializedName(value = "is_refund_available", alternate = ["isRefundAvailable"])
    val isRefundAvailable: Boolean? = null

    @SerializedName(value = "is_processing_payment", alternate = ["isProcessingPayment"])
    val isProcessingPayment: Boolean? = null
}
