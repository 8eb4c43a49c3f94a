package app.di.misc

import app.catalog.dashboard.CatalogDashboardActions
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The favourites screen's host model, shared by its products and categories pages: it leads to
 * what a page opens.
 */
class FavoritesViewModel(
    val screens: FavoritesOutDestinations,
    private val categories: CatalogDashboardActions
) : BaseViewModel() {

    fun navigateTo(command: NavigationCommand) = navigate(command)

    fun openProduct(product: Product, position: Int) = navigate(screens.openProduct(product.code))

    fun openCategories(category: ShortCategory) = navigate(categories.openCategory(category.code))

    /** A product's calculation page, by its link. */
    fun openWebView(url: String) = navigate(screens.openCategory(url))

}
