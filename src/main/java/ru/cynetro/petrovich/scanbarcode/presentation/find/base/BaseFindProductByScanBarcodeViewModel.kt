/*
 * Runs the barcode lookup for the scan screens. onBarcodeScanned wraps the query in use-case
 * params and executes the use case inside launchLoadData with loading shown. It targets
 * resultLiveData, which fragments read through results. The product from the latest lookup is kept
 * in product.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.find.base

import app.barcodescan.BaseCameraScanViewModel
import app.viewholder.SingleLiveEvent
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.scanbarcode.domain.BaseFindByBarcodeUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase
import app.scan.result.LookupResult

abstract class BaseFindProductByScanBarcodeViewModel : BaseCameraScanViewModel() {

    private val resultLiveData = SingleLiveEvent<Result<LookupResult<Product>>>()
    /**
     * The same object as resultLiveData, exposed for fragments to observe.
     */
    val results: SingleLiveEvent<Result<LookupResult<Product>>> = resultLiveData

    var product: Product? = null

    abstract val findProductByBarcodeUseCase: FindProductByBarcodeUseCase

    override fun onBarcodeScanned(query: String) {
        launchLoadData(resultLiveData, showLoading = true) {
            val useCase = findProductByBarcodeUseCase

            val params = BaseFindByBarcodeUseCase.Params(
                query = query
            )
            val result = useCase.execute(params).also {
                // product is rewritten on every lookup. Any outcome other than Found, such as
                // NotFound, sets it to null.
                product = (it as? LookupResult.Found<Product>)?.value
            }

            result
        }
    }
}
