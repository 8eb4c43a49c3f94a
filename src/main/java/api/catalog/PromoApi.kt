/*
 * Retrofit suspend calls for the top promos, optionally with products, and for the top catalog
 * sections. PromoApiStub implements the same interface with fixed data.
 */
package api.catalog

import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Query
import api.model2.ApiCategoryPromosResponse
import api.model2.CategoryShortResponse

interface PromoApi {
    @GET("catalog/v4/promos/top")
    suspend fun getTopPromos(
        @Query("with_products") withProducts: Boolean?
    ): ApiFullResponse<ApiCategoryPromosResponse>


    @GET("catalog/v4/sections/top")
    suspend fun getTopSections(): ApiFullResponse<CategoryShortResponse>
}
