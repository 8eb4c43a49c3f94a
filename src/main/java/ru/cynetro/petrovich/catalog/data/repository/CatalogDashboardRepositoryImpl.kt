/*
 * Fetches the catalog dashboard's top-level promos and top-level categories from the promo API and
 * turns each response list into domain models through the injected mappers, giving an empty list
 * whenever the payload's list is null.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.PromoApi
import app.product.mapping.ShortCategoryMapper
import common.mapper.PromoMapper
import api2.CategoryRemoteSource
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

class CatalogDashboardRepositoryImpl(
    private val apiService: PromoApi,
    private val categoryShortMapper: ShortCategoryMapper,
    private val promoMapper: PromoMapper
) : CategoryRemoteSource {

    /**
     * The nullable storefront flag is passed straight through as withProducts, and the promos keep
     * their response order.
     */
    override suspend fun getTopLevelPromos(storefront: Boolean?): List<Promo> {
        return apiService
            .getTopPromos(withProducts = storefront)
            .data
            .promos
            ?.map(promoMapper::toPromo)
            .orEmpty()
    }

    override suspend fun getGetTopLevelCategories(): List<ShortCategory> {
        return apiService
            .getTopSections()
            .data
            .categories
            ?.map(categoryShortMapper::toShortCategory)
            .orEmpty()
    }
}
