/*
 * Retrofit declarations of the checkout endpoints: delivery and lifting prices, services,
 * self-pickup shipment methods and shops, payment options, settings, call intervals and order
 * placement. Most calls send the user type as a query parameter and return an ApiFullResponse
 * wrapper. makeOrder instead puts the city code and user type in the path and returns the raw
 * Response. Paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
package remote.api

import app.checkout.api.ApiCallTimeInfo
import app.checkout.api.ApiCheckoutMethodOfObtaining
import app.checkout.api.ApiCheckoutServiceListResponse
import app.checkout.api.ApiDeliveryMethodInfo
import app.checkout.api.ApiDeliveryRfInfo
import app.checkout.api.LiftingInfoDto
import app.checkout.api.ApiPickupPointInfo
import app.stock.model.StockCheckResult
import checkout.request.AddressRequest
import checkout.request.DeliveryLiftingRequest
import checkout.request.DeliveryParams
import checkout.request.MakeOrderRequest
import responses.ApiFullResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApiService {

    @POST("checkout/v2/delivery/price/rf")
    suspend fun getDeliveryPriceRf(
        @Query("user_type") userType: String,
        @Body params: AddressRequest
    ): ApiFullResponse<ApiDeliveryRfInfo>

    /**
     * The Boolean is sent as "true" or "false".
     */
    @GET("checkout/v2/services")
    suspend fun getServices(
        @Query("user_type") userType: String,
        @Query("is_selected_pickup_point") isSelectedPickupPoint: Boolean
    ): ApiFullResponse<ApiCheckoutServiceListResponse>

    @GET("checkout/v2/self/shipment")
    suspend fun getShipmentMethods(): ApiFullResponse<List<ApiCheckoutMethodOfObtaining>>

    @GET("checkout/v2/self/shops")
    suspend fun getShops(
        @Query("user_type") userType: String
    ): ApiFullResponse<List<StockCheckResult>>

    /**
     * Retrofit leaves a null variantId or pickupPointId out of the query string.
     */
    @GET("checkout/v2/payments")
    suspend fun getPayments(
        @Query("user_type") userType: String,
        @Query("variant_id") variantId: String?,
        @Query("pickup_point_id") pickupPointId: String?
    ): ApiFullResponse<List<ApiDeliveryMethodInfo>>

    @GET("checkout/v2/settings")
    suspend fun getSettings(
        @Query("user_type") userType: String
    ): ApiFullResponse<ApiPickupPointInfo>

    @POST("checkout/v2/call/intervals")
    suspend fun getCallIntervals(
        @Body params: DeliveryParams
    ): ApiFullResponse<ApiCallTimeInfo>

    /**
     * Path values bind by name, not by argument position: userType "a" with cityCode "b" yields
     * order/b/a/mobile/make. The raw Response leaves reading the status and parsing the body to
     * the caller.
     */
    @POST("api/pet/v004/order/{cityCode}/{userType}/mobile/make")
    suspend fun makeOrder(
        @Path("userType") userType: String,
        @Path("cityCode") cityCode: String,
        @Body params: MakeOrderRequest
    ): Response<ResponseBody>

    @POST("checkout/v2/lifting/price")
    suspend fun calculateLiftingPrice(
        @Query("user_type") userType: String,
        @Body params: DeliveryLiftingRequest
    ): ApiFullResponse<LiftingInfoDto>
}
