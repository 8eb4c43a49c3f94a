package catalog.product

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Every method returns a command instead of acting, and the caller dispatches it.
 */
interface CatalogNavigation {
    fun openHome(): NavigationCommand.ToActivity

    /**
     * reviewId is a String here, while openReviewDetails takes a Long.
     */
    fun openProductDetails(id: Long, productCode: Long, productsCount: Long, reviewId: String): NavigationCommand.ToActivity

    fun openSearch(query: String): NavigationCommand.ToActivity

    fun openCategory(categoryId: Long): NavigationCommand.ToActivity

    fun openCart(): NavigationCommand.ToActivity

    fun openFavorites(): NavigationCommand.ToActivity

    fun openProductQuestions(productId: Long, productCode: Long, productName: String): NavigationCommand.ToActivity

    fun openProfile(): NavigationCommand.ToActivity

    fun openOrder(productId: Long): NavigationCommand.ToActivity

    fun openReviewDetails(reviewId: Long, productCode: Long) : NavigationCommand.ToActivity

    fun openCheckout(): NavigationCommand.ToActivity

    /**
     * Only productName is nullable here, and startPosition is a Long, while the media viewer
     * factory takes an Int position.
     */
    fun openMediaViewer(startPosition: Long, productCode: Long, productName: String?): NavigationCommand.ToActivity
}
