/*
 * Flags for which payment, loan, refund and processing actions apply, plus pay-later terms,
 * receipts and an optional refund notice; only the SberPay flag has a default, false.
 */
package app.orders.data

data class PaymentActions(
  val isReadyToBePaid: Boolean,
  val isAbleToBePaidLater: Boolean,
  val isAcquiringServiceAvailable: Boolean,
  val isQrcServiceAvailable: Boolean,
  val isSberPayServiceAvailable: Boolean = false,
  val isProcessingOrder: Boolean,
  val isAbleToBeLoaned: Boolean,
  val payLaterTerms: String,
  val receipts: List<OrderDocument>,
  val refundNotice: String?,
  val isRefundAvailable: Boolean,
  val isProcessingPayment: Boolean
)
