/*
 * Declares a suspending fetch of products for one product code, which is wrapped in ProductParams.
 */
package app.catalog.domain

import ru.cynetro.petrovich.catalogcore.data.model.Product

interface ProductsRepository {
    suspend fun fetchProducts(params: ProductParams): List<Product>

    data class ProductParams(
        val productCode: Long
    ) {
        override fun toString(): String = "Params(productCode=$productCode)"
    }
}
