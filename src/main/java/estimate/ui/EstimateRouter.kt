package estimate.ui

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface EstimateRouter {

    /**
     * Returns a command for the caller to dispatch; it does not navigate by itself.
     */
    fun navigateToChangeQuantity(id: Int): NavigationCommand.DeepLinkCommand

    fun navigateToRecommendedReplacements(productCode: Long): NavigationCommand.DeepLinkCommand

    fun productCard(productCode: Int): NavigationCommand.DeepLinkCommand

    /** The catalog in estimate mode: what is added there goes to this estimate. */
    fun catalog(estimateId: Long): NavigationCommand.DeepLinkCommand
}
