/*
 * Declares the catalog destinations as methods that each return a
 * NavigationCommand.DeepLinkCommand, so a caller asks for a target by its arguments and an
 * implementation builds the link.
 */
package catalog.product

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CatalogNavigation {
    fun openHome(): NavigationCommand.DeepLinkCommand

    /**
     * reviewId is a String here but a Long in openReviewDetails, so a caller holding one form must
     * convert it before calling the other method.
     */
    fun openProductDetails(id: Long, productCode: Long, productsCount: Long, reviewId: String): NavigationCommand.DeepLinkCommand

    fun openSearch(query: String): NavigationCommand.DeepLinkCommand

    fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand

    fun openCart(): NavigationCommand.DeepLinkCommand

    fun openFavorites(): NavigationCommand.DeepLinkCommand

    fun openProductQuestions(productId: Long, productCode: Long, productName: String): NavigationCommand.DeepLinkCommand

    fun openProfile(): NavigationCommand.DeepLinkCommand

    fun signInCommand(productId: Long, categoryId: Long): NavigationCommand.DeepLinkCommand

    fun openOrder(productId: Long): NavigationCommand.DeepLinkCommand

    fun openReviewDetails(reviewId: Long, productCode: Long) : NavigationCommand.DeepLinkCommand

    fun openCheckout(): NavigationCommand.DeepLinkCommand

    /**
     * Unlike openProductQuestions, productName may be null here, and the start position is a Long,
     * not an Int.
     */
    fun openMediaViewer(startPosition: Long, productCode: Long, productName: String?): NavigationCommand.DeepLinkCommand
}
