package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.data.model.promo.Promos
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.PromoCategoriesOrProductsData
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoCategoriesOrProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.GetPromoGiftProductsQueryBuilder

import rx.e

class PromosRepository(
    private val petrovichApiService: PetrovichApiService,
    private val promosSpecialTermsAndServicesRepository: PromosSpecialTermsAndServicesRepository
) {

    fun getCampaigns() = petrovichApiService.getCampaigns().D { it.data }

    fun getMainPromos() = petrovichApiService.getMainPromos().D { it.data }

    /**
     * Uses a builder with default parameters and keeps only the promo from the response.
     */
    fun getPromo(promoId: String): e<Promo> {
        return petrovichApiService.getPromoCategoriesOrProducts(
            promoId,
            GetPromoCategoriesOrProductsQueryBuilder().build()
        ).D { it.data.promo }
    }

    fun getPromoCategoriesOrProducts(
        promoId: String,
        getParams: GetPromoCategoriesOrProductsQueryBuilder
    ): e<PromoCategoriesOrProductsData> {
        // Products go through promo parsing, but the whole response data is what gets returned.
        return petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).D {
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.data.products)
            it.data
        }
    }

    /**
     * Same request as getPromoCategoriesOrProducts, but the data comes back without promo parsing
     * of products.
     */
    fun getPromoFilters(promoId: String, getParams: GetPromoCategoriesOrProductsQueryBuilder) =
        petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).D { it.data }

    /**
     * Gift products are returned as received, without promo parsing.
     */
    fun getPromoGiftProducts(
        promoId: String,
        productCode: String,
        getParams: GetPromoGiftProductsQueryBuilder
    ): e<List<Product>> =
        petrovichApiService.getPromoGiftProducts(promoId, productCode, getParams.build()).D { it.data.products }

    /**
     * Same endpoint again, and only the parsed product list is returned.
     */
    fun getPromoProducts(promoId: String, getParams: GetPromoCategoriesOrProductsQueryBuilder): e<List<Product>> =
        petrovichApiService.getPromoCategoriesOrProducts(promoId, getParams.build()).D {
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.data.products)
        }

    fun getPromos(): e<List<Promos>> {
        return petrovichApiService.getPromos().D {
            it.data.promosWithProducts
        }
    }
}
