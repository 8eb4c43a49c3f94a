/*
 * Declares the cart view model's navigation entry points on top of CartNavigationSource. Each
 * method hands the caller a NavigationCommand.DeepLinkCommand describing the target.
 */
package app.cart.navigation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.data.model.SimpleEstimate

interface CartViewModel : CartNavigationSource {

    fun navigateToCampaignsInfo(): NavigationCommand.DeepLinkCommand

    fun navigateToCheckout(): NavigationCommand.DeepLinkCommand

    fun navigateToCatalog(): NavigationCommand.DeepLinkCommand

    /**
     * Needs both a product id and a product code, while the reviews target needs only the code.
     */
    fun navigateToProductCard(productId: Long, productCode: Long): NavigationCommand.DeepLinkCommand

    fun navigateToEstimate(estimate: SimpleEstimate): NavigationCommand.DeepLinkCommand

    fun navigateToProductReviews(productCode: Long): NavigationCommand.DeepLinkCommand

    fun navigateToCheckoutRecommendation(): NavigationCommand.DeepLinkCommand
}
