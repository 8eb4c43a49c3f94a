/*
 * Fetches an order's warehouse navigation info by one of four keys (guid, barcode, order number or
 * QR data) and maps the data of the API response into a FenvaLinInfo through
 * WarehousesResponseMapper. Each method makes one suspend API call and maps its result, and no
 * state is kept between calls. Only the barcode lookup changes its input before sending it.
 */
package ru.cynetro.petrovich.navigation.data.repository

import android.util.Base64
import responses.ApiFullResponse
import app.warehouse.FenvaLinInfo
import api.warehouse.WarehouseNavigationDto
import app.warehouse.mapper.WarehousesResponseMapper
import java.net.URLEncoder
import order.navigation.OrderNavigationApi

class FenvaLinRepository (
    private val apiService: OrderNavigationApi,
    private val fenvaLinInfoMapper: WarehousesResponseMapper
) {

    suspend fun getApiFenvaLin(orderGuid: String): FenvaLinInfo {
        val response: ApiFullResponse<WarehouseNavigationDto> = apiService.findOrderByGuid(orderGuid)
        return fenvaLinInfoMapper.map(response.data)
    }

    suspend fun getApiFenvaLinByBarcode(barcode: String): FenvaLinInfo? {
        // The barcode is sent Base64-encoded (without line breaks) and URL-escaped
        val encodeBarcodeToBase64 = Base64.encodeToString(barcode.toByteArray(), Base64.NO_WRAP)
        // Base64 output can contain '+', '/' and '=', which URL encoding escapes (for example '+'
        // becomes %2B), so the encoded barcode is not altered when it is sent in a request.
        val encodedReplaceLineSeparatorsToBase64 = URLEncoder.encode(
            encodeBarcodeToBase64,
            Charsets.UTF_8.name()
        )
        val response: ApiFullResponse<WarehouseNavigationDto> =
            apiService.findOrderByBarcode(encodedReplaceLineSeparatorsToBase64)
        return fenvaLinInfoMapper.map(response.data)
    }

    suspend fun getApiFenvaLinByOrderNumber(orderNumber: String): FenvaLinInfo {
        val response: ApiFullResponse<WarehouseNavigationDto> = apiService.findOrderByNumber(orderNumber)
        return fenvaLinInfoMapper.map(response.data)
    }

    suspend fun getApiFenvaLinByQrData(qrData: String): FenvaLinInfo {
        val response: ApiFullResponse<WarehouseNavigationDto> =
            apiService.findOrderByQr(qrData)
        return fenvaLinInfoMapper.map(response.data)
    }

}
