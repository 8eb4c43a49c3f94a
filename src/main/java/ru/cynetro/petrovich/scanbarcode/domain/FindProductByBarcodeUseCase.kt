/*
 * Looks up a product from a scanned or typed barcode and reports NotFound when nothing matches.
 */
package ru.cynetro.petrovich.scanbarcode.domain

import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.scanbarcode.data.repository.ProductBarCodeRepository
import app.scan.result.LookupResult

class FindProductByBarcodeUseCase(
    private val repository: ProductBarCodeRepository
) : BaseFindByBarcodeUseCase<Product>() {

    override fun emptyResult() = LookupResult.NotFound

    override suspend fun fetch(params: Params): Product? {
        // A scan takes priority over typed text. With neither, an empty string is sent to the
        // repository.
        val barcode = params.scanResult?.barcode ?: params.query.orEmpty()
        return repository.findProductByBarcode(barcode)
    }
}
