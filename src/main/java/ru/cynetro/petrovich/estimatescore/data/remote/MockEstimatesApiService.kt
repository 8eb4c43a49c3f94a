package ru.cynetro.petrovich.estimatescore.data.remote

import api.estimate.ApiAppendProductsToEstimateData
import api.estimate.ApiEstimate
import api.estimate.ApiEstimateStageOrItem
import api.estimate.ApiListedEstimate
import api.estimate.ApiShortEstimate
import app.estimate.ApiEstimateItemsData
import app.estimate.ApiListedEstimatesData
import app.api.dto.EstimateIdBody
import app.api.dto.EstimateIdRequest
import app.api.dto.ProductListBody
import app.api.dto.ProductsRequest
import app.api.dto.TitleBody
import app.api.dto.TitleRequest
import app.api.dto.TitledOriginProducts
import app.estimate.api.EstimateApi
import kotlinx.coroutines.delay
import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.response.BaseResponseState

/**
 * The class has no fields, so instances share nothing and calls never affect one another.
 */
class MockEstimatesApiService : EstimateApi {

    /**
     * page, size and query are ignored, so every page and every search returns the same four
     * estimates.
     */
    override suspend fun getListedEstimates(
        page: Int?,
        size: Int?,
        query: String?
    ): ApiFullResponse<ApiListedEstimatesData> {
        // delay suspends the coroutine without blocking a thread, and it ends early if the
        // caller's scope is cancelled.
        delay(1000) // Эмулируем сетевой запрос

        // The numbers in each item are derived from its index. For index 2, the id is 2, the
        // fourth argument is 14, the fifth is 0.25*2+25780.0 = 25780.5, the sixth is 100002.0 and
        // the seventh is 9. The title is chosen by index, and index 3 takes the else branch.
        val estimateList = List(4) { index ->
            val id = index.toLong()
            ApiListedEstimate(
                id,
                when (index) {
                    0 -> "Новая сантехника в ванную"
                    1 -> "Кухня"
                    2 -> "Ремонт в зале"
                    else -> "Спальня"
                },
                1L,
                12 + id,
                0.25 * id + 25780.0,
                id + 100000.0,
                7 + id,
                1L,
                0L
            )
        }

        // totalElements equals the list size, so a paging consumer sees one complete page of 4.
        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = ApiListedEstimatesData(
                items = estimateList,
                totalElements = estimateList.size
            )
        )
    }

    /**
     * The id argument is unused, so the result always has id 1 and the same fixed title.
     */
    override suspend fun getEstimate(id: Long): ApiFullResponse<ApiEstimate> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = createMockEstimate("Смета 1")
        )
    }

    /**
     * The data is an empty list whatever listState is.
     */
    override suspend fun getEstimateItemsOnCategories(
        listState: Long,
    ): ApiFullResponse<List<ApiEstimateStageOrItem>> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = listOf()
        )
    }

    /**
     * Like the categories variant, this returns an empty list for any listState.
     */
    override suspend fun getEstimateItemsOnRoomsOrWorkTypes(
        listState: Long,
    ): ApiFullResponse<List<ApiEstimateStageOrItem>> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = listOf()
        )
    }

    /**
     * Every argument is ignored, and the result is always an empty page with totalItems 0.
     */
    override suspend fun getEstimateItemsList(
        id: Long,
        type: String,
        page: Int?,
        size: Int?,
        sort: String?,
        filter: String?,
    ): ApiFullResponse<ApiEstimateItemsData> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = ApiEstimateItemsData(
                items = listOf(),
                totalItems = 0
            )
        )
    }

    /**
     * This reports success with data true but removes nothing, so a later getListedEstimates still
     * returns all four entries.
     */
    override suspend fun removeEstimate(body: EstimateIdBody): ApiFullResponse<Boolean> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = true,
        )
    }

    /**
     * The only response that echoes the caller's id: estimateId and body.title are copied into the
     * returned short estimate.
     */
    override suspend fun changeEstimate(
        estimateId: Long,
        body: TitleRequest
    ): ApiFullResponse<ApiShortEstimate> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = ApiShortEstimate(
                id = estimateId,
                title = body.title
            ),
        )
    }

    /**
     * Only body.title is used, and the new estimate still has id 1 like every other mock estimate.
     */
    override suspend fun createEstimate(body: TitledOriginProducts): ApiFullResponse<ApiEstimate> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = createMockEstimate(body.title)
        )
    }

    /**
     * The products in body are ignored, and the returned estimate has the same fixed title as
     * getEstimate.
     */
    override suspend fun updateEstimateItems(
        estimateId: Long,
        body: ProductListBody
    ): ApiFullResponse<ApiEstimate> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = createMockEstimate("Смета 1")
        )
    }

    /**
     * The source estimateId is ignored, and the copy gets id 1 rather than a fresh id.
     */
    override suspend fun copyEstimate(
        estimateId: Long,
        body: TitleBody,
    ): ApiFullResponse<ApiEstimate> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = createMockEstimate(body.title)
        )
    }

    /**
     * This returns without any delay, and success is null rather than true, so a caller testing
     * success == true treats it as not successful.
     */
    override suspend fun rewriteCart(body: EstimateIdRequest): ApiStatusResponse =
        ApiStatusResponse(status = null, success = null, message = null)

    override suspend fun mergeCart(body: EstimateIdRequest): ApiStatusResponse =
        ApiStatusResponse(status = null, success = null, message = null)

    /**
     * estimateId and products are ignored. The counts here (items 17, material 11, tools 2) differ
     * from createMockEstimate (material 17, tools 11), so the two responses disagree for the same
     * estimate.
     */
    override suspend fun addTordeTec(
        estimateId: Long,
        products: ProductsRequest
    ): ApiFullResponse<ApiAppendProductsToEstimateData> {
        delay(1000)

        return ApiFullResponse(
            status = BaseResponseState(code = 200, description = "OK"),
            success = true,
            message = "ok",
            group = null,
            meta = null,
            data = ApiAppendProductsToEstimateData(
                id = 1,
                totalAmount = 125780.0,
                totalSum = 125780.0,
                margin = 100.0,
                items = 17,
                material = 11,
                tools = 2,
                photos = 2,
                chats = 2,
                closed = 0,
                allowChangeCatalogue = true,
                hasChanges = false,
                allowAddDoc = false,
                allowChangeCustomer = true,
                jsonData = emptyList()
            )
        )
    }

    /**
     * A shared builder for getEstimate, createEstimate, updateEstimateItems and copyEstimate.
     * Every result has id 1, a total of 125780.0 and the same counters, so callers can only tell
     * them apart by name.
     */
    private fun createMockEstimate(name: String) = ApiEstimate(
        id = 1,
        name = name,
        totalAmount = 125780.0,
        totalSum = 125780.0,
        margin = 100.0,
        material = 17,
        tools = 11,
        chats = 2,
        files = 2,
        photos = 2,
        closed = 0,
        allowChangeCatalogue = true,
        hasChanges = false,
        allowAddDoc = false,
        allowChangeCustomer = true
    )
}
