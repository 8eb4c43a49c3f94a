/*
 * Resolves the service and special-term ids listed on each Product into full SpecialTermAndService
 * objects read from the local database. parsePromosSpecialTermsAndServices reads the stored tables
 * once with blocking calls, so the calling thread waits. It then passes the results to the
 * per-product method. That method rebuilds serviceItems and specialTermItems in place and returns
 * the same product.
 */
package ru.cynetro.petrovich.data.repository

import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.SpecialTermAndService
import ru.cynetro.petrovich.data.model.promo.Promo

class PromosSpecialTermsAndServicesRepository(private val databaseHelper: DatabaseHelper) {

    /**
     * Linear scan that returns the first entry with an equal id, or null, so with duplicate stored
     * ids the earliest one wins.
     */
    private fun findSpecialTermOrService(id: String, specialTermAndServices: List<SpecialTermAndService>): SpecialTermAndService? {
        for (specialTermAndService in specialTermAndServices) {
            if (specialTermAndService.id == id) return specialTermAndService
        }
        return null
    }

    fun parsePromosSpecialTermsAndServices(items: List<Product>): List<Product> {
        // Both tables are read once here, so each product's lookups scan in-memory lists instead
        // of querying again.
        val promos = databaseHelper.promos.executeAsBlocking()
        val specialTermAndServices = databaseHelper.specialTermsAndServices.executeAsBlocking()
        items.forEach {
            parsePromosSpecialTermsAndServicesForProduct(it, promos, specialTermAndServices)
        }
        // Returns the same list instance, since every product was changed in place.
        return items
    }

    fun parsePromosSpecialTermsAndServicesForProduct(
        product: Product,
        promos: List<Promo>,
        specialTermAndServices: List<SpecialTermAndService>
    ): Product {
        // Order follows product.services and unmatched ids are skipped: services [a, x, b] with
        // only a and b stored gives [a, b], and a repeated id gives a repeated item.
        product.serviceItems = ArrayList<SpecialTermAndService>().apply {
            product.services.forEach { id ->
                findSpecialTermOrService(id, specialTermAndServices)?.let { service ->
                    this.add(service)
                }
            }
        }
        product.specialTermItems = ArrayList<SpecialTermAndService>().apply {
            product.specialTerms.forEach { id ->
                findSpecialTermOrService(id, specialTermAndServices)?.let { specialTerm ->
                    this.add(specialTerm)
                }
            }
        }
        return product
    }
}
