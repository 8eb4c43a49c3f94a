/*
 * Implements EstimateApi by passing each call, with its arguments unchanged, to the apiService
 * implementation and returning that implementation's response object as is. The only state kept is
 * the delegate reference set at construction. No method adds retries, caching, mapping or error
 * handling, so anything the delegate throws, including coroutine cancellation, reaches the caller
 * directly.
 */
package app.estimate.api

import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.estimate.ApiAppendProductsToEstimateData
import api.estimate.ApiEstimate
import api.estimate.ApiEstimateStageOrItem
import api.estimate.ApiShortEstimate
import app.api.dto.EstimateIdBody
import app.api.dto.EstimateIdRequest
import app.api.dto.ProductListBody
import app.api.dto.ProductsRequest
import app.api.dto.TitleBody
import app.api.dto.TitleRequest
import app.api.dto.TitledOriginProducts
import app.estimate.ApiEstimateItemsData
import app.estimate.ApiListedEstimatesData
import ru.cynetro.petrovich.estimatescore.data.remote.MockEstimatesApiService

class DelegatingEstimateApi(
    apiService: EstimateApi,
    mockApiService: MockEstimatesApiService
) : EstimateApi {
    /**
     * Every override reads this one reference, so pointing the class at another EstimateApi means
     * changing only this assignment.
     */
    private val delegate = apiService

    override suspend fun getCatalog(id: Long): ApiFullResponse<List<ApiEstimateStageOrItem>> {
        return delegate.getCatalog(id)
    }

    /**
     * Null page, limit or direction are passed through unchanged; what a null means is decided by
     * the delegate.
     */
    override suspend fun listEstimates(page: Int?, limit: Int?, direction: String?): ApiFullResponse<ApiListedEstimatesData> {
        return delegate.listEstimates(page, limit, direction)
    }

    override suspend fun getCalculator(id: Long): ApiFullResponse<List<ApiEstimateStageOrItem>> {
        return delegate.getCalculator(id)
    }

    override suspend fun getInfo(id: Long): ApiFullResponse<ApiEstimate> {
        return delegate.getInfo(id)
    }

    /**
     * Keep the argument order identical to the delegate's parameter list: page and limit are both
     * Int? and sort and direction are both String?, so a swap would still compile.
     */
    override suspend fun listEstimatesByType(id: Long, type: String, page: Int?, limit: Int?, sort: String?, direction: String?): ApiFullResponse<ApiEstimateItemsData> {
        return delegate.listEstimatesByType(id, type, page, limit, sort, direction)
    }

    override suspend fun removeEstimate(params: EstimateIdBody): ApiFullResponse<Boolean> {
        return delegate.removeEstimate(params)
    }

    override suspend fun changeEstimate(id: Long, params: TitleRequest): ApiFullResponse<ApiShortEstimate> {
        return delegate.changeEstimate(id, params)
    }

    override suspend fun createEstimate(params: TitledOriginProducts): ApiFullResponse<ApiEstimate> {
        return delegate.createEstimate(params)
    }

    override suspend fun updateEstimate(id: Long, params: ProductListBody): ApiFullResponse<ApiEstimate> {
        return delegate.updateEstimate(id, params)
    }

    override suspend fun copyEstimate(id: Long, params: TitleBody): ApiFullResponse<ApiEstimate> {
        return delegate.copyEstimate(id, params)
    }

    /**
     * Like mergeCart below, this sends the same request type and returns only a status response,
     * so the two differ solely in the delegate method they reach.
     */
    override suspend fun rewriteCart(estimateCartActionParams: EstimateIdRequest): ApiStatusResponse {
        return delegate.rewriteCart(estimateCartActionParams)
    }

    override suspend fun mergeCart(estimateCartActionParams: EstimateIdRequest): ApiStatusResponse {
        return delegate.mergeCart(estimateCartActionParams)
    }

    override suspend fun appendToEstimate(id: Long, params: ProductsRequest): ApiFullResponse<ApiAppendProductsToEstimateData> {
        return delegate.appendToEstimate(id, params)
    }
}
