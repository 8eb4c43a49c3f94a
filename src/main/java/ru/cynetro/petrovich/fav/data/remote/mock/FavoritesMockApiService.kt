/*
 * Implements FavoritesApi entirely in memory, with fixed responses. Each of the six overrides
 * builds an ApiFullResponse with state code 200, title OK, success true, status ok and null
 * errors. The two list reads carry fixed data and the two posts carry Unit. None of them reads its
 * arguments, so paging, filters and ids have no effect on what comes back. Only the two delete
 * calls suspend and can fail: they wait 500 ms and then either return the same success envelope or
 * throw. The class keeps no state, so posts and deletes never change what later reads return.
 */
package ru.cynetro.petrovich.fav.data.remote.mock

import responses.ApiFullResponse
import app.response.CatalogFiltersResponse
import app.response.SectionsResponse
import api.model4.ApiProduct
import api.model4.ApiProductPrice
import api.model4.ApiShortCategory
import api.model4.ApiSort
import api.model4.ApiSortDirectionTitle
import api.response.BaseResponseState
import favorites.api.FavoritesApi
import kotlinx.coroutines.delay
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSortDirection
import favorites.request.FavoriteRequest

/**
 * The class has no fields or constructor parameters. Instances are interchangeable, and no call
 * can observe the effect of an earlier call, on this instance or on any other.
 */
class FavoritesMockApiService : FavoritesApi {

    /**
     * Returns the same nine sections on every call. Page and pageSize are not read, including when
     * they are null, so asking for page 2 yields exactly the list that page 1 did. Titles are
     * prefixed with their position, 1 to 9. The first string argument runs from 2 to 10 and,
     * except in the first entry, matches the numeric argument that follows it.
     */
    override suspend fun getFavoriteSections(
        page: Int?,
        pageSize: Int?
    ): ApiFullResponse<SectionsResponse> {
        // Only the data part differs between the methods. The envelope of state, success, status
        // and both error fields is written out again in each of them, so changing the success
        // shape means editing all six copies.
        return ApiFullResponse(
            state = BaseResponseState(
                code = 200,
                title = "OK"
            ),
            success = true,
            status = "ok",
            error = null,
            errorI18n = null,
            data = SectionsResponse(
                sections = listOf(
                    ApiShortCategory(
                        "2",
                        245635348,
                        "1 Абразивные материалы",
                        "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "3",
                        3,
                        "2 Высотные конструкции",
                        "https://kartinkin.net/uploads/posts/2022-02/1645500476_1-kartinkin-net-p-kvadratnie-kartinki-1.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "4",
                        4,
                        "3 Газовое и сварочное оборудование",
                        "https://img.freepik.com/premium-vector/grunge-dirty-square-frames-template-with-brush-stroke-rectangular-and-square-border-with-grunge-overlay-set-of-vector-illustrations-isolated-on-transparent-background_192280-586.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "5",
                        5,
                        "4 Измерительные инструменты",
                        "https://images.satu.kz/157281066_w640_h640_chasy-nastennye-kvadratnye.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "6",
                        6,
                        "5 Расходные материалы к электроинструменту",
                        "https://lifeglobe.net/x/entry/0/19-55.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "7",
                        7,
                        "6 Силовая, строительная техника и комплектующие",
                        "https://celes.club/uploads/posts/2022-04/1651146002_1-celes-club-p-krasivie-prirodnie-peizazhi-priroda-krasiv-1.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "8",
                        8,
                        "7 Коллекции Amalfi (ColiseumGres)",
                        "https://cdn.shop.example/images/1221383/original.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "9",
                        9,
                        "8 Коллекции Атлас (Cersanit)",
                        "https://cdn.shop.example/images/1221677/original.jpg",
                        4
                    ),
                    ApiShortCategory(
                        "10",
                        10,
                        "9 Коллекция Bella (Gracia Ceramica)",
                        "https://cdn.shop.example/images/1261720/original.jpg",
                        4
                    )
                )
            )
        )
    }

    /**
     * Accepts any FavoriteRequest and returns success at once with Unit data, with no delay and no
     * failure path. The request is never read, so a later getFavoriteSections result does not
     * include what was posted.
     */
    override suspend fun postFavoriteSections(request: FavoriteRequest): ApiFullResponse<Unit> {
        return ApiFullResponse(
            state = BaseResponseState(
                code = 200,
                title = "OK"
            ),
            success = true,
            status = "ok",
            error = null,
            errorI18n = null,
            data = Unit
        )
    }

    /**
     * The id is not checked, so any value is treated the same way, including one that is not among
     * the sections returned above. The delay suspends rather than blocking the thread. If the
     * calling coroutine is cancelled during the 500 ms, a CancellationException ends the call
     * before the random choice is made.
     */
    override suspend fun deleteFavoriteSection(id: Long): ApiFullResponse<Unit> {
        // Simulated network delay and random failure
        delay(500)
        // Math.random returns a value in [0, 1), so this branch is taken when the draw exceeds
        // 0.5, about half the time. For example, a draw of 0.73 returns success, while a draw of
        // 0.5 or 0.21 falls through to the throw. Each call draws independently, so retrying the
        // same id can succeed after a failure.
        if (Math.random() > 0.5) {
            // This envelope is built afresh on each call and is equal, field for field, to the
            // success envelope of the other methods. Callers cannot tell a delete success from a
            // post success by its content.
            return ApiFullResponse(
                state = BaseResponseState(
                    code = 200,
                    title = "OK"
                ),
                success = true,
                status = "ok",
                error = null,
                errorI18n = null,
                data = Unit
            )
        } else {
            // Failure is signalled only by an exception with no message, never by a response with
            // success false. Callers have to catch it to handle a failed delete, because error and
            // errorI18n are null on every returned response in this class.
            throw IllegalArgumentException()
        }
    }

    /**
     * Same shape as postFavoriteSections: the request is ignored and success with Unit is returned
     * immediately. A product added here therefore never appears in getFavoriteProducts.
     */
    override suspend fun postFavoriteProducts(request: FavoriteRequest): ApiFullResponse<Unit> {
        return ApiFullResponse(
            state = BaseResponseState(
                code = 200,
                title = "OK"
            ),
            success = true,
            status = "ok",
            error = null,
            errorI18n = null,
            data = Unit
        )
    }

    /**
     * Same behaviour as deleteFavoriteSection: a 500 ms suspending wait that can be
     * cancelled, then success or a thrown exception on about half of calls.
     */
    override suspend fun deleteFavoriteProduct(id: Long): ApiFullResponse<Unit> {
        // Simulated network delay and random failure
        delay(500)
        // Identical to the branch in deleteFavoriteSection, including the 0.5 threshold. A change
        // to the failure rate has to be made in both methods to keep them alike.
        if (Math.random() > 0.5) {
            return ApiFullResponse(
                state = BaseResponseState(
                    code = 200,
                    title = "OK"
                ),
                success = true,
                status = "ok",
                error = null,
                errorI18n = null,
                data = Unit
            )
        } else {
            // A cancelled delay never reaches this line. Only an uncancelled call whose draw is
            // 0.5 or lower ends here, with an IllegalArgumentException instead of a response.
            throw IllegalArgumentException()
        }
    }

    /**
     * Ignores page, pageSize, query and sectionCodes, so every request gets the same eight
     * products in order 1 to 8, whatever its page or filter, and no call returns an empty page.
     * For each product, productGuid is the string form of code, and coverImage is the first entry
     * of its images list. Products 1 and 5 carry identical price and priceAlt values. Product 2
     * repeats one value in both arguments of priceAlt, and product 3 does the same in price.
     */
    override suspend fun getFavoriteProducts(
        page: Int?,
        pageSize: Int?,
        query: String?,
        sectionCodes: String?
    ): ApiFullResponse<CatalogFiltersResponse> {
        // The products cover different field shapes: some have priceAlt and unit titles, some do
        // not. Ids 6 to 8 have null price and null hasAltUnit. Id 3 has an empty promos list while
        // the others have null. One sort (ASC and DESC, currently ASC) is given, and filterSections
        // is empty.
        return ApiFullResponse(
            state = BaseResponseState(
                code = 200,
                title = "OK"
            ),
            success = true,
            status = "ok",
            error = null,
            errorI18n = null,
            data = CatalogFiltersResponse(
                products = listOf(
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/image/15179570/original.jpg",
                            "https://cdn.shop.example/image/15179637/original.jpg",
                            "https://cdn.shop.example/image/15179658/original.jpg"
                        ),
                        title = "1 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "1",
                        coverImage = "https://cdn.shop.example/image/15179570/original.jpg",
                        hasAltUnit = true,
                        price = ApiProductPrice(100.0, 2300.56, null),
                        priceAlt = ApiProductPrice(500.56, 4500.00, null),
                        code = 1L,
                        unitTitle = "шт",
                        unitTitleAlt = "Упак",
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/image/15179731/original.jpg",
                            "https://cdn.shop.example/image/15179799/original.jpg",
                            "https://cdn.shop.example/image/15179838/original.jpg"
                        ),
                        title = "2 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "2",
                        coverImage = "https://cdn.shop.example/image/15179731/original.jpg",
                        hasAltUnit = true,
                        price = ApiProductPrice(100.0, 2300.56, null),
                        priceAlt = ApiProductPrice(500.56, 500.56, null),
                        code = 2L,
                        unitTitle = "шт",
                        unitTitleAlt = "Упак",
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/images/4406685/original.jpg",
                            "https://cdn.shop.example/images/4406719/original.jpg"
                        ),
                        title = "3 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "3",
                        coverImage = "https://cdn.shop.example/images/4406685/original.jpg",
                        hasAltUnit = false,
                        price = ApiProductPrice(1000.56, 1000.56, null),
                        priceAlt = null,
                        code = 3L,
                        unitTitle = null,
                        unitTitleAlt = null,
                        promos = emptyList()
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/image/21178007/original.jpg",
                            "https://cdn.shop.example/image/21177933/original.jpg",
                            "https://cdn.shop.example/image/21177980/original.jpg",
                            "https://cdn.shop.example/image/21178122/original.jpg",
                            "https://cdn.shop.example/image/21178154/original.jpg"
                        ),
                        title = "4 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "4",
                        coverImage = "https://cdn.shop.example/image/21178007/original.jpg",
                        hasAltUnit = false,
                        price = ApiProductPrice(1000.56, 23000.56, null),
                        priceAlt = null,
                        code = 4L,
                        unitTitle = null,
                        unitTitleAlt = null,
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/image/8751344/original.jpg",
                            "https://cdn.shop.example/image/8751387/original.jpg",
                            "https://cdn.shop.example/image/8751408/original.jpg",
                            "https://cdn.shop.example/image/8751444/original.jpg"
                        ),
                        title = "5 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "5",
                        coverImage = "https://cdn.shop.example/image/8751344/original.jpg",
                        hasAltUnit = true,
                        price = ApiProductPrice(100.0, 2300.56, null),
                        priceAlt = ApiProductPrice(500.56, 4500.00, null),
                        code = 5L,
                        unitTitle = "шт",
                        unitTitleAlt = "Упак",
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/images/4419567/original.jpg",
                            "https://cdn.shop.example/images/4419601/original.jpg",
                            "https://cdn.shop.example/images/4419635/original.jpg"
                        ),
                        title = "6 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "6",
                        coverImage = "https://cdn.shop.example/images/4419567/original.jpg",
                        hasAltUnit = null,
                        price = null,
                        priceAlt = null,
                        code = 6L,
                        unitTitle = null,
                        unitTitleAlt = null,
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf(
                            "https://cdn.shop.example/image/8754140/original.jpg",
                            "https://cdn.shop.example/image/8754167/original.jpg",
                            "https://cdn.shop.example/image/8754188/original.jpg",
                            "https://cdn.shop.example/image/8754214/original.jpg"
                        ),
                        title = "7 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "7",
                        coverImage = "https://cdn.shop.example/image/8754140/original.jpg",
                        hasAltUnit = null,
                        price = null,
                        priceAlt = null,
                        code = 7L,
                        unitTitle = null,
                        unitTitleAlt = null,
                        promos = null
                    ),
                    ApiProduct(
                        images = listOf("https://cdn.shop.example/image/7420953/original.jpg"),
                        title = "8 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                        productGuid = "8",
                        coverImage = "https://cdn.shop.example/image/7420953/original.jpg",
                        hasAltUnit = null,
                        price = null,
                        priceAlt = null,
                        code = 8L,
                        unitTitle = null,
                        unitTitleAlt = null,
                        promos = null
                    )
                ),
                sort = listOf(
                    ApiSort(
                        direction = listOf(ApiSortDirection.ASC, ApiSortDirection.DESC),
                        directionTitle = ApiSortDirectionTitle(),
                        active = ApiSortDirection.ASC
                    )
                ),
                filterSections = emptyList()
            )
        )
    }
}
