/*
 * Declares Retrofit suspend calls for catalog products, sections and brands. Each call fills its
 * path segments from @Path arguments, appends @Query values, and returns an ApiFullResponse that
 * wraps the endpoint's own payload type. The list endpoints share one paging and filtering shape:
 * offset, limit and sort as optional queries, plus a free-form map of extra filters. No state is
 * kept between calls.
 */
package api.catalog

import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Query
import api.model2.ApiBrandData
import api.model2.ApiCategoryWithProductsData
import api.model2.ApiProductDetailsResponse
import api.model2.ApiProductKitsResponse
import api.model2.ApiProductsResponse
import api.model4.ApiMarketingEntitiesData

interface CatalogApi {
    // Product related
    @GET("catalog/v4/products/{product_code}")
    suspend fun getProduct(
        @Path("product_code") productCode: Long,
        @Query("section_code") sectionCode: Long?
    ): ApiFullResponse<ApiProductDetailsResponse>

    @GET("catalog/v4/products/{product_code}/kits")
    suspend fun getKits(
        @Path("product_code") productCode: Long
    ): ApiFullResponse<ApiProductKitsResponse>

    @GET("catalog/v4/products/{product_code}/assoc")
    suspend fun getAssociatedProducts(
        @Path("product_code") productCode: Long
    ): ApiFullResponse<ApiProductsResponse>

    @GET("catalog/v4/products/{product_code}/analogue")
    suspend fun getAnalogue(
        @Path("product_code") productCode: Long
    ): ApiFullResponse<ApiProductsResponse>

    @GET("catalog/v4/products/{product_code}/assoc/{section_code}")
    suspend fun getAssociatedProductSection(
        @Path("product_code") productCode: Long,
        @Path("section_code") sectionCode: Long
    ): ApiFullResponse<ApiProductsResponse>

    @GET("catalog/v4/marketing/products/{productCode}")
    suspend fun getMarketingProduct(
        @Path("productCode") productCode: Long,
        @Query("device_uuid") deviceUuid: String,
        @Query("section_code") sectionCode: Long?
    ): ApiFullResponse<List<ApiMarketingEntitiesData>>

    /**
     * Each map entry becomes its own query parameter, so filters go out as key=value pairs beside
     * offset, limit and sort. An empty map adds none.
     */
    @GET("catalog/v4/sections/{section_code}/products")
    suspend fun getSectionProducts(
        @Path("section_code") code: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>,
    ): ApiFullResponse<ApiCategoryWithProductsData>

    @GET("catalog/v4/brands/{brandSlug}")
    suspend fun getBrand(
        @Path("brandSlug") brandSlug: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiBrandData>

    @GET("catalog/v4/brands/{brandSlug}/sections/{sectionCode}")
    suspend fun getBrandSection(
        @Path("brandSlug") brandSlug: String,
        @Path("sectionCode") code: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiBrandData>
}
