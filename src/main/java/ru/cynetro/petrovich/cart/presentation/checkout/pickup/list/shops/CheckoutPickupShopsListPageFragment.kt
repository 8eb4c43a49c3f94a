/*
 * Shows the checkout's shop list for pickup and fills it from the shops results of the shared
 * pickup view model. Each result updates the state flipper, and only a success passes its shops,
 * with null treated as an empty list, to the list view model. Retry reloads through the pickup
 * view model. A change-order click in a shop row opens the pickup cart through the parent
 * fragment. An overview selection that is a shop selects it in the list.
 */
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

class CheckoutPickupShopsListPageFragment :
    CheckoutPickupListBasePageFragment<CheckoutSubdivisionRemains>() {

    override val pickupType = PickupType.SHOPS
    val viewModel by appViewModels<PickupPointListViewModel>()
    override val listViewModel: CheckoutPickupListBasePageViewModel<CheckoutSubdivisionRemains>
        get() = viewModel

    override fun bindViewModel() {
        super.bindViewModel()

        // Each result sets the state flipper (a success shows the list); only a success updates the list.
        observeLiveData(pickupViewModel.shopsResult) { result ->
            binding.stateFlipper.setStateFromResult(result)
            // This local name shadows the listViewModel property but holds the same object that
            // property returns.
            val listViewModel = viewModel
            if (result is Result2.Success) {
                // A null list arrives as an empty one, which clears earlier shops.
                listViewModel.setVariants(result.data.orEmpty())
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        super.initViews(savedInstanceState)
        stateFlipper.setRetryMethod {
            pickupViewModel.reloadFailed(isPickupListChecked)
        }

        with(subdivisionAdapter) {
            // If the parent is not a CheckoutPickupListFragment or has no cart view model, the
            // safe calls make the click do nothing.
            onChangeOrderClick = {
                (parentFragment as? CheckoutPickupListFragment)?.getCartViewModel()?.openPickupCart(it)
            }
        }
    }

    override fun showOverviewItem(overviewItem: PickupSelection) {
        // Only a PickupSelection.Shop is selected here; pickup-point selections are ignored.
        if (overviewItem is PickupSelection.Shop) {
            listViewModel.select(overviewItem.point)
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName =
        FbAmAnalyticScreenName.ORDER_PICKUP_SHOP

}
