package app.di.misc

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand.DeepLinkCommand

/** Where the favourites screen leads: a category, a product, a range of products, back to the catalog. */
interface FavoritesOutDestinations {
    fun openCategory(url: String): DeepLinkCommand
    fun openProduct(productId: Long): DeepLinkCommand
    fun openProductsRange(minProductId: Long, maxProductId: Long): DeepLinkCommand
    fun goBack(): DeepLinkCommand
}
