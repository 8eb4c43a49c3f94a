/*
 * Declares the Retrofit endpoints for the product comparison list: one GET that reads it, one POST
 * carrying a ResultCode body, and two DELETEs. All share one base path and suspend, so they must
 * be called from coroutines.
 */
package app.compare.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import api.model5.ResultCode
import groups.GroupsResponse
import responses.ApiFullResponse
import responses.ApiStatusResponse

interface CompareProductsApi {

    @GET("/catalog/v4/compare/products")
    suspend fun getCompareProducts(): ApiFullResponse<GroupsResponse>

    @POST("/catalog/v4/compare/products")
    suspend fun postCompareProducts(@Body params: ResultCode): ApiStatusResponse

    /**
     * The product code fills the path segment, so each call removes a single product. The sections
     * endpoint removes by section code instead.
     */
    @DELETE("/catalog/v4/compare/products/{product_code}")
    suspend fun deleteCompareProduct(@Path("product_code") productCode: Long): ApiStatusResponse

    @DELETE("/catalog/v4/compare/products/sections/{section_code}")
    suspend fun deleteCompareSection(@Path("section_code") sectionCode: Long): ApiStatusResponse

}
