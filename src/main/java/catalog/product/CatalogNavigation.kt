package catalog.product

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Every method returns a command instead of acting, and the caller dispatches it.
 */
interface CatalogNavigation {
    fun openHome(): NavigationCommand.ActivityCommand

    /**
     * reviewId is a String here, while openReviewDetails takes a Long.
     */
    fun openProductDetails(id: Long, productCode: Long, productsCount: Long, reviewId: String): NavigationCommand.ActivityCommand

    fun openSearch(query: String): NavigationCommand.ActivityCommand

    fun openCategory(categoryId: Long): NavigationCommand.ActivityCommand

    fun openCart(): NavigationCommand.ActivityCommand

    fun openFavorites(): NavigationCommand.ActivityCommand

    fun openProductQuestions(productId: Long, productCode: Long, productName: String): NavigationCommand.ActivityCommand

    fun openProfile(): NavigationCommand.ActivityCommand

    fun openOrder(productId: Long): NavigationCommand.ActivityCommand

    fun openReviewDetails(reviewId: Long, productCode: Long) : NavigationCommand.ActivityCommand

    fun openCheckout(): NavigationCommand.ActivityCommand

    /**
     * Only productName is nullable here, and startPosition is a Long, while the media viewer
     * factory takes an Int position.
     */
    fun openMediaViewer(startPosition: Long, productCode: Long, productName: String?): NavigationCommand.ActivityCommand
}
