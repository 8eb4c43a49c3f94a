/*
 * Declares Retrofit endpoints for favourite catalog sections and products: paged reads, additions
 * sent as a FavoriteRequest body, and deletions by code. Every call is a suspend function
 * returning ApiFullResponse, with Unit as the payload for writes.
 */
package favorites.api

import responses.ApiFullResponse
import app.response.CatalogFiltersResponse
import app.response.SectionsResponse
import favorites.request.FavoriteRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesApi {

    @GET("/catalog/v4/favorites/sections")
    suspend fun getFavoriteSections(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): ApiFullResponse<SectionsResponse>

    @GET("/catalog/v4/favorites/products")
    suspend fun getFavoriteProducts(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @Query("filter_section_codes") filterSectionCodes: String?
    ): ApiFullResponse<CatalogFiltersResponse>

    @POST("/catalog/v4/favorites/sections")
    suspend fun postFavoriteSections(@Body params: FavoriteRequest): ApiFullResponse<Unit>

    @POST("/catalog/v4/favorites/products")
    suspend fun postFavoriteProducts(@Body params: FavoriteRequest): ApiFullResponse<Unit>

    /**
     * The code is substituted into the path, e.g. 42 gives /catalog/v4/favorites/products/42.
     */
    @DELETE("/catalog/v4/favorites/products/{product_code}")
    suspend fun deleteFavoriteProduct(@Path("product_code") productCode: Long): ApiFullResponse<Unit>

    @DELETE("/catalog/v4/favorites/sections/{section_code}")
    suspend fun deleteFavoriteSection(@Path("section_code") categoryCode: Long): ApiFullResponse<Unit>
}
