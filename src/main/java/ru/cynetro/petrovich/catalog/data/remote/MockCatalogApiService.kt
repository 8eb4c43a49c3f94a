/*
 * Serves fixed, hand-built catalog data in place of real network calls, so callers of the
 * CatalogApi overrides get the usual response types without a server. Each override wraps its
 * payload in an ApiFullResponse with a 200/OK state and success set to true. The payload is filled
 * from shared builders: the companion's getProducts, getPromotions, getCategories and
 * getSortOptions, and the instance's getFilters and createFilterOption. No request argument is
 * ever read, so any input yields the same data, apart from the random choices in
 * getSectionProducts. The class holds no state, so its methods may be called in any order.
 */
package ru.cynetro.petrovich.catalog.data.remote

import api.catalog.CatalogApi
import api.model2.ApiBrand
import api.model2.ApiBrandData
import api.model2.ApiCategoryWithProductsData
import api.model2.ApiProductDetailsResponse
import api.model2.ApiProductKitsResponse
import api.model2.ApiProductsResponse
import api.model3.ApiFilter
import api.model3.ApiFilterValue
import api.model4.ApiMarketingEntitiesData
import products.ApiProduct
import api.model4.ApiProductDetails
import api.model4.ApiAlnoBex
import api.model4.ApiProductPrice
import api.model4.ApiShortCategory
import api.model4.ApiSort
import api.model4.ApiSortDirectionTitle
import api.model4.ApiVideo
import api.promo.ApiPromo
import api.promo.ApiPromoMobileData
import responses.ApiFullResponse
import api.response.BaseResponseState
import app.api.model.ApiPagination
import delay.DelayHelper
import kotlin.random.Random
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiFilterType
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiMarketingEntitiesDataId
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiCategory
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSortDirection

/**
 * Implements CatalogApi with stateless builders. Each call builds new response objects, so results
 * from separate calls never share list instances.
 */
internal class MockCatalogApiService : CatalogApi {

    /**
     * Ignores productId, guid and limit. The response always holds exactly one
     * ApiMarketingEntitiesData tagged RECOMMENDATIONS_PROSMOTR, whose products are the eight items
     * from getProducts.
     */
    override suspend fun getMarketingProducts(
        productId: Long,
        guid: String,
        limit: Long?
    ): ApiFullResponse<List<ApiMarketingEntitiesData>> {
        // Calls DelayHelper.mockNetworkDelay with 1000L before building anything. Every override
        // that makes this call passes the same argument, while getSectionProducts,
        // getBrandCategory and getBrand make no such call.
        DelayHelper.mockNetworkDelay(1000L)

        // The two unnamed nulls are positional and fill the constructor's fourth and fifth
        // parameters. That compiles only while state, success and message stay in their declared
        // order ahead of them, and the same layout repeats in every response below.
        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = listOf(
                ApiMarketingEntitiesData(
                    id = ApiMarketingEntitiesDataId.RECOMMENDATIONS_PROSMOTR,
                    products = getProducts()
                )
            )
        )
    }

    /**
     * Returns one fixed ApiProductDetails whatever productId or guid is passed. Its price reuses
     * the 1000.56 / 23000.56 pair seen on product 4 of getProducts. Its promotions come from
     * getPromotions, so editing that list changes this response too.
     */
    override suspend fun getProductDetails(
        productId: Long,
        guid: Long?
    ): ApiFullResponse<ApiProductDetailsResponse> {
        DelayHelper.mockNetworkDelay(1000L)

        // Videos are a single ApiVideo whose map is keyed by the height labels 360, 720 and 1080.
        // Each label maps the format names mp4, ogg and webm to a one-element list of links that
        // start with two slashes and carry no scheme. videoUrl is an empty list, leaving the
        // ApiVideo map as the only video data in this response.
        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiProductDetailsResponse(
                data = ApiProductDetails(
                    images = listOf(
                        "https://cs.shop.example/image/15179570/original.jpg",
                        "https://cs.shop.example/image/15179637/original.jpg",
                        "https://cs.shop.example/image/15179658/original.jpg"
                    ),
                    article = 1L,
                    hasDelivery = false,
                    price = ApiProductPrice(
                        price = 1000.56,
                        promoPrice = 23000.56,
                        oldPrice = null
                    ),
                    promotions = getPromotions(),
                    videos = listOf(
                        ApiVideo(
                            mapOf(
                                "360" to mapOf(
                                    "mp4" to listOf("//v.shop.example/video/33/640x360.mp4"),
                                    "ogg" to listOf("//v.shop.example/video/33/640x360.ogg"),
                                    "webm" to listOf("//v.shop.example/video/33/640x360.webm")
                                ),
                                "720" to mapOf(
                                    "mp4" to listOf("//v.shop.example/video/33/1280x720.mp4"),
                                    "ogg" to listOf("//v.shop.example/video/33/1280x720.ogg"),
                                    "webm" to listOf("//v.shop.example/video/33/1280x720.webm")
                                ),
                                "1080" to mapOf(
                                    "mp4" to listOf("//v.shop.example/video/33/1920x1080.mp4"),
                                    "ogg" to listOf("//v.shop.example/video/33/1920x1080.ogg"),
                                    "webm" to listOf("//v.shop.example/video/33/1920x1080.webm")
                                )

                            )
                        )
                    ),
                    guid = 23.34,
                    videoUrl = listOf(),
                    inCart = false,
                    isInWishlist = false
                )
            )
        )
    }

    /**
     * getProductsAnalogue and both getProductsAssoc overloads return a fresh getProducts() list in
     * ApiProductsResponse. The results of these three calls are therefore equal in content, with
     * all eight items every time.
     */
    override suspend fun getProductsAnalogue(productId: Long): ApiFullResponse<ApiProductsResponse> {
        DelayHelper.mockNetworkDelay(1000L)

        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiProductsResponse(getProducts())
        )
    }

    /**
     * Returns one kit with quantity 1 and an empty products list, so code that iterates the kit's
     * products finds nothing, though the kit price is still present. The kit price fields are
     * independent fixed values (price 6635.0, promoPrice 8000.0, oldPrice 352.0) and are not
     * derived from any product.
     */
    override suspend fun getProductKits(productId: Long): ApiFullResponse<ApiProductKitsResponse> {
        DelayHelper.mockNetworkDelay(1000L)

        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiProductKitsResponse(
                kits = listOf(
                    ApiAlnoBex(
                        quantity = 1,
                        products = listOf(),
                        price = ApiProductPrice(
                            price = 6635.0,
                            promoPrice = 8000.0,
                            oldPrice = 352.0
                        )
                    )
                )
            )
        )
    }

    /**
     * Overload taking only productId. productId is ignored, and the body matches
     * getProductsAnalogue.
     */
    override suspend fun getProductsAssoc(productId: Long): ApiFullResponse<ApiProductsResponse> {
        DelayHelper.mockNetworkDelay(1000L)

        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiProductsResponse(getProducts())
        )
    }

    /**
     * Overload that also takes sectionId; Kotlin picks between the two getProductsAssoc versions
     * by their argument lists. sectionId does not narrow the result: both overloads return the
     * same eight products.
     */
    override suspend fun getProductsAssoc(
        productId: Long,
        sectionId: Long
    ): ApiFullResponse<ApiProductsResponse> {
        DelayHelper.mockNetworkDelay(1000L)

        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiProductsResponse(getProducts())
        )
    }

    /**
     * Ignores id, offset, limit, sort and filters, and answers without any DelayHelper call. It
     * draws two independent random numbers per call: one picks the product list and the other
     * picks the view template.
     */
    override suspend fun getSectionProducts(
        id: Long,
        offset: Int?,
        limit: Int?,
        sort: String?,
        filters: Map<String, String>
    ): ApiFullResponse<ApiCategoryWithProductsData> {
        // Randomly returns either the mock products or an empty list
        val response = if (Random.nextInt(3) % 2 == 0) {
            // Random.nextInt(3) yields 0, 1 or 2, and both 0 % 2 and 2 % 2 are 0. This branch
            // therefore runs for two of the three outcomes, so about two calls in three get the
            // eight products.
            getProducts()
        } else {
            // Reached only when nextInt(3) returns 1, roughly one call in three. The product list
            // is then empty, yet pagination still reports total 100 and the filters and categories
            // stay filled.
            listOf()
        }

        // Pagination is fixed at total = 100, with its other two parameters null, regardless of
        // offset, limit or how many products were picked. children and hiddenChildren each receive
        // their own list of the same nine categories, from two separate getCategories calls.
        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiCategoryWithProductsData(
                products = response,
                sort = getSortOptions(),
                pagination = ApiPagination(total = 100, null, null),
                category = ApiCategory(
                    id = 1,
                    categoryType = 4,
                    hiddenChildren = getCategories(),
                    children = getCategories(),
                    hasChildren = false,
                    leaf = false,
                    viewTemplate = if (Random.nextInt(3) % 2 == 0) {
                        // Chosen by a second, independent nextInt(3) draw, so MODERN also comes up
                        // on 0 or 2, about two calls in three. The choice is unrelated to whether
                        // products were returned: an empty list paired with MODERN happens in
                        // about 1/3 × 2/3 = 2/9 of calls.
                        ApiCategory.ViewTemplate.MODERN
                    } else {
                        // DEFAULT is used only when this second draw is 1, about one call in
                        // three.
                        ApiCategory.ViewTemplate.DEFAULT
                    },
                    viewType = listOf(ApiCategory.ViewType.COLLECTIONS)
                ),
                filters = getFilters(),
                tags = listOf(),
                tagCategories = listOf()
            )
        )
    }

    /**
     * Ignores brandSlug, categoryId, paging, sort and filters. The category is always the fixed
     * ApiShortCategory with id "20" and categoryId 20, even when another categoryId is requested.
     */
    override suspend fun getBrandCategory(
        brandSlug: String,
        categoryId: Long,
        offset: Int?,
        limit: Int?,
        sort: String?,
        filters: Map<String, String>
    ): ApiFullResponse<ApiBrandData> {
        // brand is a default-constructed ApiBrand, so callers see the same brand values for every
        // slug.
        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiBrandData(
                brand = ApiBrand(),
                products = getProducts(),
                hiddenChildren = getCategories(),
                filters = getFilters(),
                sort = getSortOptions(),
                pagination = ApiPagination(total = 100, null, null),
                category = ApiShortCategory(
                    id = "20", categoryId = 20, categoryName = "Абразивные материалы",
                    categoryImageUrl = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                    categoryType = 4
                )
            )
        )
    }

    /**
     * The body is identical to getBrandCategory; this method simply has no categoryId parameter.
     * Both responses therefore carry the same products, filters, sort options and category.
     */
    override suspend fun getBrand(
        brandSlug: String,
        offset: Int?,
        limit: Int?,
        sort: String?,
        filters: Map<String, String>
    ): ApiFullResponse<ApiBrandData> {
        // Returns the same fixed category with id 20 even though no category was requested, and
        // hiddenChildren takes the nine categories from getCategories.
        return ApiFullResponse(
            state = BaseResponseState(
                status = 200,
                name = "OK"
            ),
            success = true,
            message = "ok",
            null,
            null,
            response = ApiBrandData(
                brand = ApiBrand(),
                products = getProducts(),
                hiddenChildren = getCategories(),
                filters = getFilters(),
                sort = getSortOptions(),
                pagination = ApiPagination(total = 100, null, null),
                category = ApiShortCategory(
                    id = "20", categoryId = 20, categoryName = "Абразивные материалы",
                    categoryImageUrl = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                    categoryType = 4
                )
            )
        )
    }

    /**
     * Builds nine filters, keyed "key2" through "key10" in the order callers receive them,
     * covering the ENUM, BOOLEAN, RANGE and TAGS types; none is marked required. Unlike the
     * companion builders, this is an instance method, so it is reached through a
     * MockCatalogApiService object.
     */
    fun getFilters(): List<ApiFilter> {
        // key3 is BOOLEAN yet carries one option. The RANGE filter key4 holds two options whose
        // seoLink and value are 10 and 600990. key6 has two options marked unavailable, which fall
        // back to qty 10, and key7 is the only filter whose options start active. Many options in
        // one filter share the value "value1" and repeat titles, so lookups keyed by value or
        // title will collide.
        return listOf(
            ApiFilter(
                key = "key2",
                isRequired = false,
                title = "Наличие в магазинах",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Индустриальный", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Парнас", isActive = false, value = "value1", qty = 2),
                    createFilterOption("КАД Север", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Планерная", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Славянка", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Софийская", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Таллинское", isActive = false, value = "value1", qty = 2)
                )
            ),
            ApiFilter(
                key = "key3",
                isRequired = false,
                title = "Только новинки",
                type = ApiFilterType.BOOLEAN,
                options = listOf(
                    createFilterOption("От", seoLink = "10", isActive = false, value = "10"),
                )
            ),
            ApiFilter(
                key = "key4",
                isRequired = false,
                title = "Цена",
                type = ApiFilterType.RANGE,
                options = listOf(
                    createFilterOption("От", seoLink = "10", isActive = false, value = "10"),
                    createFilterOption("До", seoLink = "600990", isActive = false, value = "600990")
                )
            ),
            ApiFilter(
                key = "key5",
                isRequired = false,
                title = "Тип товара",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Тип 1", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Тип 1", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Тип 1", isActive = false, value = "value1", qty = 2)
                )
            ),
            ApiFilter(
                key = "key6",
                isRequired = false,
                title = "Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд",
                type = ApiFilterType.TAGS,
                options = listOf(
                    createFilterOption("Armero", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Gross", isAvailable = false, isActive = false, value = "value1"),
                    createFilterOption("Hesler", isActive = false, value = "value1", qty = 2),
                    createFilterOption("STABILA", isActive = false, value = "value1", qty = 2),
                    createFilterOption("Stanley", isAvailable = false, isActive = false, value = "value1"),
                    createFilterOption("VIRA RAGE", isActive = false, value = "value1", qty = 2)
                )
            ),
            ApiFilter(
                key = "key7",
                isRequired = false,
                title = "Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Вид 1", isActive = true, value = "value1", qty = 2),
                    createFilterOption("Вид 1", isActive = true, value = "value1", qty = 2),
                    createFilterOption("Вид 1", isActive = true, value = "value1", qty = 2)
                )
            ),
            ApiFilter(
                key = "key8",
                isRequired = false,
                title = "Исполнение",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Исполнение 1", isActive = false, value = "value1"),
                    createFilterOption("Исполнение 1", isActive = false, value = "value1"),
                    createFilterOption("Исполнение 1", isActive = false, value = "value1")
                )
            ),
            ApiFilter(
                key = "key9",
                isRequired = false,
                title = "Количество глазков",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Количество 1", isActive = false, value = "value1"),
                    createFilterOption("Количество 1", isActive = false, value = "value1"),
                    createFilterOption("Количество 1", isActive = false, value = "value1")
                )
            ),
            ApiFilter(
                key = "key10",
                isRequired = false,
                title = "Материал",
                type = ApiFilterType.ENUM,
                options = listOf(
                    createFilterOption("Материал 1", isActive = false, value = "value1"),
                    createFilterOption("Материал 1", isActive = false, value = "value1"),
                    createFilterOption("Материал 1", isActive = false, value = "value1")
                )
            )
        )
    }

    /**
     * Supplies defaults for ApiFilterValue: seoLink null, isAvailable true, isActive false and qty
     * 10, so only title and value must be given. For example, every option under key8, key9 and
     * key10 ends up with qty 10. value has no default but follows defaulted parameters, which is
     * why every call passes it by name.
     */
    fun createFilterOption(
        title: String,
        seoLink: String? = null,
        isAvailable: Boolean = true,
        isActive: Boolean = false,
        value: String,
        qty: Int = 10
    ): ApiFilterValue {
        return ApiFilterValue(
            title = title,
            seoLink = seoLink,
            isAvailable = isAvailable,
            isActive = isActive,
            value = value,
            qty = qty
        )
    }

    /**
     * getProducts and getPromotions are public here, so other code in the module can reuse them
     * without creating the service. getCategories and getSortOptions are private and are reached
     * only from this class.
     */
    companion object {
        /**
         * Returns eight products with id 1 to 8 and article set to the same number as a string;
         * image always equals the first entry of images. Products 1, 2 and 5 have delivery, units
         * and a totalPrice, and products 3 and 4 have a price but null units and totalPrice.
         * Products 6 to 8 have null hasDelivery, price and totalPrice. Product 3 is the only one
         * whose promotions list is empty.
         */
        fun getProducts() = listOf(
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/15179570/original.jpg",
                    "https://cs.shop.example/image/15179637/original.jpg",
                    "https://cs.shop.example/image/15179658/original.jpg"
                ),
                article = "1",
                id = 1,
                title = "1 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/15179570/original.jpg",
                hasDelivery = true,
                measureBase = "шт",
                measureParent = "Упак",
                price = ApiProductPrice(
                    price = 100.0,
                    promoPrice = 2300.56,
                    oldPrice = null
                ),
                totalPrice = ApiProductPrice(
                    price = 500.56,
                    promoPrice = 4500.0,
                    oldPrice = null
                ),
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/15179731/original.jpg",
                    "https://cs.shop.example/image/15179799/original.jpg",
                    "https://cs.shop.example/image/15179838/original.jpg"
                ),
                article = "2",
                id = 2,
                title = "2 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/15179731/original.jpg",
                hasDelivery = true,
                measureBase = "шт",
                measureParent = "Упак",
                price = ApiProductPrice(
                    price = 100.0,
                    promoPrice = 2300.56,
                    oldPrice = null
                ),
                totalPrice = ApiProductPrice(
                    price = 500.56,
                    promoPrice = 500.56,
                    oldPrice = null
                ),
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/images/4406685/original.jpg",
                    "https://cs.shop.example/images/4406719/original.jpg"
                ),
                article = "3",
                id = 3,
                title = "3 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/images/4406685/original.jpg",
                hasDelivery = false,
                measureBase = null,
                measureParent = null,
                price = ApiProductPrice(
                    price = 1000.56,
                    promoPrice = 1000.56,
                    oldPrice = null
                ),
                totalPrice = null,
                promotions = listOf(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/21178007/original.jpg",
                    "https://cs.shop.example/image/21177933/original.jpg",
                    "https://cs.shop.example/image/21177980/original.jpg",
                    "https://cs.shop.example/image/21178122/original.jpg",
                    "https://cs.shop.example/image/21178154/original.jpg"
                ),
                article = "4",
                id = 4,
                title = "4 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/21178007/original.jpg",
                hasDelivery = false,
                measureBase = null,
                measureParent = null,
                price = ApiProductPrice(
                    price = 1000.56,
                    promoPrice = 23000.56,
                    oldPrice = null
                ),
                totalPrice = null,
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/8751344/original.jpg",
                    "https://cs.shop.example/image/8751387/original.jpg",
                    "https://cs.shop.example/image/8751408/original.jpg",
                    "https://cs.shop.example/image/8751444/original.jpg"
                ),
                article = "5",
                id = 5,
                title = "5 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/8751344/original.jpg",
                hasDelivery = true,
                measureBase = "шт",
                measureParent = "Упак",
                price = ApiProductPrice(
                    price = 100.0,
                    promoPrice = 2300.56,
                    oldPrice = null
                ),
                totalPrice = ApiProductPrice(
                    price = 500.56,
                    promoPrice = 4500.0,
                    oldPrice = null
                ),
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/images/4419567/original.jpg",
                    "https://cs.shop.example/images/4419601/original.jpg",
                    "https://cs.shop.example/images/4419635/original.jpg",
                ),
                article = "6",
                id = 6,
                title = "6 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/images/4419567/original.jpg",
                hasDelivery = null,
                measureBase = null,
                measureParent = null,
                price = null,
                totalPrice = null,
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/8754140/original.jpg",
                    "https://cs.shop.example/image/8754167/original.jpg",
                    "https://cs.shop.example/image/8754188/original.jpg",
                    "https://cs.shop.example/image/8754214/original.jpg"
                ),
                article = "7",
                id = 7,
                title = "7 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/8754140/original.jpg",
                hasDelivery = null,
                measureBase = null,
                measureParent = null,
                price = null,
                totalPrice = null,
                promotions = getPromotions(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.shop.example/image/7420953/original.jpg"
                ),
                article = "8",
                id = 8,
                title = "8 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                image = "https://cs.shop.example/image/7420953/original.jpg",
                hasDelivery = null,
                measureBase = null,
                measureParent = null,
                price = null,
                totalPrice = null,
                promotions = getPromotions(),
            )
        )

        /**
         * Returns nine categories with categoryId 2 to 10; each string id matches its categoryId,
         * and each name is prefixed by its position, 1 to 9. All of them use categoryType 4. Being
         * private, it is reached only from getSectionProducts, getBrandCategory and getBrand.
         */
        private fun getCategories(): List<ApiShortCategory> {
            return listOf(
                ApiShortCategory(
                    id = "2",
                    categoryId = 2,
                    categoryName = "1 Абразивные материалы",
                    categoryImageUrl = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "3",
                    categoryId = 3,
                    categoryName = "2 Высотные конструкции",
                    categoryImageUrl = "https://kartinkin.net/uploads/posts/2022-02/1645500476_1-kartinkin-net-p-kvadratnie-kartinki-1.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "4",
                    categoryId = 4,
                    categoryName = "3 Газовое и сварочное оборудование",
                    categoryImageUrl = "https://img.freepik.com/premium-vector/grunge-dirty-square-frames-template-with-brush-stroke-rectangular-and-square-border-with-grunge-overlay-set-of-vector-illustrations-isolated-on-transparent-background_192280-586.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "5",
                    categoryId = 5,
                    categoryName = "4 Измерительные инструменты",
                    categoryImageUrl = "https://images.satu.kz/157281066_w640_h640_chasy-nastennye-kvadratnye.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "6",
                    categoryId = 6,
                    categoryName = "5 Расходные материалы к электроинструменту",
                    categoryImageUrl = "https://lifeglobe.net/x/entry/0/19-55.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "7",
                    categoryId = 7,
                    categoryName = "6 Силовая, строительная техника и комплектующие",
                    categoryImageUrl = "https://celes.club/uploads/posts/2022-04/1651146002_1-celes-club-p-krasivie-prirodnie-peizazhi-priroda-krasiv-1.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "8",
                    categoryId = 8,
                    categoryName = "7 Коллекции Amalfi (ColiseumGres)",
                    categoryImageUrl = "https://cs.shop.example/images/1221383/original.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "9",
                    categoryId = 9,
                    categoryName = "8 Коллекции Атлас (Cersanit)",
                    categoryImageUrl = "https://cs.shop.example/images/1221677/original.jpg",
                    categoryType = 4,
                ),
                ApiShortCategory(
                    id = "10",
                    categoryId = 10,
                    categoryName = "9 Коллекция Bella (Gracia Ceramica)",
                    categoryImageUrl = "https://cs.shop.example/images/1261720/original.jpg",
                    categoryType = 4,
                ),

                )
        }

        /**
         * A single ApiSort offering ASC and DESC, with ASC as the current value and a
         * default-constructed title. The incoming sort argument of the section and brand methods
         * is never applied, so ASC stays selected whatever the caller sends.
         */
        private fun getSortOptions() = listOf(
            ApiSort(
                list = listOf(
                    ApiSortDirection.ASC,
                    ApiSortDirection.DESC
                ),
                title = ApiSortDirectionTitle(),
                value = ApiSortDirection.ASC
            )
        )

        /**
         * Returns three active promotions, none of which hides the price. The first, id 482, fills
         * rulesUrl and bgColor and sets showPromoProduct to false, while ids 1 and 2 leave those
         * three fields null, so consumers see both the filled and the null case. dateTo holds
         * display text rather than a parseable date in all three, and ids 1 and 2 share identical
         * mobileData values.
         */
        fun getPromotions(): List<ApiPromo> {
            // Builds a new list on each call. A getProducts call invokes this once for each
            // product that has promotions, seven times in all (every product except 3), and
            // getProductDetails invokes it once.
            return listOf(
                ApiPromo(
                    id = 482,
                    name = "89565bc4-0831-11e8-80cd-00155dfc0b4c",
                    previewText = "Дружеские цены",
                    promoGroupName = "По дружбе",
                    dateTo = "Бессрочно",
                    detailText = "Самые актуальные товары по выгодным ценам",
                    active = true,
                    rulesUrl = "",
                    backgroundUrl = null,
                    previewImageUrl = null,
                    backgroundColor = "#FFCC33",
                    eventText = null,
                    showPromoProduct = false,
                    bgColor = "",
                    mobileData = ApiPromoMobileData(
                        previewImage = "http://cs.shop.example/content/images/212/burns.png",
                        detailImage = "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                        titleColor = "#c13333"
                    ),
                    hidePrice = false,
                ),
                ApiPromo(
                    id = 1,
                    name = "1",
                    previewText = "Выгодная цена",
                    promoGroupName = "Выгодная цена",
                    dateTo = "Выгодная цена",
                    detailText = "Выгодная цена",
                    active = true,
                    rulesUrl = null,
                    backgroundUrl = null,
                    previewImageUrl = null,
                    backgroundColor = "#FB8314",
                    eventText = null,
                    showPromoProduct = null,
                    bgColor = null,
                    mobileData = ApiPromoMobileData(
                        previewImage = "http://cs.shop.example/content/images/212/burns.jpg",
                        detailImage = "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                        titleColor = "#FFB90A"
                    ),
                    hidePrice = false,
                ),

                ApiPromo(
                    id = 2,
                    name = "2",
                    previewText = "баллы x2",
                    promoGroupName = "баллы x2",
                    dateTo = "баллы x2",
                    detailText = "баллы x2",
                    active = true,
                    rulesUrl = null,
                    backgroundUrl = null,
                    previewImageUrl = null,
                    backgroundColor = "#5C33FF",
                    eventText = null,
                    showPromoProduct = null,
                    bgColor = null,
                    mobileData = ApiPromoMobileData(
                        previewImage = "http://cs.shop.example/content/images/212/burns.jpg",
                        detailImage = "https://s.shop.example/content/images/actions/1440_896_drugi.png",
                        titleColor = "#FFB90A"
                    ),
                    hidePrice = false,
                )
            )
        }
    }
}
