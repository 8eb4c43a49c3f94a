/*
 * Serves CheckoutApiService calls from hard-coded data rather than a server. getMethodsOfObtaining
 * and getCallIntervals each call delay(2000L) first. They then wrap a fixed result in an
 * ApiFullResponse whose BaseResponseState is code 200 "OK", with success = true and errors and
 * errorCode null. getCallIntervals also throws on some calls, so a caller meets both the success
 * path and the failure path. The class has no fields, so its methods share no state and can be
 * called in any order.
 */
package ru.cynetro.petrovich.cartcore.data.remote

import responses.ApiFullResponse
import coroutines.delay
import http.HttpResponse
import httpbody.ResponseBody
import api.response.BaseResponseState
import app.checkout.api.ApiCallTimeInfo
import app.checkout.api.ApiCallTimeSlots
import app.checkout.api.ApiCallTimeValue
import app.checkout.api.ApiCheckoutMethodOfObtaining
import app.checkout.api.ApiCheckoutServiceListResponse
import app.checkout.api.ApiDeliveryMethodInfo
import app.checkout.api.ApiDeliveryRfInfo
import app.checkout.api.ApiPickupPointInfo
import app.checkout.api.LiftingInfoDto
import app.stock.model.StockCheckResult
import checkout.request.AddressRequest
import checkout.request.DeliveryLiftingRequest
import checkout.request.DeliveryParams
import checkout.request.MakeOrderRequest
import kotlin.random.Random
import remote.api.CheckoutApiService

/**
 * Implements every member of CheckoutApiService, so it can be supplied wherever that interface is
 * expected; no method here reads its parameters.
 */
class MockCheckoutApiService : CheckoutApiService {
    override suspend fun getServices(cartNumber: String, removeFree: Boolean): ApiFullResponse<ApiCheckoutServiceListResponse> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the same three options on every call, whatever the cart, and builds a new list each
     * time.
     */
    override suspend fun getMethodsOfObtaining(): ApiFullResponse<List<ApiCheckoutMethodOfObtaining>> {
        delay(2000L)

            // The pickup-point option comes first and is the only entry with liftingAvailable and
            // liftingAllowed set to true. The two warehouse self-pickup entries share one name and
            // differ only in their texts, and no entry sets comment.
            return ApiFullResponse(
                baseState =  BaseResponseState(
                    code = 200,
                    message = "OK"
                ),
                success = true,
                message = "ok",
                errors = null,
                errorCode = null,
                result = listOf(
                    ApiCheckoutMethodOfObtaining(
                        name = "В пункте выдачи интернет-заказов",
                        shortDescription = "Заказ можно забрать за 1 минуту через 30 минут после оплаты",
                        description = "Заказ будет ждать вас в пункте выдачи на территории стройцентра (не нужно посещать склады)",
                        liftingAvailable = true,
                        liftingAllowed = true,
                        comment = false
                    ),
                    ApiCheckoutMethodOfObtaining(
                        name = "На складе самостоятельно",
                        shortDescription = "При самовывозе доступна услуга сооберет строймастер",
                        description = "Заказ будет ждать вас в зоне сооберет строймастер",
                        liftingAvailable = false,
                        liftingAllowed = false,
                        comment = false
                    ),
                    ApiCheckoutMethodOfObtaining(
                        name = "На складе самостоятельно",
                        shortDescription = "",
                        description = "Необходимо посетить склады и собрать заказ самостоятельно",
                        liftingAvailable = false,
                        liftingAllowed = false,
                        comment = false
                    )
                )
            )

    }

    override suspend fun calculateLiftingPrice(
        cartNumber: String,
        params: DeliveryLiftingRequest
    ): ApiFullResponse<LiftingInfoDto> {
        TODO("Not yet implemented")
    }

    override suspend fun getPayments(
        cartNumber: String,
        deliveryType: String?,
        selectedDeliveryMethod: String?
    ): ApiFullResponse<List<ApiDeliveryMethodInfo>> {
        TODO("Not yet implemented")
    }

    /**
     * The DeliveryParams argument is not read, so the outcome depends only on the random draw
     * below.
     */
    override suspend fun getCallIntervals(params: DeliveryParams): ApiFullResponse<ApiCallTimeInfo> {
        delay(2000L)

        // Random.nextInt(1, 4) excludes its upper bound and yields 1, 2 or 3. Only 2 is even, so
        // about one call in three throws IllegalStateException after the delay, and the rest
        // return the slots.
        if (Random.nextInt(1, 4) % 2 == 0) {
            throw IllegalStateException("getCallIntervals test error")
        } else {
            // The slots sit in the field named confirmByPhoneCheckboxLabel. Both lists number
            // their entries 0 to 2 in the first argument of ApiCallTimeValue, so that number names
            // a slot only together with its day: 1 is 15:00 - 16:00 today but 13:00 - 16:00
            // tomorrow. Today's windows last one hour and tomorrow's last three.
            return ApiFullResponse(
                baseState =  BaseResponseState(
                    code = 200,
                    message = "OK"
                ),
                success = true,
                message = "ok",
                errors = null,
                errorCode = null,
                result = ApiCallTimeInfo(
                    confirmByPhoneCheckboxLabel = ApiCallTimeSlots(
                        today = listOf(
                            ApiCallTimeValue(0,  "14:00 - 15:00"),
                            ApiCallTimeValue(1,  "15:00 - 16:00"),
                            ApiCallTimeValue(2,  "16:00 - 17:00")
                        ),
                        tomorrow = listOf(
                            ApiCallTimeValue(0, "10:00 - 13:00"),
                            ApiCallTimeValue(1, "13:00 - 16:00"),
                            ApiCallTimeValue(2, "16:00 - 19:00")
                        )
                    )
                )
            )
        }
    }

    override suspend fun getShops(warehouseName: String): ApiFullResponse<List<StockCheckResult>> {
        TODO("Not yet implemented")
    }

    override suspend fun getSettings(settingName: String): ApiFullResponse<ApiPickupPointInfo> {
        TODO("Not yet implemented")
    }

    override suspend fun makeOrder(
        cartNumber: String,
        deliveryType: String,
        params: MakeOrderRequest
    ): HttpResponse<ResponseBody> {
        TODO("Not yet implemented")
    }

    override suspend fun getDeliveryPriceRf(
        cartNumber: String,
        params: AddressRequest
    ): ApiFullResponse<ApiDeliveryRfInfo> {
        TODO("Not yet implemented")
    }
}
