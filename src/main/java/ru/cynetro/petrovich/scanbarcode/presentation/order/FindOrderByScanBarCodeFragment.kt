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
     * Stops a repeated Found emission of state from starting a second navigation. It is cleared in
     * onResume once the user comes back.
     */
    private var navigationStarted = false

    private val viewModel by appViewModels<FindOrderByScanBarCodeViewModel>()

    override val containerResId: Int
        get() = R.dimen.scan_container_height

    override fun getViewModel(): FindOrderByScanBarCodeViewModel {
        return viewModel
    }

    override fun getScaleFactor() = 1f

    override fun getHintResId(): Int = R.string.scan_order_by_scan_bar_code_hint

    override fun getDescriptionResId(): Int = R.string.scan_order_by_scan_bar_code_description

    override fun getMessageResId(): Int = R.string.yellow_msg

    override fun getButtonResId(): Int = R.string.search_by_order_number

    override fun getTitleResId(): Int = R.string.gray_scan_order

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Plain text input, so order codes containing non-digit characters can be typed.
        binding.etBarCode.inputType = InputType.TYPE_CLASS_TEXT
    }

    override fun bindViewModel() {
        super.bindViewModel()

        observeLiveData(
            getViewModel().state
        ) { result ->
            if (result is Result2.Error) {
                showParsedErrorSnackbar(result.error)
            }
            if (result is Result2.Success) {
                val value = result.data
                if (value is LookupResult.Found) {
                    if (!navigationStarted) {
                        navigationStarted = true

                        // Hidden only on the first Found result; the later branches leave the
                        // progress dialog alone.
                        hideProgressDialog()

                        getViewModel().navigate(
                            getViewModel().outDestinations.warehouseOrder(
                                value.value.orderGuid,
                                value.value.orderNumber
                            )
                        )
                    }
                } else when (value) {
                    is LookupResult.NotFoundOrderNumber -> getViewModel().navigateToBarCodeNotFound(
                        BarCodeNotFoundType.ORDER_NUMBER
                    )

                    is LookupResult.NotFoundOrderBarcode -> getViewModel().navigateToBarCodeNotFound(
                        BarCodeNotFoundType.ORDER_BARCODE
                    )

                    else -> {
                        // nothing
                    }
                }
            }
            // Runs for every result, after the branches above, including Found and not-found
            // results.
            resultHandler.handle(result)
        }
    }

    override fun onResume() {
        super.onResume()

        // Lets the next Found result navigate again after returning to this screen.
        navigationStarted = false
    }

    override fun handleScanResult(scanResult: ScanResult) {
        // Results come back through viewModel.state, observed in bindViewModel.
        getViewModel().handleBarCodeResult(scanResult)
    }
}
