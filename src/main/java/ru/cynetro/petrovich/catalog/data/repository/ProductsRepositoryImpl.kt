/*
 * Fetches catalog data from the remote API and turns the response DTOs into app models for the
 * compare remote source: kits with their products and totals, analogues, associated products, and
 * full product details with an optional selector group. Each method makes one API call and then
 * maps its payload. Where the response leaves a list null, the method returns an empty list.
 */
package ru.cynetro.petrovich.catalog.data.repository

import api.catalog.CatalogApi
import catalog.models.ProductDetailsFullInfo
import api2.CompareRemoteSource
import providers.items.GroupSelectorMapper
import app.product.group.ProductGroup
import app.product.mapping.ProductDetailsMapper2
import app.product.mapping.ProductMapper
import app.product.mapping.ProductWithQtyMappers
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.data.model.ProductWithQty

class ProductsRepositoryImpl(
    private val apiService: CatalogApi,
    private val productDetailsMapper: ProductDetailsMapper2,
    private val alnoBexMapper: ProductWithQtyMappers,
    private val productMapper: ProductMapper,
    private val groupMapper: GroupSelectorMapper,
) : CompareRemoteSource {


    /**
     * A kit with no code gets 0, and a missing guid or title becomes an empty string. Each item's
     * quantity also defaults to 0. Items are mapped with the product mapper nested inside the
     * quantity mapper.
     */
    override suspend fun getProductKits(quantity: Long): List<AlnoBex> {
        val response = apiService.getKits(quantity)
        return response.data.kits?.map {
            AlnoBex(
                intOrDefault(0, it.code),
                stringOrEmpty(it.guid),
                stringOrEmpty(it.title),
                it.products?.map { item ->
                    ProductWithQty(
                        alnoBexMapper.productWithQtyMapper.productMapper.map(item.product),
                        intOrDefault(0, item.qty)
                    )
                } ?: emptyList(),
                alnoBexMapper.productPriceMapper.map(it.totals)
            )
        } ?: emptyList()
    }

    override suspend fun getProductsAnalogue(productId: Long): List<Product> {
        val response = apiService.getAnalogue(productId)
        return response.data.products?.map {
            productMapper.map(it)
        } ?: emptyList()
    }

    override suspend fun getProductDetailsFullInfo(categoryId: Long, productId: Long?): ProductDetailsFullInfo {
        // Non-positive ids are sent as absent
        val pid = productId?.takeIf { it > 0 }
        val response = apiService.getProduct(categoryId, pid)
        val details = productDetailsMapper.toProductDetails(response.data.product)
        val selectorMapper = groupMapper.selectorMapper
        // The group is null when the response has no productGroup. Selectors that the selector
        // mapper maps to null are dropped. A missing guid or title becomes an empty string.
        val group = response.data.productGroup?.let { g ->
            val selectors = g.selectors.orEmpty()
                .mapNotNull { raw -> selectorMapper.map(raw) }
            ProductGroup(guid = g.guid.orEmpty(), title = g.title.orEmpty(), selectors = selectors)
        }

        return ProductDetailsFullInfo(productDetails = details, group = group)
    }

    override suspend fun getProductsAssoc(categoryId: Long, productId: Long?): List<Product> {
        // A positive product id selects the per-product section, otherwise the whole category is requested
        val response = productId?.takeIf { it > 0 }?.let {
            apiService.getAssociatedProductSection(categoryId, it)
        } ?: apiService.getAssociatedProducts(categoryId)

        // Both calls' results are read through the same data.products path.
        return response.data.products?.map {
            productMapper.map(it)
        } ?: emptyList()
    }
}
