/*
 * Turns the API's order payment options into the app's PaymentActions. A null options object is
 * accepted: each flag then falls back to false, the pay-later terms to empty text, the receipts to
 * an empty list and the refund notice to null. Each receipt is converted by the injected
 * OrderDocumentMapper, so receipts come out in the same shape as an order's print forms.
 */
package app.mapping

import api.orders.OrderPaymentOptions
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import app.orders.data.PaymentActions

class CartMapper(
    private val orderDocumentMapper: OrderDocumentMapper
) {

    fun map(apiOptions: OrderPaymentOptions?): PaymentActions {

        val isReadyToBePaid = apiOptions?.isReadyToBePaid.booleanOrDefault(false)
        val isAbleToBePaidLater = apiOptions?.isAbleToBePaidLater.booleanOrDefault(false)
        val isAcquiringServiceAvailable = apiOptions?.isAcquiringServiceAvailable.booleanOrDefault(false)
        val isQrcServiceAvailable = apiOptions?.isQrcServiceAvailable.booleanOrDefault(false)
        val isProcessingOrder = apiOptions?.isProcessingOrder.booleanOrDefault(false)
        val isAbleToBeLoaned = apiOptions?.isAbleToBeLoaned.booleanOrDefault(false)
        val payLaterTerms = apiOptions?.payLaterTerms.stringOrEmpty()
        // Receipts are mapped one to one and keep their order; a missing list gives an empty list,
        // never null.
        val receipts = apiOptions?.receipts.orEmpty()
            .map { orderDocumentMapper.map(it) }
        // The refund notice is passed through unchanged, so unlike the text fields above it stays
        // null when absent.
        val refundNotice = apiOptions?.refundNotice
        val isRefundAvailable = apiOptions?.isRefundAvailable.booleanOrDefault(false)
        val isProcessingPayment = apiOptions?.isProcessingPayment.booleanOrDefault(false)

        return PaymentActions(
            isReadyToBePaid = isReadyToBePaid,
            isAbleToBePaidLater = isAbleToBePaidLater,
            isAcquiringServiceAvailable = isAcquiringServiceAvailable,
            isQrcServiceAvailable = isQrcServiceAvailable,
            isProcessingOrder = isProcessingOrder,
            isAbleToBeLoaned = isAbleToBeLoaned,
            payLaterTerms = payLaterTerms,
            receipts = receipts,
            refundNotice = refundNotice,
            isRefundAvailable = isRefundAvailable,
            isProcessingPayment = isProcessingPayment
        )
    }
}
