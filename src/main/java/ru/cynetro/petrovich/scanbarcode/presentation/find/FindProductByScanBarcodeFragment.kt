/*
 * Screen that reacts to barcode lookups. A found product resets the scanner and is passed to the
 * scan view model. A plain not-found result opens the not-found dialog, and closing that dialog
 * resets the scanner and turns scanning back on. Every lookup result, Partial and Failure
 * included, is also handed to the loadable result dialog.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.find

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeFragment
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeViewModel
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.ProductNotFoundDialog
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.scanbarcode.presentation.ScanBarcodeViewModel
import app.scan.result.LookupResult

class FindProductByScanBarcodeFragment :
    BaseFindProductByScanBarcodeFragment() {

    // Store of this fragment, creation extras of the host activity, factory of the base fragment
    private val scanBarcodeViewModel: ScanBarcodeViewModel by createViewModelLazy(
        ScanBarcodeViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * The base fragment sends scans to this property and observes its results, so one
     * ScanBarcodeViewModel instance serves both roles.
     */
    override val viewModel: BaseFindProductByScanBarcodeViewModel get() = scanBarcodeViewModel

    /**
     * The base calls this for every result, after its own Success and Failure handling.
     */
    override fun dispatchProductResult(result: Result<LookupResult<Product>>) {
        loadableResultDialog.handleResult(result)
    }

    /**
     * The base calls this only with the data of a Success result.
     */
    override fun handleProductResult(result: LookupResult<Product>) {
        when (result) {
            is LookupResult.Found -> {
                val product = result.value
                // The scanner is reset before the product is reported. isScanEnabled stays false,
                // so no further scan is taken until something sets it back to true.
                resetScanner()
                scanBarcodeViewModel.scannedProdId(product)
            }
            LookupResult.NotFound -> scanBarcodeViewModel.showProductNotFoundDialog()
            LookupResult.NotFoundOrderNumber -> {

            }
            LookupResult.NotFoundOrderBarcode -> {

            }
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.SCANNER
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // This is registered in initViews, so each new view gets a listener. Whatever the dialog
        // reports, the scanner is reset and scans are accepted again, undoing the switch-off done
        // in handleBarCodeResult.
        ProductNotFoundDialog.setResultListener(this) {
            resetScanner()

            isScanEnabled = true

        }
    }
}
