package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.PromoApi
import app.product.mapping.ShortCategoryMapper
import common.mapper.PromoMapper
import api2.PickupPointRemoteSource
import ru.cynetro.petrovich.app.model.Promo
import ru.cynetro.petrovich.app.model.ShortCategory

class CatalogDashboardRepositoryImpl(
    private val apiService: PromoApi,
    private val categoryShortMapper: ShortCategoryMapper,
    private val promoMapper: PromoMapper
) : PickupPointRemoteSource {

    /**
     * A null storefront is passed to the API unchanged. A missing promos list gives an empty list
     * instead of null.
     */
    override suspend fun getTopLevelPromos(storefront: Boolean?): List<Promo> {
        return apiService
            .getTopPromos(storefront = storefront)
            .data
            .promos
            ?.map(promoMapper::toPromo)
            .orEmpty()
    }

    /**
     * A reply without sections gives an empty list, so callers never need to handle null.
     */
    override suspend fun getGetTopLevelCategories(): List<ShortCategory> {
        return apiService
            .getTopSections()
            .data
            .sections
            ?.map(categoryShortMapper::toShortCategory)
            .orEmpty()
    }
}
