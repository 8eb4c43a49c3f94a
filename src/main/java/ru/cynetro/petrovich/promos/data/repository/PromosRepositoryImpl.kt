/*
 * Implements the promos repository contract by calling the remote promos service and turning each
 * response payload into the app's promo data models. Every method makes one suspend call, takes
 * the response's data field and builds its result inside a with-block on one injected mapper
 * group, so that group's sub-mappers are named directly. Lists missing from a payload become empty
 * lists.
 */
package ru.cynetro.petrovich.promos.data.repository

import app.promos.PromosApi
import app.promos.mapping.GiftPromoMappers
import app.promos.mapping.ProductMappers
import app.promos.mapping.PromoMapperHolder
import app.promos.mapping.PromoMappers
import remote.PromosApi as PromosRemoteApi
import app.numeric.intOrDefault
import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.data.model.PromoType
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData
import ru.cynetro.petrovich.promos.data.model.PromosData

/**
 * promosDataMapper serves getPromos, promoDataMapper serves getPromo, and the other two mapper
 * groups serve the category and gift methods.
 */
class PromosRepositoryImpl(
    private val apiService: PromosRemoteApi,
    private val promosDataMapper: PromoMapperHolder,
    private val promoDataMapper: PromoMappers,
    private val promoWithProductsByCategoryMapper: ProductMappers,
    private val promoWithProductsByGiftMapper: GiftPromoMappers
) : PromosApi {

    override suspend fun getPromoWithProductsByCategory(
        promoId: Long,
        categoryId: Long,
        page: Int?,
        limit: Int?,
        sort: String?,
        filters: Map<String, String>?
    ): PromoWithProductsByCategoryData {
        // A null filters map is sent as an empty map, while page, limit and sort are forwarded
        // unchanged, nulls included.
        return apiService.getPromoWithProductsByCategory(promoId, categoryId, page, limit, sort, filters.orEmpty()).data.let { data ->
            with(promoWithProductsByCategoryMapper) {
                // Sort entries go through flatMap, so one API sort entry can expand into several
                // local options or into none. The total is read from pagination through
                // intOrDefault, so a missing pagination block still produces an Int.
                PromoWithProductsByCategoryData(
                    promo = promoMapper.toPromo(data.promo),
                    selectedCategory = shortCategoryMapper.toShortCategory(data.selectedCategory),
                    products = data.products?.map(productMapper::map).orEmpty(),
                    sort = data.sort.orEmpty().flatMap(sortLocalMapper::toSortLocals),
                    total = data.pagination?.total.intOrDefault(),
                    filters = data.filters?.map(filterMapper::toFilter).orEmpty(),
                    categories = data.categories?.map(shortCategoryMapper::toShortCategory).orEmpty(),
                    topCategories = data.topCategories?.map(shortCategoryMapper::toShortCategory).orEmpty()
                )
            }
        }
    }

    override suspend fun getPromoWithProductsByGift(promoId: Long, giftId: Long, page: Int?, limit: Int?): PromoWithProductsByGiftData {
        // Unlike the category and promo calls, this call forwards only paging, with no sort or
        // filters.
        return apiService.getPromoWithProductsByGift(promoId, giftId, page, limit)
            .data.let { data ->
                with(promoWithProductsByGiftMapper) {
                    PromoWithProductsByGiftData(
                        promo = promoMapper.toPromo(data.promo),
                        productsByGift = data.productsByGift?.map(productByGiftMapper::mapProductByGift).orEmpty()
                    )
                }
            }
    }

    override suspend fun getPromo(
        promoId: Long,
        isActive: Boolean?,
        page: Int?,
        limit: Int?,
        sort: String?,
        filters: Map<String, String>?
    ): PromoData {
        return apiService.getPromo(promoId, isActive, page, limit, sort, filters.orEmpty())
            .data.let { data ->
                with(promoDataMapper) {
                    // A null or unmapped API type falls back to PromoType.PRODUCTS. The result
                    // carries both the category-style product fields and productsByGift, so a
                    // payload of either kind fills in the lists it has and leaves the others
                    // empty.
                    PromoData(
                        type = promoTypeMap[data.type] ?: PromoType.PRODUCTS,
                        promo = promoMapper.toPromo(data.promo),
                        products = data.products?.map(productMapper::map).orEmpty(),
                        sort = data.sort.orEmpty().flatMap(sortLocalMapper::toSortLocals),
                        total = data.pagination?.total.intOrDefault(),
                        filters = data.filters?.map(filterMapper::toFilter).orEmpty(),
                        categories = data.categories?.map(shortCategoryMapper::toShortCategory).orEmpty(),
                        topCategories = data.topCategories?.map(shortCategoryMapper::toShortCategory).orEmpty(),
                        selectedCategory = shortCategoryMapper.toShortCategory(data.selectedCategory),
                        productsByGift = data.productsByGift?.map(productByGiftMapper::mapProductByGift).orEmpty()
                    )
                }
            }
    }

    override suspend fun getPromos(page: Int, limit: Int): PromosData {
        // The data field itself may be null here, and then promos is an empty list rather than an
        // error.
        return apiService.getPromos(page, limit).data.let { data ->
            with(promosDataMapper) {
                PromosData(
                    promos = data?.promos.orEmpty().map { promo -> promoMapper.toPromo(promo) }
                )
            }
        }
    }
}
