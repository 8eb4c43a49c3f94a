package order.navigation

import responses.ApiFullResponse
import api.warehouse.WarehouseNavigationDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API для заказов
 */
interface OrderNavigationApi {

    //по номеру заказа
    @GET("order/v1/navigation/order/number/{orderNumber}")
    suspend fun findOrderByNumber(
        @Path("orderNumber") orderNumber: String
    ): ApiFullResponse<WarehouseNavigationDto>

    // найти заказ по Штрих-коду
    @GET("order/v1/navigation/barcode/{barcode}")
    suspend fun findOrderByBarcode(
        @Path("barcode") barcode: String
    ): ApiFullResponse<WarehouseNavigationDto>

    // найти заказ по QR-коду
    @GET("order/v1/navigation/qr/{qrData}")
    suspend fun findOrderByQr(
        @Path("qrData") qrData: String
    ): ApiFullResponse<WarehouseNavigationDto>

    // найти заказ по GUID
    @GET("/order/v1/navigation/order/guid/{orderGuid}")
    suspend fun findOrderByGuid(
        @Path("orderGuid") orderGuid: String
    ): ApiFullResponse<WarehouseNavigationDto>

}
