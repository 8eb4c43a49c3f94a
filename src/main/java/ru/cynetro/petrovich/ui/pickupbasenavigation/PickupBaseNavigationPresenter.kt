package ru.cynetro.petrovich.ui.pickupbasenavigation

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.PickupBase
import ru.cynetro.petrovich.data.repository.NavigationRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * The route through a pickup base's warehouses: the base as the search found it, read again from
 * the server by its order's number (a failed read keeps the given one). Leaving and the switch to
 * the scanner are confirmed first.
 */
class PickupBaseNavigationPresenter @Inject constructor(
    private val navigationRepository: NavigationRepository
) : BasePresenter<PickupBaseNavigationView>() {

    fun loadPickupBase(pickupBase: PickupBase?) {
        val view = view ?: return
        val orderNumber = pickupBase?.orderNumber
        if (orderNumber.isNullOrEmpty()) {
            view.onPickupBaseLoaded(pickupBase)
            return
        }
        view.showLoading()
        subscribe(navigationRepository.getPickupBaseByOrderNumber(orderNumber).toObservable(), { base ->
            this.view?.apply {
                hideLoading()
                onPickupBaseLoaded(base)
            }
        }, {
            this.view?.apply {
                hideLoading()
                onPickupBaseLoaded(pickupBase)
            }
        })
    }

    fun requestExit() {
        view?.showExitConfirmDialog()
    }

    fun exit(confirmed: Boolean) {
        if (confirmed) view?.closeScreen()
    }

    /** The route done: leaving is confirmed like back. */
    fun onConfirmClick() = requestExit()

    fun openScanner() {
        view?.showScannerConfirmDialog()
    }

    fun confirmScannerOpen(confirmed: Boolean) {
        if (!confirmed) return
        view?.apply {
            openBarcodeScanner()
            closeScreen()
        }
    }
}
