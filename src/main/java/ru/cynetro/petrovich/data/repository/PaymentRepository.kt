/*
 * Passes payment requests for an order to the remote API and unwraps each response to its data
 * field or to a single value in it. It covers payment-token submission, payment checks, payment
 * URLs and several registration endpoints. No state is held apart from the injected API service.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.BankInfo
import ru.cynetro.petrovich.data.model.ThreeDSSecureData
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.OrderData
import ru.cynetro.petrovich.data.remote.datamodels.SberPayPaymentData
import ru.cynetro.petrovich.data.remote.datamodels.SpayPaymentData
import ru.cynetro.petrovich.data.remote.requestsparams.PaymentTokenParams
import app.numeric.orDefault
import rx.Observable

class PaymentRepository(
        private val petrovichApiService: PetrovichApiService
) {

    fun sendPaymentToken(orderId: String,
                         paymentTokenParams: PaymentTokenParams
    ): Observable<ThreeDSSecureData> =
            petrovichApiService.postPaymentToken(
                    orderId,
                    paymentTokenParams
            ).map { it.data }

    fun sendPaymentTokenSPay(orderId: String,
                             paymentTokenParams: PaymentTokenParams
    ): Observable<SpayPaymentData> =
            petrovichApiService.postPaymentTokenSPay(
                    orderId,
                    paymentTokenParams
            ).map { it.data }

    fun checkPayment(orderId: String,
                     transactionId: String?): Observable<OrderData> =
            petrovichApiService.checkPayment(
                    orderId,
                    if (transactionId.orDefault().isEmpty()) null else transactionId
            ).map { it.data }

    fun getPaymentUrl(orderId: String): Observable<String> =
            petrovichApiService.getPaymentData(orderId).map { it.data.url }

    fun registerSbpPayment(orderId: String): Observable<String> =
            petrovichApiService.registerSbpPayment(orderId)
                    .map { it.data.payLoad }

    fun registerSberPayPayment(orderId: String): Observable<SberPayPaymentData> =
            petrovichApiService.registerSberPayPayment(orderId, "android")
                    .map { it.data }

    fun getSbpMembers(): Observable<List<BankInfo>> = petrovichApiService.getSbpMembers()
            .map { it.data.list }

    fun registerPartsPayment(orderId: String): Observable<String> =
            petrovichApiService.registerPartsPayment(orderId)
                    .map { it.data.url }
}
