/*
 * Fetches product details for a list of GUIDs in one API request, maps each returned item to
 * ProductDetails and stores every result in a shared map keyed by GUID before returning the list.
 */
package ru.cynetro.petrovich.catalogcore.data.repository

import catalog.api.ProductsListGuidsApi
import app.sync.request.GuidsBody
import app.product.mapping.ProductDetailsMapper2
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import app.registry.MapHolder

class ProductDetailsRepository(
    private val apiService: ProductsListGuidsApi,
    private val productDetailsMapper: ProductDetailsMapper2,
    private val productDetailsStorage: MapHolder
) {

    suspend fun loadProducts(list: List<String>): List<ProductDetails> {
        // A null products field becomes an empty list, so nothing is stored and an empty list is
        // returned.
        val productList =
            apiService.fetchProductsByGuids(GuidsBody(list))
                .dataOrThrow().products?.map { details ->
                    productDetailsMapper.toProductDetails(details)
                }.orEmpty()

        // An entry whose guid is already in the shared map overwrites the older value.
        productList.forEach { productDetailsStorage.map[it.guid] = it }

        return productList
    }
}
