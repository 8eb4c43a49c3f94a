/*
 * Connects the shared barcode-scan view model to this app by supplying the lookup use case, the
 * camera onboarding repository and the router. It also turns scan outcomes into navigation: a
 * found product leads through the outgoing destinations to a deep link, and
 * showProductNotFoundDialog opens the not-found dialog.
 */
package app.scanbarcode.presentation

import app.barcodescan.CameraOnboardingRepository
import app.barcodescan.CameraScanDependencies
import app.navigation3.ProductNotFoundDialogAction
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeViewModel
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType

class ScanBarcodeViewModel(
    override val findProductByBarcodeUseCase: FindProductByBarcodeUseCase,
    private val outDestinations: ScanBarcodeOutDestinations,
    private val inDestinations: ScanBarcodeRouter,
    private val cameraOnboardingRepository: CameraOnboardingRepository
) : BaseFindProductByScanBarcodeViewModel() {
    override val scanUseCase: CameraOnboardingRepository get() = cameraOnboardingRepository

    /**
     * The router is passed on as the camera scan dependencies, so ScanBarcodeRouter must be a
     * subtype of CameraScanDependencies.
     */
    override val dependencies: CameraScanDependencies
        get() = inDestinations

    /** Opens the card of the product found by its barcode. */
    fun scannedProdId(product: Product) = navigate(outDestinations.productDetailsDestination(product.code, product.code))

    /**
     * Opens the not-found dialog for the PRODUCT type.
     */
    fun showProductNotFoundDialog() =
        navigate(NavigationCommand.DirectionsCommand(ProductNotFoundDialogAction(BarCodeNotFoundType.PRODUCT), null))
}
