package api.checkout

import app.checkout.request.PickupDeliveryBody
import app.checkout.request.PostalCodeDeliveryBody
import app.delivery2.DeliveryPriceDetails
import delivery.settings.DeliveryPointInfo
import delivery.settings.DeliveryRegion
import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The delivery calculator's map: its settings for the user's city, and the delivery prices for a point. */
interface CheckoutApi {
    @GET("checkout/v2/delivery/map")
    suspend fun initMap(): ApiFullResponse<DeliveryPointInfo>

    @POST("checkout/v2/delivery/map/price")
    suspend fun getMapPrice(@Body body: PostalCodeDeliveryBody): ApiFullResponse<DeliveryRegion>

    /** The checkout's delivery map: whether and how the address is delivered to. */
    @POST("checkout/v2/delivery/price")
    suspend fun getDeliveryPrice(
        @Body body: PickupDeliveryBody,
        @Query("user_type") userType: String
    ): ApiFullResponse<DeliveryPriceDetails>
}
