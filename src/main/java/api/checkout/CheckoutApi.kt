package api.checkout

import app.checkout.request.PostalCodeDeliveryBody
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
}
