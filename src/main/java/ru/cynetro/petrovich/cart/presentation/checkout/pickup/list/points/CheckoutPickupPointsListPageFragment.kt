/*
 * Shows the checkout's pickup-point list and keeps it in sync with the points results of the
 * shared pickup view model. bindViewModel observes those results and updates the state flipper. On
 * success it hands the points to the selector view model, with null treated as an empty list. An
 * empty list picks the empty-view texts by whether a search query is active. Retry reloads through
 * the pickup view model, and an overview selection that is a pickup point selects that point in
 * the list.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.points

import android.os.Bundle
import checkout.params.PickupSelection
import checkout.pickup.select.PickupVariantSelector
import util.result.Result2
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.PickupType
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageViewModel
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class CheckoutPickupPointsListPageFragment :
    CheckoutPickupListBasePageFragment<DeliveryRfVariantsItem>() {

    /**
     * Tells the base class which pickup tab this page is.
     */
    override val pickupType = PickupType.PICKUP_POINTS
    val viewModel by appViewModels<PickupVariantSelector>()
    /**
     * Returns the same instance as viewModel, so the base class's list handling and the
     * setVariants call below act on one selector.
     */
    override val listViewModel: CheckoutPickupListBasePageViewModel<DeliveryRfVariantsItem>
        get() = viewModel

    /**
     * Only a PickupSelection.PickupPoint is selected; any other selection kind is ignored on this
     * page.
     */
    override fun showOverviewItem(overviewItem: PickupSelection) {
        if (overviewItem is PickupSelection.PickupPoint) {
            listViewModel.select(overviewItem.point)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Each result sets the state flipper (a success shows the list); only a success reaches the list.
        observeLiveData(pickupViewModel.pointsResult) { result ->
            binding.stateFlipper.setStateFromResult(result)
            if (result is Result2.Success) {
                // orEmpty makes null data take the same empty-state path as an empty list.
                val variants = result.data.orEmpty()
                if (variants.isEmpty()) {
                    with(binding.emptyView) {
                        setEmptyComment(R.string.empty_pickup_points_comment)
                        // Nothing matched the search: let the parent screen react and hide the comment
                        if (listViewModel.searchQuery.isNotBlank()) {
                            parentViewModel.showPickup()
                            setCommentVisibility(false)
                            setEmptyTitle(R.string.pickup_point_not_found)
                        } else {
                            setEmptyTitle(R.string.empty_pickup_points_title)
                        }
                    }

                    binding.textInputLayoutSearch.hide()
                }

                // Runs for an empty list too, so points from an earlier result are replaced rather
                // than left on screen.
                viewModel.setVariants(variants)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        super.initViews(savedInstanceState)

        stateFlipper.setRetryMethod {
            // Passes the current isPickupListChecked flag along with the reload request.
            pickupViewModel.reloadFailed(isPickupListChecked)
        }
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName =
        FbAmAnalyticScreenName.ORDER_PICKUP_BASE

}
