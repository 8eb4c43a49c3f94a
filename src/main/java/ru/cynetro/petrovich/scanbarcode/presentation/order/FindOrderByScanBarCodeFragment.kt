/*
 * A camera scanner screen that looks up a warehouse order from a scanned or typed code. Each scan
 * goes to the view model, and its state stream drives the rest. Errors show a snackbar, and a
 * found order opens the warehouse order screen. A missing order number or barcode opens the
 * not-found dialog with the matching type. Every state is also handed to the loading dialog.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.order

import android.os.Bundle
import android.text.InputType
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.scanbarcode.R
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType
import app.scan.result.LookupResult
import app.scan.result.ScanResult

class FindOrderByScanBarCodeFragment : BaseCameraScanFragment() {

    /**
     * Set once a found order starts navigation, so further Found states don't navigate again until
     * onResume clears it.
     */
    private var navigationStarted = false

    override val viewModel by appViewModels<FindOrderByScanBarCodeViewModel>()

    override val captionHorizontalPaddingRes: Int
        get() = R.dimen.scan_container_height

    override val finderAspectRatio = 1f

    override val hintRes: Int = R.string.scan_order_by_scan_bar_code_hint

    override val finderCaptionRes: Int = R.string.scan_order_by_scan_bar_code_description

    override val onboardingMessageRes: Int = R.string.yellow_msg

    override val emptyCommentRes: Int = R.string.barcode_scanner_no_camera_permission

    override val onboardingTitleRes: Int = R.string.gray_scan_order

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Lets the hand-entry field accept any text, letters included.
        binding.barcodeInput.inputType = InputType.TYPE_CLASS_TEXT
    }

    override fun bindViewModel() {
        super.bindViewModel()

        observeLiveData(
            viewModel.state
        ) { result ->
            if (result is Result2.Error) {
                showParsedErrorSnackbar(result.error)
            }
            if (result is Result2.Success) {
                val value = result.data
                if (value is LookupResult.Found) {
                    if (!navigationStarted) {
                        navigationStarted = true

                        loadableResultDialog.dismiss()

                        // Both the GUID and the number of the found order go to the warehouse
                        // order destination.
                        viewModel.navigate(
                            viewModel.outDestinations.warehouseOrder(
                                value.value.orderGuid,
                                value.value.orderNumber
                            )
                        )
                    }
                } else when (value) {
                    is LookupResult.NotFoundOrderNumber -> viewModel.navigateToBarCodeNotFound(
                        BarCodeNotFoundType.ORDER_NUMBER
                    )

                    is LookupResult.NotFoundOrderBarcode -> viewModel.navigateToBarCodeNotFound(
                        BarCodeNotFoundType.ORDER_BARCODE
                    )

                    else -> {
                        // nothing
                    }
                }
            }
            // Runs for every state after the branches above, including found and not-found
            // results.
            loadableResultDialog.handleResult(result)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the guard so that, after the user comes back, a new Found result can navigate
        // again.
        navigationStarted = false
    }

    override fun handleBarCodeResult(scanResult: ScanResult) {
        // The lookup happens in the view model, and its outcome returns through the state observed
        // above.
        viewModel.handleBarCodeResult(scanResult)
    }
}
