package app.barcodescan

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

abstract class BaseCameraScanViewModel : BaseViewModel() {

    abstract val scanUseCase: CameraOnboardingRepository

    abstract val dependencies: CameraScanDependencies

    /**
     * Starts false, meaning the torch is off; this class never updates it itself.
     */
    var torchEnabled = false

    /**
     * Handler for when a barcode value is scanned.
     *
     * @param barcode the scanned barcode value
     */
    abstract fun onBarcodeScanned(barcode: String)
}
