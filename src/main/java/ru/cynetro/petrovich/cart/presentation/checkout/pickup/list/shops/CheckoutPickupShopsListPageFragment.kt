package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.shops

import android.os.Bundle
import checkout.params.PickupSelection
import pickup.CheckoutSubdivisionRemains
import app.checkout5.PickupPointListViewModel
import util.result.Result2
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.PickupType
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageViewModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * Shops tab of the pickup list. It works like the points page but has no empty-state handling.
 */
class CheckoutPickupShopsListPageFragment :
    CheckoutPickupListBasePageFragment<CheckoutSubdivisionRemains>() {

    override val pickupType = PickupType.SHOPS
    val viewModel by appViewModels<PickupPointListViewModel>()
    override val listViewModel: CheckoutPickupListBasePageViewModel
        get() = viewModel

    override fun bindViewModel() {
        super.bindViewModel()

        // Non-success results drive the state flipper; only a success updates the list.
        bindLiveData(pickupViewModel.shopsResult) { result ->
            if (result !is Result2.Success) {
                binding.stateFlipper.setStateFromResult(result)
            }
            // This local shadows the listViewModel property, but both refer to the same object.
            val listViewModel = viewModel
            if (result is Result2.Success) {
                listViewModel.setVariants(result.data)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        super.initViews(savedInstanceState)
        // Retry reloads the shops for the item that is currently selected.
        stateFlipper.setRetryMethod {
            pickupViewModel.loadShops(selectedItem)
        }

        with(getSubdivisionAdapter()) {
            // This only acts when the page is hosted by CheckoutPickupListFragment; otherwise the
            // click does nothing.
            onChangeOrderClick = {
                (parentFragment as? CheckoutPickupListFragment)?.showAlertDialog()
            }
        }
    }

    override fun showOverviewItem(params: PickupSelection) {
        // Only a shop selection applies; a pickup-point selection is ignored here.
        if (params is PickupSelection.Shop) {
            listViewModel.select(params.point)
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName =
        FbAmAnalyticScreenName.ORDER_PICKUP_SHOP

}
