/*
 * Runs warehouse lookups from camera scans and publishes each result in one shared state. Plain
 * string scans go straight to the code lookup. Structured scan results go through a buffered flow
 * and then to the QR lookup. That flow is collected from init, throttled so that rapid scans start
 * fewer lookups. Not-found cases are turned into a navigation destination by the injected helper.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.order

import androidx.lifecycle.viewModelScope
import app.barcodescan.CameraOnboardingRepository
import app.barcodescan.BaseCameraScanViewModel
import app.barcodescan.CameraScanDependencies
import app.viewholder.SingleLiveEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation3.DialogMessageFactory
import app.navigation3.IntentHelperAction
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.throttleFirst
import app.scan.result.LookupResult
import app.scan.result.ScanResult
import ru.cynetro.petrovich.scanbarcode.domain.BaseFindByBarcodeUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByCodeUseCase
import ru.cynetro.petrovich.scanbarcode.domain.FindWarehouseByQrUseCase
import ru.cynetro.petrovich.scanbarcode.presentation.notfound.BarCodeNotFoundType
import app.warehouse.FenvaLinInfo

class FindOrderByScanBarCodeViewModel(
    private val getNavigationByOrderNumberUseCase: FindWarehouseByCodeUseCase,
    private val getNavigationByBarcodeUseCase: FindWarehouseByQrUseCase,
    private val cameraOnboardingRepository: CameraOnboardingRepository,
    private val inDestinations: IntentHelperAction,
    val outDestinations: DialogMessageFactory,
): BaseCameraScanViewModel() {

    /**
     * Both lookup paths write here, so observers see a single stream of results whichever scan
     * produced them.
     */
    private val mutableState =
        SingleLiveEvent<Result2<LookupResult<FenvaLinInfo>>>()
    val state: SingleLiveEvent<Result2<LookupResult<FenvaLinInfo>>> = mutableState

    /**
     * With replay 0, no extra capacity beyond one and DROP_OLDEST, emit never suspends. A newer
     * scan replaces one still waiting to be collected.
     */
    private val barcodeEvents = MutableSharedFlow<ScanResult>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Hands the constructor dependencies to the base scan view model.
     */
    override val scanUseCase: CameraOnboardingRepository
        get() = cameraOnboardingRepository
    override val dependencies: CameraScanDependencies
        get() = inDestinations

    override fun onBarcodeScanned(query: String) {
        // String scans are ignored while the state holds Result2.Partial, so repeated reads don't
        // start overlapping lookups.
        if (mutableState.value is Result2.Partial) return
        launchLoadData(mutableState, true) {
            getNavigationByOrderNumberUseCase.execute(BaseFindByBarcodeUseCase.Params(query = query))
        }
    }

    fun navigateToBarCodeNotFound(barCodeNotFoundType: BarCodeNotFoundType) {
        inDestinations.productNotFoundAction(barCodeNotFoundType).also {
            navigate(NavigationCommand.DirectionsCommand(it, null))
        }
    }

    fun handleBarCodeResult(barcode: ScanResult) {
        // Emission happens in a coroutine so callers don't have to suspend.
        viewModelScope.launch {
            barcodeEvents.emit(barcode)
        }
    }

    /**
     * Unlike onBarcodeScanned, this path does not check for Partial. Only the throttling limits
     * how often it runs.
     */
    private fun searchByBarcode(scanResult: ScanResult) {
        launchLoadData(mutableState, true) {
            getNavigationByBarcodeUseCase.execute(BaseFindByBarcodeUseCase.Params(scanResult = scanResult))
        }
    }

    init {
        viewModelScope.launch {
            // A SharedFlow with no subscriber drops emissions, so only scans sent after this
            // collector starts are searched.
            barcodeEvents.throttleFirst().collectLatest(::searchByBarcode)
        }
    }
}
