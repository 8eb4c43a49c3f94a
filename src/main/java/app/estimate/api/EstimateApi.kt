/*
 * Declares the estimate HTTP endpoints as a Retrofit service interface, and Retrofit generates the
 * implementation at runtime. Each suspend method performs one request. Reads use GET, while
 * create, change, update, copy, remove, append and the two cart actions use POST, with the @Body
 * object serialized by the configured converter. Paths mix v003 and v004 versions, so each method
 * is fixed to one endpoint version.
 */
package app.estimate.api

import responses.ApiFullResponse
import responses.ApiStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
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

interface EstimateApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL and keeps
     * any path segment the base URL ends with.
     */
    @GET("api/pet/v003/estimate/{id}/catalog")
    suspend fun getCatalog(@Path("id") id: Long): ApiFullResponse<List<ApiEstimateStageOrItem>>

    @GET("api/pet/v004/estimate/list")
    suspend fun listEstimates(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("direction") direction: String?
    ): ApiFullResponse<ApiListedEstimatesData>

    @GET("api/pet/v003/estimate/{id}/calculator")
    suspend fun getCalculator(@Path("id") id: Long): ApiFullResponse<List<ApiEstimateStageOrItem>>

    @GET("api/pet/v003/estimate/{id}/info")
    suspend fun getInfo(@Path("id") id: Long): ApiFullResponse<ApiEstimate>

    /**
     * Both id and type are substituted into the path and URL-encoded by Retrofit; for example, id
     * 42 and type "x" request api/pet/v004/estimate/42/list/x.
     */
    @GET("api/pet/v004/estimate/{id}/list/{type}")
    suspend fun listEstimatesByType(
        @Path("id") id: Long,
        @Path("type") type: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @Query("direction") direction: String?
    ): ApiFullResponse<ApiEstimateItemsData>

    /**
     * Unlike the other per-estimate calls, removal carries the estimate id in the request body,
     * not in the path.
     */
    @POST("api/pet/v003/estimate/remove")
    suspend fun removeEstimate(@Body params: EstimateIdBody): ApiFullResponse<Boolean>

    @POST("api/pet/v003/estimate/{id}/change")
    suspend fun changeEstimate(
        @Path("id") id: Long,
        @Body params: TitleRequest
    ): ApiFullResponse<ApiShortEstimate>

    @POST("api/pet/v003/estimate/create")
    suspend fun createEstimate(@Body params: TitledOriginProducts): ApiFullResponse<ApiEstimate>

    @POST("api/pet/v003/estimate/{id}/update")
    suspend fun updateEstimate(
        @Path("id") id: Long,
        @Body params: ProductListBody
    ): ApiFullResponse<ApiEstimate>

    @POST("api/pet/v003/estimate/{id}/copy")
    suspend fun copyEstimate(
        @Path("id") id: Long,
        @Body params: TitleBody
    ): ApiFullResponse<ApiEstimate>

    @POST("api/pet/v004/estimate/cart/rewrite")
    suspend fun rewriteCart(@Body estimateCartActionParams: EstimateIdRequest): ApiStatusResponse

    @POST("api/pet/v004/estimate/cart/merge")
    suspend fun mergeCart(@Body estimateCartActionParams: EstimateIdRequest): ApiStatusResponse

    @POST("api/pet/v003/estimate/{id}/append")
    suspend fun appendToEstimate(
        @Path("id") id: Long,
        @Body params: ProductsRequest
    ): ApiFullResponse<ApiAppendProductsToEstimateData>
}
