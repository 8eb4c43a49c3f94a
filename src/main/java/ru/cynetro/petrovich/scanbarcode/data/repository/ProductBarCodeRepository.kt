/*
 * Looks up a product by barcode through the API and maps it to the app's Product model. It returns
 * null when the response holds no product.
 */
package ru.cynetro.petrovich.scanbarcode.data.repository

import app.product.mapping.ProductMapper
import ru.cynetro.petrovich.catalogcore.data.model.Product
import scanapi.ProductApiService

class ProductBarCodeRepository(
    private val apiService: ProductApiService,
    private val productMapper: ProductMapper
) {

    suspend fun findProductByBarcode(barcode: String): Product? {
        val product = apiService.getProductByBarcode(barcode).data.getProduct()
        return product?.let { productMapper.map(it) }
    }
}
