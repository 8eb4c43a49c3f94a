package remote

import app.promos.remote.ApiPromoData
import app.promos.remote.ApiPromoWithProductsByCategoryData
import app.promos.remote.ApiPromoWithProductsByGiftData
import app.promos.remote.ApiPromosData
import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The promos of the shop's backend: the list, one promo with its products, its products of one
 * section and the products that come with one gift. Offset, limit, sort and flags left null are
 * dropped from the url; each filter entry is its own query parameter.
 */
interface PromosApi {
    @GET("catalog/v4/promos")
    suspend fun getPromos(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiFullResponse<ApiPromosData?>

    @GET("catalog/v4/promos/{promo_id}")
    suspend fun getPromo(
        @Path("promo_id") promoId: Long,
        @Query("is_active") isActive: Boolean?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiPromoData>

    @GET("catalog/v4/promos/{promo_id}/sections/{section_code}")
    suspend fun getPromoWithProductsByCategory(
        @Path("promo_id") promoId: Long,
        @Path("section_code") sectionCode: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiPromoWithProductsByCategoryData>

    @GET("catalog/v4/promos/{promo_id}/gifts/{gift_code}")
    suspend fun getPromoWithProductsByGift(
        @Path("promo_id") promoId: Long,
        @Path("gift_code") giftCode: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): ApiFullResponse<ApiPromoWithProductsByGiftData>
}
