/*
 * Turns product responses from the remote API into Product models. Lookups of a single product by
 * code or barcode are merged with promos and special terms read from the local database, and their
 * stock and supply data are then folded into pickup and delivery info. List lookups (bundle,
 * category, search) go only through the promo parsing, and kits are passed on unchanged. Each
 * public method returns an Observable whose map step does the work once the response arrives, so
 * the blocking database reads run on whichever thread emits the response.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.BasesRemains
import ru.cynetro.petrovich.data.model.InCentralWarehouse
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.ProductDeliveryInfo
import ru.cynetro.petrovich.data.model.ProductPickupInfo
import ru.cynetro.petrovich.data.model.SupplyWay
import ru.cynetro.petrovich.data.model.SupplyWayType
import ru.cynetro.petrovich.data.model.kits.AlnoBex
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.requestsparams.GetProductsQueryBuilder
import ru.cynetro.petrovich.data.remote.requestsparams.SearchProductsQueryBuilder

import rx.Observable

class ProductRepository(
    private val petrovichApiService: PetrovichApiService,
    private val promosSpecialTermsAndServicesRepository: PromosSpecialTermsAndServicesRepository,
    private val databaseHelper: DatabaseHelper
) {

    fun getProduct(productCode: String): Observable<Product> =
        petrovichApiService.getProduct(productCode).map {
            val product = it.data.product
            // Both local lists are read synchronously inside map on each emission, so every lookup
            // sees the promos stored at that moment.
            val promos = databaseHelper.promos.executeAsBlocking()
            val specialTermsAndServices = databaseHelper.specialTermsAndServices.executeAsBlocking()
            // Promo parsing runs before handleRemains, so the remains step works on the product as
            // the parser returns it.
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServicesForProduct(
                product,
                promos,
                specialTermsAndServices
            ).handleRemains()
        }

    /**
     * Same pipeline as getProduct, only the API lookup is keyed by barcode.
     */
    fun getProductByBarcode(barcode: String): Observable<Product> =
        petrovichApiService.getProductByBarcode(barcode).map {
            val product = it.data.product
            val promos = databaseHelper.promos.executeAsBlocking()
            val specialTermsAndServices = databaseHelper.specialTermsAndServices.executeAsBlocking()
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServicesForProduct(
                product,
                promos,
                specialTermsAndServices
            ).handleRemains()
        }

    /**
     * The list methods skip handleRemains, so their products keep pickup and delivery info as the
     * parser leaves it.
     */
    fun getProductForBundle(productCode: String, externalId: String): Observable<List<Product>> =
        petrovichApiService.getProductsForBundle(productCode, externalId).map {
            val list = it.data.list
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(list)
        }

    /**
     * Kits get no promo or remains processing.
     */
    fun getProductKits(productCode: String): Observable<List<AlnoBex>> =
        petrovichApiService.getProductKits(productCode).map {
            it.data.kits
        }

    fun getProducts(
        categoryId: String,
        getParams: GetProductsQueryBuilder
    ): Observable<List<Product>> {
        // The builder is turned into query parameters once, when this method is called, not on
        // each subscription.
        return petrovichApiService.getCategoryById(categoryId, getParams.build()).map {
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.data.getList())
        }
    }

    fun searchProducts(paramsBuilder: SearchProductsQueryBuilder): Observable<List<Product>> {
        return petrovichApiService.searchProducts(paramsBuilder.build()).map {
            val products = it.data.products
            promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(products)
        }
    }

    /**
     * Этот метод обрабатывает информацию об остатках товара.
     */
    private fun Product.handleRemains(): Product {
        // информация об остатках
        remains?.let {
            // информация об остатках и доставке
            it.supplyWays?.forEach { supplyWay ->
                when (supplyWay.supplyWayType) {
                    // Each DELIVERY entry replaces the delivery info, so with several of them the
                    // last one in the list wins.
                    SupplyWayType.DELIVERY -> {
                        this.productDeliveryInfo = supplyWay.run {
                            ProductDeliveryInfo(
                                deliveryType,
                                requestDate,
                                supplyDate,
                                total
                            )
                        }
                    }
                    // createPickupInfoIfNeed runs first in this and the next two branches so that
                    // the copy calls have an object to copy from.
                    SupplyWayType.CENTRAL_WAREHOUSE -> {
                        createPickupInfoIfNeed()
                        productPickupInfo = productPickupInfo?.copy(
                            inCentralWarehouse = InCentralWarehouse(supplyWay.total)
                        )
                    }
                    SupplyWayType.ONLY_SELF_DELIVERY -> {
                        createPickupInfoIfNeed()
                        productPickupInfo = productPickupInfo?.copy(
                            onlySelfDelivery = true
                        )
                    }
                    SupplyWayType.IN_STOCK -> {
                        createPickupInfoIfNeed()
                        val basesRemains = mutableListOf<BasesRemains>()
                        // Bases from an earlier IN_STOCK entry are kept as they are, while only
                        // bases with remains above zero are added from this entry; new bases with
                        // 0, 3 and 7 add just 3 and 7.
                        basesRemains.addAll(productPickupInfo?.inStock?.basesRemains ?: listOf())
                        basesRemains.addAll(supplyWay.basesRemains.filter { it.remains > 0 })
                        productPickupInfo = productPickupInfo?.run {
                            // maxRemains is the largest single base's remains, not their sum. Bases
                            // with 3 and 7 give 7, and no bases give 0.
                            val inStock = SupplyWay(
                                basesRemains = basesRemains,
                                maxRemains = basesRemains.maxOfOrNull { it.remains } ?: 0f,
                                isShowRemainsAmount = supplyWay.isShowRemainsAmount
                            )
                            // The new inStock replaces any earlier one, but its base list already
                            // carries the earlier bases.
                            copy(inStock = inStock)
                        }
                    }
                    else -> {
                        //nothing
                    }
                }
            }
        }

        // информация о поставке на склад
        remains?.supplyToStock?.let {
            // Supply to stock is applied after all supply ways, so it is set no matter where those
            // entries put it.
            createPickupInfoIfNeed()
            productPickupInfo = productPickupInfo?.copy(
                supplyToStock = it
            )
        }

        // если "Только самовывоз", то убираем информацию о доставке
        if (productPickupInfo?.onlySelfDelivery == true) {
            // Only-self-delivery overrides everything gathered above: supply to stock, central
            // warehouse and delivery info are dropped, while in-stock bases stay.
            productPickupInfo = productPickupInfo?.copy(
                supplyToStock = null,
                inCentralWarehouse = null
            )
            productDeliveryInfo = null
        }

        // если есть только "центральный склад", без стока и поставки на склад, то убираем информацию
        productPickupInfo?.let {
            // After the step above this can only match products without the only-self-delivery
            // flag; a product with central warehouse alone ends up with no pickup info at all.
            if (it.inCentralWarehouse != null && it.inStock == null && it.supplyToStock == null) {
                productPickupInfo = null
            }
        }

        // The same instance is mutated and returned, which lets the caller chain this after the
        // parser.
        return this
    }

    /**
     * Leaves an existing pickup info untouched, so data from earlier supply ways keeps adding up.
     */
    private fun Product.createPickupInfoIfNeed() {
        if (productPickupInfo == null) {
            productPickupInfo = ProductPickupInfo()
        }
    }

}
