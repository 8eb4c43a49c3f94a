/*
 * Base for camera screens that look a product up by its barcode. A scan reaches
 * handleBarCodeResult, which turns scanning off and posts the barcode to the view model.
 * bindViewModel observes the view model's results: a Success goes to handleProductResult, a
 * Failure shows an error snackbar and turns scanning back on, and every result then goes to
 * dispatchProductResult. The resource properties are fixed here as final overrides, so subclasses
 * supply only the view model and the two result handlers.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.find.base

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.cynetro.petrovich.R
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import app.scan.result.LookupResult
import app.scan.result.ScanResult

abstract class BaseFindProductByScanBarcodeFragment : BaseCameraScanFragment() {

    @DrawableRes
    private val iconRes: Int = R.dimen.scan_finder_caption_horizontal_padding

    @StringRes
    private val emptyTitleRes = R.string.barcode_scan_finder_caption

    @StringRes
    private val scanHintRes = R.string.barcode_scan_hint

    @StringRes
    private val notFoundTitleRes = R.string.barcode_scan_onboarding_title

    @StringRes
    private val notFoundMessageRes: Int = R.string.barcode_scan_onboarding_message

    @StringRes
    private val loadingMessageRes = R.string.barcode_scanner_no_camera_permission

    final override val captionHorizontalPaddingRes: Int
        get() = iconRes

    final override val finderCaptionRes: Int
        get() = emptyTitleRes

    final override val onboardingTitleRes: Int
        get() = notFoundTitleRes

    final override val onboardingMessageRes: Int
        get() = notFoundMessageRes

    final override val hintRes: Int
        get() = scanHintRes

    final override val emptyCommentRes: Int
        get() = loadingMessageRes

    /**
     * This must be set before bindViewModel runs, since that method observes its results and each
     * scan calls it.
     */
    abstract override val viewModel: BaseFindProductByScanBarcodeViewModel

    abstract fun handleProductResult(result: LookupResult<Product>)
    abstract fun dispatchProductResult(result: Result<LookupResult<Product>>)

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // A scan switches scanning off; a new view (back from the product card) takes scans again.
        isScanEnabled = true
    }

    override fun bindViewModel() {
        super.bindViewModel()
        observeLiveData(viewModel.results) {
            // Of the three tests, only the last one decides, because a Success is neither Partial
            // nor Failure. For Success(Found(p)), the product is handled here, before dispatch.
            // The !! requires that a Success never carries null data.
            if (it !is Result.Partial<*> && it !is Result.Failure<*> && it is Result.Success) {
                handleProductResult(it.data!!)
            }

            // A Partial skips both this block and the handler above, and only reaches
            // dispatchProductResult.
            if (it !is Result.Partial<*>) {
                when (it) {
                    is Result.Failure -> {
                        showParsedErrorSnackbar(it.trace)
                        // A failed lookup lets the next scan through.
                        isScanEnabled = true
                    }
                    is Result.Success -> {

                    }
                    else -> {

                    }
                }
            }

            // This runs last for every result, so subclasses see the outcome after the scan state
            // has been updated.
            dispatchProductResult(it)
        }
    }

    // Scans are only handled while scanning is enabled
    final override fun handleBarCodeResult(scanResult: ScanResult) {
        // Scanning is turned off before posting, so frames decoded while the lookup runs are
        // dropped.
        if (isScanEnabled) {
            isScanEnabled = false
            try {
                // The lookup starts from a message posted to the root view, not from inside the
                // scan callback itself.
                binding.root.post {
                    // The query string is the code read from the frame.
                    viewModel
                        .onBarcodeScanned(scanResult.barcode)
                }
            } catch (ignore: Exception) {
            }
        }
    }
}
