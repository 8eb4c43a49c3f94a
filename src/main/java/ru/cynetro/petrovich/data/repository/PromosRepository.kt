/*
 * Wraps the promo endpoints of the remote API, mapping each response to the part of its data the
 * caller needs. Product lists from promo pages go through the shared promo and special-terms
 * parser. Campaigns, main promos, filters and gift products are passed on as returned.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.Promos
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.PromoCategoriesOrProductsData
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoCategoriesOrProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoGiftProductsQueryBuilder

import rx.Observable

class PromosRepository(
    private val petrovichApiService: PetrovichApiService,
    private val promosSpecialTermsAndServicesRepository: PromosSpecialTermsAndServicesRepository
) {

    fun getCampaigns() = petrovichApiService.getCampaigns().map { it.data }

    fun getMainPromos() = petrovichApiService.getMainPromos().map { it.data }

    /**
     * Uses a default query builder, so the promo comes back with whatever the endpoint gives when
     * no extra parameters are set.
     */
    fun getPromo(promoId: String): Observable<Promo> {
        return petrovichApiService.getPromoCategoriesOrProducts(
            promoId,
            GetPromoCategoriesOrProductsQueryBuilder().build()
        ).map { it.data.promo }
    }

    fun getPromoCategoriesOrProducts(
        promoId: String,
        getParams: GetPromoCategoriesOrProductsQueryBuilder
    ): Observable<PromoCategoriesOrProductsData> {
        return petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).map {
            // The value the parser returns is not kept; the map emits the whole response data,
            // unlike getPromoProducts, which emits the parser's list.
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.data.products)
            it.data
        }
    }

    /**
     * Same endpoint and parameters as getPromoCategoriesOrProducts, but with no parsing step.
     */
    fun getPromoFilters(promoId: String, getParams: GetPromoCategoriesOrProductsQueryBuilder) =
        petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).map { it.data }

    /**
     * Gift products are emitted without promo parsing.
     */
    fun getPromoGiftProducts(
        promoId: String,
        productCode: String,
        getParams: GetPromoGiftProductsQueryBuilder
    ): Observable<List<Product>> =
        petrovichApiService.getPromoGiftProducts(promoId, productCode, getParams.build()).map { it.data.products }

    fun getPromoProducts(promoId: String, getParams: GetPromoCategoriesOrProductsQueryBuilder): Observable<List<Product>> =
        petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).map {
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.data.products)
        }

    fun getPromos(): Observable<List<Promos>> {
        return petrovichApiService.getPromos().map {
            it.data.promosWithProducts
        }
    }
}
