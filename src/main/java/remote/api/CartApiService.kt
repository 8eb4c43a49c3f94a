package remote.api

import api.smallcart.ApiSmallCartResponse
import app.api.model.ShareLinkInfo
import app.campaign2.ApiCouponApplicability
import app.campaign2.ApiCouponCheckResult
import app.cart.api.Cart
import checkout.request.ApplyCouponsRequest
import checkout.request.CartChangeParams
import checkout.request.CartKitsChangeParams
import checkout.request.ContractorRequest
import checkout.request.CouponsRequest
import checkout.request.ProductsGuidsRequest
import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Взаимодействие с корзиной
 */
interface CartApiService {

    /**
     * Получить корзину
     * @param cityCode - Код города
     */
    @GET("/cart/v2/items")
    suspend fun getCartItems(
        @Query("city_code") cityCode: String? = null
    ): ApiFullResponse<ApiSmallCartResponse>

    /**
     * Добавить товар из каталога в корзину
     * @param productGuid - Идентификатор товара
     * @param params - параметры товара для добавления в корзину
     */
    @POST("/cart/v2/products/{productGuid}")
    suspend fun addProduct(
        @Path("productGuid") productGuid: String,
        @Body params: CartChangeParams
    ): ApiFullResponse<Cart>

    /**
     * Добавить комплект в корзину
     * @param kitGuid - Идентификатор комплекта
     * @param params - параметры товара для добавления в корзину
     */
    @POST("/cart/v2/kits/{kitGuid}")
    suspend fun addKit(
        @Path("kitGuid") kitGuid: String,
        @Body params: CartKitsChangeParams
    ): ApiFullResponse<Unit>

    /**
     * Обновляет количество товара из каталога в корзине
     * @param productGuid - Идентификатор товара
     * @param params - параметры товара для добавления в корзину
     */
    @PUT("/cart/v2/products/{productGuid}")
    suspend fun updateProduct(
        @Path("productGuid") productGuid: String,
        @Body params: CartChangeParams
    ): ApiFullResponse<Unit>

    /**
     * Обновляет количество товаров комплекта в корзине
     * @param kitGuid - Идентификатор комплекта
     * @param params - параметры товара для добавления в корзину
     */
    @PUT("/cart/v2/kits/{kitGuid}")
    suspend fun updateKit(
        @Path("kitGuid") kitGuid: String,
        @Body params: CartKitsChangeParams
    ): ApiFullResponse<Unit>

    /**
     * The placeholder is productGuids while the parameter is productGuid; the annotation name, not
     * the Kotlin name, must match the URL segment.
     */
    @DELETE("/cart/v2/products/{productGuids}")
    suspend fun deleteProduct(
        @Path("productGuids") productGuid: String
    ): ApiFullResponse<Unit>

    /**
     * Same path as getCartItems; only the HTTP method separates clearing the cart from reading it.
     * Paths in this interface start with a slash, so Retrofit resolves them from the host root and
     * ignores any path in the base URL.
     */
    @DELETE("/cart/v2/items")
    suspend fun deleteAllItems(): ApiFullResponse<Unit>

    @GET("/cart/v2/link")
    suspend fun getCartLink(): ApiFullResponse<ShareLinkInfo>

    /** Отметить товары выбранными */
    @POST("/cart/v2/select")
    suspend fun selectItems(
        @Body params: ProductsGuidsRequest
    ): ApiFullResponse<Unit>

    @POST("/cart/v2/check/coupon")
    suspend fun checkCoupon(
        @Body params: CouponsRequest
    ): ApiFullResponse<List<ApiCouponCheckResult>>

    /** Применить купоны */
    @POST("/cart/v2/discounts")
    suspend fun getDiscounts(
        @Query("user_type") userType: String,
        @Body params: ApplyCouponsRequest,
    ): ApiFullResponse<Cart>

    @POST("/cart/v2/check/contractor")
    suspend fun checkContractor(
        @Body params: ContractorRequest,
    ): ApiFullResponse<ApiCouponApplicability>

    /**
     * cartAction fills a path segment and is URL-encoded by Retrofit; destinationCode goes into
     * the query string instead.
     */
    @POST("/cart/v2/relocate/{cartAction}")
    suspend fun relocateCart(
        @Path("cartAction") cartAction: String,
        @Query("destination_code") destinationCode: String
    ): ApiFullResponse<Unit>
}
