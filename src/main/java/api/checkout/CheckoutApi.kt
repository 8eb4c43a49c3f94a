package api.checkout

import app.checkout.request.CheckoutDeliveryBody
import app.checkout.request.PickupDeliveryBody
import app.checkout.request.PostalCodeDeliveryBody
import app.delivery2.DeliveryPriceDetails
import response.DeliveryCalculationResponse
import retrofit2.http.Query
import delivery.settings.DeliveryPointInfo
import delivery.settings.DeliveryRegion
import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The delivery calculator's map: its settings for the user's city, and the delivery prices for a point. */
interface CheckoutApi {
    @GET("checkout/v2/delivery/map")
    suspend fun initMap(): ApiFullResponse<DeliveryPointInfo>

    @POST("checkout/v2/delivery/map/price")
    suspend fun getMapPrice(@Body body: PostalCodeDeliveryBody): ApiFullResponse<DeliveryRegion>

    // checkout's delivery to an address: its calculation (prices, days, tariffs and intervals) and its prices
    @POST("checkout/v2/delivery/calculation")
    suspend fun calculateDelivery(@Query("user_type") userType: String, @Body body: CheckoutDeliveryBody): ApiFullResponse<DeliveryCalculationResponse>

    @POST("checkout/v2/delivery/price")
    suspend fun getDeliveryPrice(@Body body: PickupDeliveryBody, @Query("user_type") userType: String): ApiFullResponse<DeliveryPriceDetails>
}
