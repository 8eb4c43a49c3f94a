/*
 * Wraps payment API calls for an order and unwraps each response's data field. Each result is
 * returned directly, converted through one of four injected mappers, or replaced by a fallback.
 * URL getters turn a missing returnUrl into an empty string. The OrEmpty variants catch any
 * Exception, log it at debug level and return the mapper's result for null instead. Methods are
 * independent suspend calls that share nothing but the constructor fields.
 */
package ru.cynetro.petrovich.orderscore.data.repository

import app.mapping.AddressMapper
import app.mapping.CartItemMapper
import app.mapping.CartMapper
import app.mapping.ReceiptMapper
import app.orders.data.LoanInfo
import app.orders.data.PaymentActions
import cl.PaymentApi
import app.requests.AmountRequest
import logging.ErrorLogger
import ru.cynetro.petrovich.commonmvvm.data.MappingException
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class PaymentRepository(
    val apiService: PaymentApi,
    private val paymentActionsMapper: CartMapper,
    private val sbpBankMemberMapper: ReceiptMapper,
    private val sbpPaymentMapper: CartItemMapper,
    private val paymentActionsAmountMapper: AddressMapper
) {
    /**
     * A missing returnUrl comes back as an empty string, not null, so callers must test for
     * emptiness.
     */
    suspend fun getLoanUrl(orderId: String): String =
        apiService.getLoanUrl(orderId).data.returnUrl ?: ""

    suspend fun getPaidLaterUrl(orderId: String): String =
        apiService.getPaidLaterUrl(orderId).data.returnUrl ?: ""

    suspend fun getPaymentActions(orderId: String): PaymentActions =
        paymentActionsMapper.map(apiService.getPaymentActions(orderId).data)

    suspend fun getPaymentActionsAmount(amount: Double): LoanInfo =
        paymentActionsAmountMapper.map(
            apiService.getPaymentActionsAmount(
                AmountRequest(amount)
            ).data
        )

    /**
     * A failure in the request or the mapping for any amount, say 1500.0, yields
     * paymentActionsAmountMapper.map(null) instead of propagating.
     */
    suspend fun getPaymentActionsAmountOrEmpty(amount: Double): LoanInfo =
        try {
            getPaymentActionsAmount(amount)
        } catch (e: Exception) {
            ErrorLogger.debug(e)
            paymentActionsAmountMapper.map(null)
        }

    suspend fun getPaymentActionsOrEmpty(orderId: String): PaymentActions =
        try {
            getPaymentActions(orderId)
        } catch (e: Exception) {
            ErrorLogger.debug(e)
            paymentActionsMapper.map(null)
        }

    suspend fun getPaymentUrl(orderId: String): String =
        apiService.getPaymentUrl(orderId).data.returnUrl ?: ""

    // Members the mapper cannot map are skipped.
    suspend fun getSbpBankMembers(): List<SbpBankMember> =
        apiService.getSbpBankMembers().data.mapNotNull { sbpBankMemberMapper.map(it) }

    /**
     * A null bankInvoiceId is raised as MappingException("bankInvoiceId"), unlike the empty-string
     * fallback of the URL getters.
     */
    suspend fun registerSberPayPayment(orderId: String): String =
        apiService.registerSberPayPayment(orderId).data.bankInvoiceId
            ?: throw MappingException("bankInvoiceId")

    /**
     * The return type is inferred from whatever sbpPaymentMapper.map returns.
     */
    suspend fun registerSbpPayment(orderId: String) =
        sbpPaymentMapper.map(apiService.registerSbpPayment(orderId).data)

    /**
     * The API response is discarded, so only a thrown exception signals failure.
     */
    suspend fun refundOrder(orderId: String, phone: String) {
        apiService.refundOrder(orderId, phone)
    }
}
