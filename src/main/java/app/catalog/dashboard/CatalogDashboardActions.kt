package app.catalog.dashboard

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CatalogDashboardActions {
    /**
     * Перейти на страницу выбранной Акции
     */
    fun openPromo(promoId: Long): NavigationCommand.DeepLinkCommand

    /**
     * Перейти на страницу выбранной Категории
     */
    fun openProductGroup(productGroupId: Long): NavigationCommand.DeepLinkCommand

    /**
     * Opens the page of the category with categoryId; like the other methods it returns a
     * DeepLinkCommand.
     */
    fun openCategory(categoryId: Long): NavigationCommand.DeepLinkCommand

    /**
     * Перейти на страницу выбранной Подкатегории категории
     */
    fun openSubcategory(
        categoryId: Long,
        subcategoryId: Long
    ): NavigationCommand.DeepLinkCommand

    /**
     * Перейти на страницу поиска
     */
    fun openSearch(): NavigationCommand.DeepLinkCommand
}
