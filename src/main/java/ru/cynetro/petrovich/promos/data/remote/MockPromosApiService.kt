/*
 * Serves the promotions API from hard-coded data. Each of the four endpoints suspends for a fixed
 * time, ignores all of its arguments and returns a successful ApiFullResponse: meta 200/"OK",
 * success true and no error. The private builders are shared. getMockPromos supplies the promo
 * list, and its first element becomes the single promo of the detail endpoints. getMockProducts,
 * getMockSortOrders and getFilters fill the product, sort and filter slots. Every builder
 * constructs new objects on each call, so no state is kept between requests.
 */
package ru.cynetro.petrovich.promos.data.remote

import responses.ApiFullResponse
import catalog.ApiProduct
import api.model4.ApiProductPrice
import api.model4.ApiShortCategory
import api.model4.ApiSort
import api.model4.ApiSortDirectionTitle
import api.model3.ApiFilter
import api.model3.ApiFilterValue
import kotlinx.coroutines.delay
import app.api.model.ApiPagination
import api.promo.ApiPromo
import api.promo.ApiPromoMobileData
import promosapi.PromosApi
import app.promos.remote.ApiPromoData
import app.promos.remote.ApiPromoWithProductsByCategoryData
import app.promos.remote.ApiPromoWithProductsByGiftData
import app.promos.remote.ApiPromosData
import api.response.BaseResponseState
import ru.cynetro.petrovich.catalogcore.data.remote.model.ApiFilterType
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiSortDirection
import ru.cynetro.petrovich.promos.data.remote.model.ApiPromoType

/**
 * Stub [PromosApi] that answers every request with fixed test data after a short artificial delay.
 */
class MockPromosApiService : PromosApi {
    /**
     * Returns the category view of a promo. id, categoryId, limit, offset, sort and filter are
     * never read, so every id and page yields the same payload. promo is the first mock promo (id
     * 0). selectedCategory is a fixed ApiShortCategory with id "20", ibId 20 and productCount 4,
     * while products holds the eight items from getMockProducts.
     */
    override suspend fun getPromoProductsByCategory(
        id: Long,
        categoryId: Long,
        limit: Int?,
        offset: Int?,
        sort: String?,
        filter: Map<String, String?>
    ): ApiFullResponse<ApiPromoWithProductsByCategoryData> {
        // delay suspends the coroutine rather than blocking the thread, so the 1000 ms wait is
        // cancellable. If the calling scope is cancelled during it, a CancellationException is
        // thrown and no response is built.
        delay(1000)
        // The payload is assembled only after the delay. getMockPromos runs once for promo and
        // again inside getMockProducts for seven of the eight products, so one call builds the
        // promo list eight times. ApiPagination gets 100 as its first positional argument and null
        // for the other two, whatever limit and offset were.
        return ApiFullResponse(
            meta = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            error = null,
            errors = null,
            data = ApiPromoWithProductsByCategoryData(
                promo = getMockPromos().first(),
                selectedCategory = ApiShortCategory(
                    id = "20",
                    ibId = 20,
                    name = "Абразивные материалы",
                    picture = "https://st.depositphotos.com/2680101/3651/i/450/depositphotos_36512893-stock-photo-abstract-background.jpg",
                    productCount = 4
                ),
                products = getMockProducts(),
                sort = getMockSortOrders(),
                pagination = ApiPagination(
                    100, null, null
                ),
                filter = getFilters()
            )
        )
    }

    /**
     * Gift variant. id, giftId, limit and offset are ignored, and only promo is passed to
     * ApiPromoWithProductsByGiftData. That promo is the active id 0 entry, whose isGift is false.
     */
    override suspend fun getPromoProductsByGift(
        id: Long,
        giftId: Long,
        limit: Int?,
        offset: Int?
    ): ApiFullResponse<ApiPromoWithProductsByGiftData> {
        // All three detail endpoints wait 1000 ms, twice the 500 ms of the list endpoint.
        delay(1000)
        // meta, success, message, error and errors carry the same literal success values as every
        // other endpoint here. No call through this stub ever produces an error response.
        return ApiFullResponse(
            meta = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            error = null,
            errors = null,
            data = ApiPromoWithProductsByGiftData(
                promo = getMockPromos().first(),
            )
        )
    }

    /**
     * Promo detail. The response always uses type ApiPromoType.PRODUCTS, whatever id or
     * isOnlyFizUser is passed, so a caller that branches on type always takes the products path.
     * Products, sort, pagination and filters come from the same builders as the category endpoint.
     * The two payloads therefore match apart from the wrapper type and selectedCategory.
     */
    override suspend fun getPromo(
        id: Long,
        isOnlyFizUser: Boolean?,
        limit: Int?,
        offset: Int?,
        sort: String?,
        filter: Map<String, String?>
    ): ApiFullResponse<ApiPromoData> {
        // Same suspension as the other detail endpoints. The filter map and sort string passed in
        // are never read, so changing them cannot alter the result.
        delay(1000)
        // Built after the delay, so if the call is cancelled, none of the eight product objects or
        // nine filters are created.
        return ApiFullResponse(
            meta = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            error = null,
            errors = null,
            data = ApiPromoData(
                type = ApiPromoType.PRODUCTS,
                promo = getMockPromos().first(),
                products = getMockProducts(),
                sort = getMockSortOrders(),
                pagination = ApiPagination(
                    100, null, null
                ),
                filter = getFilters()
            )
        )
    }

    /**
     * List endpoint. limit and offset are ignored, so every page request returns the same five
     * promos. A caller that pages until it gets an empty page will never receive one from this
     * stub.
     */
    override suspend fun getPromos(limit: Int?, offset: Int?): ApiFullResponse<ApiPromosData> {
        // Half the delay of the detail endpoints, 500 ms.
        delay(500)
        // ApiPromosData takes the list positionally and keeps the builder's order, so the only
        // active promo (id 0) comes first.
        return ApiFullResponse(
            meta = BaseResponseState(200, "OK"),
            success = true,
            message = "ok",
            error = null,
            errors = null,
            data = ApiPromosData(getMockPromos())
        )
    }

    /**
     * Produces a single ApiSort that offers ASC and DESC, with ASC as the default. title comes
     * from the no-argument ApiSortDirectionTitle constructor, so no labels are set here.
     */
    private fun getMockSortOrders(): List<ApiSort> {
        // A new one-element list on each call; callers always see exactly one sort entry.
        return listOf(
            ApiSort(
                enum = listOf(
                    ApiSortDirection.ASC,
                    ApiSortDirection.DESC
                ),
                title = ApiSortDirectionTitle(),
                default = ApiSortDirection.ASC
            )
        )
    }

    /**
     * Builds nine filters, keys key2 to key10: six ENUM (key2, key5 and key7 to key10), one
     * BOOLEAN (key3), one RANGE (key4) and one TAGS (key6). Options come from createFilterOption,
     * so any option without an explicit countInCategory reports 10; every option of key8, key9 and
     * key10 does. Apart from key3 and key4, all options share the value "value1", so code that
     * picks an option by value cannot tell the options of one filter apart.
     */
    private fun getFilters(): List<ApiFilter> {
        // The list covers several option states. key6 has two options, Gross and Stanley, with
        // isActive false and the default count 10. key7 has all three options with isChecked true.
        // key4 gives its range as two options, 10 and 600990, each repeated in placeholder and
        // value. key6 and key7 carry long repeated titles.
        return listOf(
            ApiFilter(
                key = "key2",
                measure = false,
                title = "Наличие в магазинах",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Индустриальный",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Парнас",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "КАД Север",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Планерная",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Славянка",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Софийская",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Таллинское",
                        value = "value1",
                        countInCategory = 2
                    ),
                )
            ),
            ApiFilter(
                key = "key3",
                measure = false,
                title = "Только новинки",
                type = ApiFilterType.BOOLEAN,
                variance = listOf(
                    createFilterOption(
                        title = "От",
                        placeholder = "10",
                        value = "10"
                    ),
                )
            ),
            ApiFilter(
                key = "key4",
                measure = false,
                title = "Цена",
                type = ApiFilterType.RANGE,
                variance = listOf(
                    createFilterOption(
                        title = "От",
                        placeholder = "10",
                        value = "10"
                    ),
                    createFilterOption(
                        title = "До",
                        placeholder = "600990",
                        value = "600990"
                    ),
                )
            ),
            ApiFilter(
                key = "key5",
                measure = false,
                title = "Тип товара",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Тип 1",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Тип 1",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Тип 1",
                        value = "value1",
                        countInCategory = 2
                    ),
                )
            ),
            ApiFilter(
                key = "key6",
                measure = false,
                title = "Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд, Бренд",
                type = ApiFilterType.TAGS,
                variance = listOf(
                    createFilterOption(
                        title = "Armero",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Gross",
                        value = "value1",
                        isActive = false
                    ),
                    createFilterOption(
                        title = "Hesler",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "STABILA",
                        value = "value1",
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Stanley",
                        value = "value1",
                        isActive = false
                    ),
                    createFilterOption(
                        title = "VIRA RAGE",
                        value = "value1",
                        countInCategory = 2
                    ),
                )
            ),
            ApiFilter(
                key = "key7",
                measure = false,
                title = "Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня Вид уровня",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Вид 1",
                        value = "value1",
                        isChecked = true,
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Вид 1",
                        value = "value1",
                        isChecked = true,
                        countInCategory = 2
                    ),
                    createFilterOption(
                        title = "Вид 1",
                        value = "value1",
                        isChecked = true,
                        countInCategory = 2
                    ),
                )
            ),
            ApiFilter(
                key = "key8",
                measure = false,
                title = "Исполнение",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Исполнение 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Исполнение 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Исполнение 1",
                        value = "value1",
                    ),
                )
            ),
            ApiFilter(
                key = "key9",
                measure = false,
                title = "Количество глазков",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Количество 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Количество 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Количество 1",
                        value = "value1",
                    ),
                )
            ),
            ApiFilter(
                key = "key10",
                measure = false,
                title = "Материал",
                type = ApiFilterType.ENUM,
                variance = listOf(
                    createFilterOption(
                        title = "Материал 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Материал 1",
                        value = "value1",
                    ),
                    createFilterOption(
                        title = "Материал 1",
                        value = "value1",
                    ),
                )
            )
        )
    }

    /**
     * Thin factory over ApiFilterValue with defaults for the fields the mocks rarely vary:
     * placeholder null, countInCategory 10, isActive true and isChecked false. value has no
     * default but comes after defaulted parameters, so callers must pass it by name, as every call
     * in getFilters does. For example, createFilterOption(title = "Тип 1", value = "value1",
     * countInCategory = 2) yields count 2, active, unchecked and no placeholder.
     */
    private fun createFilterOption(
        title: String,
        placeholder: String? = null,
        countInCategory: Int = 10,
        isActive: Boolean = true,
        isChecked: Boolean = false,
        value: String
    ): ApiFilterValue {
        // Each parameter is passed by name to the matching field, so this result does not depend
        // on the parameter order of the ApiFilterValue constructor.
        return ApiFilterValue(
            title = title,
            placeholder = placeholder,
            countInCategory = countInCategory,
            isActive = isActive,
            isChecked = isChecked,
            value = value
        )
    }

    /**
     * Returns five promos in a fixed order; position matters because the detail endpoints take
     * first(). Only the first entry (id 0) is active, has three rules, has isCertificateAvailable
     * true and has a description2; the other four are inactive with those fields null.
     * activateDate and endDate cover all four null combinations: the first and last entries have
     * neither, id 1 has both, id 2 has only activateDate and the fourth entry has only endDate.
     */
    private fun getMockPromos(): List<ApiPromo> {
        // Every entry's mobileData shares the same imgUrl and bgColor and differs only in imgUrl2,
        // while the top-level bgColor varies per promo. The numeric dates are passed as written,
        // with no conversion here.
        return listOf(
            ApiPromo(
                id = 0,
                title = "Жжот",
                personalDiscount = "Жжот",
                label = "Жжот",
                description = "Жжот",
                imgUrl = "",
                isActive = true,
                barcode = null,
                activateDate = null,
                endDate = null,
                bgColor = "#FFB90A",
                rules = listOf(
                    "Добавьте в корзину один из товаров, участвующих в акции",
                    "Перейдите в корзину и нажмите “Промокод”",
                    "Введите слово “STIHL5” и нажмите “Применить”"
                ),
                isCertificateAvailable = true,
                description2 = "Только для розничных клиентов",
                mobileData = ApiPromoMobileData(
                    imgUrl = "http://cs.store.example/content/images/212/burns.jpg",
                    imgUrl2 = "https://s.store.example/content/images/actions/520_220_drugi.webp",
                    bgColor = "#FFB90A"
                ),
                isGift = false
            ),
            ApiPromo(
                id = 1,
                title = "Выгодная цена",
                personalDiscount = "Выгодная цена",
                label = "Выгодная цена",
                description = "Выгодная цена",
                imgUrl = "",
                isActive = false,
                barcode = null,
                activateDate = 1672520460,
                endDate = 1675198740,
                bgColor = "#FB8314",
                rules



                    = null,
                isCertificateAvailable = null,
                description2 = null,
                mobileData = ApiPromoMobileData(
                    imgUrl = "http://cs.store.example/content/images/212/burns.jpg",
                    imgUrl2 = "https://s.store.example/content/images/actions/520_220_km_atom.png",
                    bgColor = "#FFB90A"
                ),
                isGift = false
            ),
            ApiPromo(
                id = 2,
                title = "баллы x2",
                personalDiscount = "баллы x2",
                label = "баллы x2",
                description = "баллы x2",
                imgUrl = "",
                isActive = false,
                barcode = null,
                activateDate = 1672520460,
                endDate = null,
                bgColor = "#5C33FF",
                rules



                    = null,
                isCertificateAvailable = null,
                description2 = null,
                mobileData = ApiPromoMobileData(
                    imgUrl = "http://cs.store.example/content/images/212/burns.jpg",
                    imgUrl2 = "https://s.store.example/content/images/actions/1440_896_drugi.png",
                    bgColor = "#FFB90A"
                ),
                isGift = false
            ),
            ApiPromo(
                id = 3,
                title = "баллы x10",
                personalDiscount = "баллы x10",
                label = "баллы x10",
                description = "баллы x10",
                imgUrl = "",
                isActive = false,
                barcode = null,
                activateDate = null,
                endDate = 1675198740,
                bgColor = "#5C33FF",
                rules



                    = null,
                isCertificateAvailable = null,
                description2 = null,
                mobileData = ApiPromoMobileData(
                    imgUrl = "http://cs.store.example/content/images/212/burns.jpg",
                    imgUrl2 = "https://s.store.example/content/images/actions/520_220_km_atom.png",
                    bgColor = "#FFB90A"
                ),
                isGift = false
            ),
            ApiPromo(
                id = 3,
                title = "баллы x10",
                personalDiscount = "баллы x10",
                label = "баллы x10",
                description = "баллы x10",
                imgUrl = "",
                isActive = false,
                barcode = null,
                activateDate = null,
                endDate = null,
                bgColor = "#5C33FF",
                rules



                    = null,
                isCertificateAvailable = null,
                description2 = null,
                mobileData = ApiPromoMobileData(
                    imgUrl = "http://cs.store.example/content/images/212/burns.jpg",
                    imgUrl2 = "https://s.store.example/content/images/actions/520_220_km_atom.png",
                    bgColor = "#FFB90A"
                ),
                isGift = false
            ),
        )
    }

    /**
     * Returns eight products with model "1" to "8", code 1 to 8 and a label starting with the same
     * digit. Each images list holds one to five URLs, and previewImg repeats its first entry.
     * Every product except product 3 calls getMockPromos for actions, so each product list embeds
     * the five promos seven times; product 3 has an empty actions list.
     */
    private fun getMockProducts(): List<ApiProduct> {
        // Price shapes vary by product. Products 1 and 5 have prices and basePrices with differing
        // values and bestPrice true. Product 2 has a basePrices whose two given values are equal.
        // Product 3 has prices with equal values, no basePrices and bestPrice false. Product 4 has
        // prices only. Products 6, 7 and 8 have prices, basePrices, bestPrice, unit and
        // unitPackage all null. unit and unitPackage are set only where bestPrice is true, and the
        // third ApiProductPrice argument is null everywhere.
        return listOf(
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/15179570/original.jpg",
                    "https://cs.store.example/image/15179637/original.jpg",
                    "https://cs.store.example/image/15179658/original.jpg",
                ),
                model = "1",
                code = 1,
                label = "1 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/15179570/original.jpg",
                bestPrice = true,
                unit = "шт",
                unitPackage = "Упак",
                prices = ApiProductPrice(100.0, 2300.56, null),
                basePrices = ApiProductPrice(500.56, 4500.00, null),
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/15179731/original.jpg",
                    "https://cs.store.example/image/15179799/original.jpg",
                    "https://cs.store.example/image/15179838/original.jpg",
                ),
                model = "2",
                code = 2,
                label = "2 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/15179731/original.jpg",
                bestPrice = true,
                unit = "шт",
                unitPackage = "Упак",
                prices = ApiProductPrice(100.0, 2300.56, null),
                basePrices = ApiProductPrice(500.56, 500.56, null),
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/images/4406685/original.jpg",
                    "https://cs.store.example/images/4406719/original.jpg"
                ),
                model = "3",
                code = 3,
                label = "3 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/images/4406685/original.jpg",
                bestPrice = false,
                unit = null,
                unitPackage = null,
                prices = ApiProductPrice(1000.56, 1000.56, null),
                basePrices = null,
                actions = emptyList(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/21178007/original.jpg",
                    "https://cs.store.example/image/21177933/original.jpg",
                    "https://cs.store.example/image/21177980/original.jpg",
                    "https://cs.store.example/image/21178122/original.jpg",
                    "https://cs.store.example/image/21178154/original.jpg",
                ),
                model = "4",
                code = 4,
                label = "4 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/21178007/original.jpg",
                bestPrice = false,
                unit = null,
                unitPackage = null,
                prices = ApiProductPrice(1000.56, 23000.56, null),
                basePrices = null,
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/8751344/original.jpg",
                    "https://cs.store.example/image/8751387/original.jpg",
                    "https://cs.store.example/image/8751408/original.jpg",
                    "https://cs.store.example/image/8751444/original.jpg"
                ),
                model = "5",
                code = 5,
                label = "5 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/8751344/original.jpg",
                bestPrice = true,
                unit = "шт",
                unitPackage = "Упак",
                prices = ApiProductPrice(100.0, 2300.56, null),
                basePrices = ApiProductPrice(500.56, 4500.00, null),
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/images/4419567/original.jpg",
                    "https://cs.store.example/images/4419601/original.jpg",
                    "https://cs.store.example/images/4419635/original.jpg",
                ),
                model = "6",
                code = 6,
                label = "6 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/images/4419567/original.jpg",
                bestPrice = null,
                unit = null,
                unitPackage = null,
                prices = null,
                basePrices = null,
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/8754140/original.jpg",
                    "https://cs.store.example/image/8754167/original.jpg",
                    "https://cs.store.example/image/8754188/original.jpg",
                    "https://cs.store.example/image/8754214/original.jpg"
                ),
                model = "7",
                code = 7,
                label = "7 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/8754140/original.jpg",
                bestPrice = null,
                unit = null,
                unitPackage = null,
                prices = null,
                basePrices = null,
                actions = getMockPromos(),
            ),
            ApiProduct(
                images = listOf(
                    "https://cs.store.example/image/7420953/original.jpg"
                ),
                model = "8",
                code = 8,
                label = "8 Патрон для лампы E27 SVET карболитовый IP20 (YK743)",
                previewImg = "https://cs.store.example/image/7420953/original.jpg",
                bestPrice = null,
                unit = null,
                unitPackage = null,
                prices = null,
                basePrices = null,
                actions = getMockPromos(),
            ),
        )
    }
}
