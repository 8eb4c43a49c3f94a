package cl

import api.orders.ApiSbpBankMember
import api.orders.BankInvoiceResponse
import api.orders.LoanOptions
import api.orders.OrderPaymentOptions
import api.orders.QrcPayload
import api.orders.ReturnUrlResponse
import app.requests.AmountRequest
import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import responses.ApiStatusResponse

/** The payment endpoints of the shop's order service. */
interface PaymentApi {

    @GET("order/v1.1/payment/{order_id}/loan")
    suspend fun getLoanUrl(@Path("order_id") orderId: String): ApiFullResponse<ReturnUrlResponse>

    @GET("order/v1.1/payment/{order_id}/pay-later")
    suspend fun getPaidLaterUrl(@Path("order_id") orderId: String): ApiFullResponse<ReturnUrlResponse>

    @GET("order/v1.1/payment/{order_id}/actions")
    suspend fun getPaymentActions(@Path("order_id") orderId: String): ApiFullResponse<OrderPaymentOptions>

    @POST("order/v1.1/payment/actions")
    suspend fun getPaymentActionsAmount(@Body request: AmountRequest): ApiFullResponse<LoanOptions>

    @GET("order/v1.1/payment/{order_id}/url")
    suspend fun getPaymentUrl(@Path("order_id") orderId: String): ApiFullResponse<ReturnUrlResponse>

    @GET("order/v1.1/qrc/payment/members")
    suspend fun getSbpBankMembers(): ApiFullResponse<List<ApiSbpBankMember>>

    @POST("order/v1.1/payment/{order_id}/sberpay")
    suspend fun registerSberPayPayment(@Path("order_id") orderId: String): ApiFullResponse<BankInvoiceResponse>

    @POST("order/v1.1/payment/{order_id}/qrc")
    suspend fun registerSbpPayment(@Path("order_id") orderId: String): ApiFullResponse<QrcPayload>

    /** Asks to refund a paid order; the bank's money goes back to the card, the phone is for the call back. */
    @POST("order/v1.1/payment/{order_id}/refund")
    suspend fun refundOrder(@Path("order_id") orderId: String, @Query("phone") phone: String): ApiStatusResponse

    /** Lets the user's card be remembered at the next payment (or stops it). */
    @POST("order/v1.1/payment/card-binding/enable")
    suspend fun enableCardBinding(): ApiStatusResponse

    @POST("order/v1.1/payment/card-binding/disable")
    suspend fun disableCardBinding(): ApiStatusResponse
}
