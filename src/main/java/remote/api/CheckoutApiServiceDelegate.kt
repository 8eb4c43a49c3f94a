/*
 * Implements CheckoutApiService by forwarding every call, with the same arguments, to the wrapped
 * apiService and returning its result unchanged. Callers therefore hold the interface while their
 * requests reach the wrapped service.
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
import ru.cynetro.petrovich.cartcore.data.remote.MockCheckoutApiService

/**
 * No call catches anything, so whatever the wrapped service throws propagates to the caller.
 */
class CheckoutApiServiceDelegate(
    private val apiService: CheckoutApiService,
    mockApiService: MockCheckoutApiService
) : CheckoutApiService{
    /**
     * Each interface function needs an override here, so adding an endpoint to CheckoutApiService
     * fails to compile until it is forwarded here too.
     */
    override suspend fun getServices(
        userType: String,
        isSelectedPickupPoint: Boolean
    ): ApiFullResponse<ApiCheckoutServiceListResponse> {
        return apiService.getServices(userType, isSelectedPickupPoint)
    }

    override suspend fun getShipmentMethods(): ApiFullResponse<List<ApiCheckoutMethodOfObtaining>> {
        return apiService.getShipmentMethods()
    }

    override suspend fun getShops(userType: String): ApiFullResponse<List<StockCheckResult>> {
        return apiService.getShops(userType)
    }

    /**
     * A null variantId or pickupPointId is passed on untouched to the wrapped call.
     */
    override suspend fun getPayments(
        userType: String,
        variantId: String?,
        pickupPointId: String?
    ): ApiFullResponse<List<ApiDeliveryMethodInfo>> {
        return apiService.getPayments(userType, variantId, pickupPointId)
    }

    override suspend fun getSettings(userType: String): ApiFullResponse<ApiPickupPointInfo> {
        return apiService.getSettings(userType)
    }

    override suspend fun getCallIntervals(params: DeliveryParams): ApiFullResponse<ApiCallTimeInfo> {
        return apiService.getCallIntervals(params)
    }

    /**
     * Arguments keep the interface's order, and the wrapped makeOrder places them into the path by
     * name, so swapping userType and cityCode here would swap their path segments.
     */
    override suspend fun makeOrder(
        userType: String,
        cityCode: String,
        params: MakeOrderRequest
    ): Response<ResponseBody> {
        return apiService.makeOrder(userType, cityCode, params)
    }

    override suspend fun getDeliveryPriceRf(
        userType: String,
        params: AddressRequest
    ): ApiFullResponse<ApiDeliveryRfInfo> {
        return apiService.getDeliveryPriceRf(userType, params)
    }

    /**
     * The result is returned as is; no fields are checked or adjusted here.
     */
    override suspend fun calculateLiftingPrice(
        userType: String,
        params: DeliveryLiftingRequest
    ): ApiFullResponse<LiftingInfoDto> {
        return apiService.calculateLiftingPrice(userType, params)
    }

}
