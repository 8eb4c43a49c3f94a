package app.scanbarcode.presentation

import app.barcodescan.BarcodeScanUseCase
import app.navigation2.NavigationDestination
import ru.cynetro.petrovich.scanbarcode.domain.FindProductByBarcodeUseCase
import ru.cynetro.petrovich.scanbarcode.presentation.find.base.BaseFindProductByScanBarcodeViewModel

class ScanBarcodeViewModel(
    override val findProductByBarcodeUseCase: FindProductByBarcodeUseCase,
    private val outDestinations: ScanBarcodeOutDestinations,
    private val inDestinations: ScanBarcodeRouter,
    private val cameraOnboardingRepository: BarcodeScanUseCase
) : BaseFindProductByScanBarcodeViewModel() {
    /**
     * The scan use case is the one injected as cameraOnboardingRepository. The same instance is
     * returned on every call.
     */
    override fun getScanUseCase(): BarcodeScanUseCase = cameraOnboardingRepository

    /**
     * Exposes the injected ScanBarcodeRouter as this view model's navigation destination.
     */
    override val component: NavigationDestination
        get() = inDestinations
}
