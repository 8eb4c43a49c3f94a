package ru.cynetro.petrovich.ui.scanners.barcode

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import javax.inject.Inject
import retrofit2.HttpException
import ru.cynetro.petrovich.data.repository.CartRepository
import ru.cynetro.petrovich.data.repository.NavigationRepository
import ru.cynetro.petrovich.data.repository.ProductRepository
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The scanner: a scanned code pauses scanning and beeps; in the regular mode the product with that
 * barcode opens (an unknown code or a failure is reported and scanning goes on), in the warehouse mode the pickup
 * base of the order with that QR code or barcode opens (an unknown one opens the search by order
 * number). The camera runs while the screen is resumed, and the cart panel shows the cart's totals.
 */
class BarcodeScannerPresenter @Inject constructor(
    private val productRepository: ProductRepository,
    private val navigationRepository: NavigationRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<BarcodeScannerView>() {

    fun onResume() {
        view?.restartScanning()
        subscribe(cartRepository.getLocalCartTotals(), { view?.updateBottomCart(it) }, {})
    }

    fun onPause() {
        view?.pauseScanning()
    }

    fun onBarcodeScanned(result: BarcodeResult, isWarehouseNavigation: Boolean) {
        val code = result.text ?: return
        view?.pauseScanning()
        view?.playBeep()
        view?.showProgress()
        if (isWarehouseNavigation) {
            val request = if (result.barcodeFormat == BarcodeFormat.QR_CODE) {
                navigationRepository.getPickupBaseByQr(code)
            } else {
                navigationRepository.getPickupBaseByBarcode(code)
            }
            subscribe(request.toObservable(), {
                view?.hideProgress()
                view?.openPickupBaseNavigation(it)
            }, {
                view?.hideProgress()
                view?.openSearchOrder(true)
            })
        } else {
            subscribe(productRepository.getProductByBarcode(code), {
                view?.hideProgress()
                view?.openProductDetails(it)
            }, {
                view?.hideProgress()
                // A code that no product has (404) is a scan error; any other failure shows its message.
                if (it is HttpException && it.code() == 404) view?.showScanError() else view?.showError(errorMessage(it))
                view?.restartScanning()
            })
        }
    }

    fun onSearchByOrderClicked() {
        view?.openSearchOrder(false)
    }

    fun onCartClicked() {
        view?.openCart()
    }

    fun trackEvent(event: BaseAnalyticsEvent) {
        analyticsManager.trackEvent(event)
    }
}
