package compare

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Each method returns a deep-link command built from the given product ids.
 */
interface CompareRouter {

    fun showProduct(id: Long): NavigationCommand.DeepLinkCommand

    fun showComparison(firstId: Long, secondId: Long): NavigationCommand.DeepLinkCommand

    /** The listing of a section, where an emptied comparison sends the user. */
    fun category(categoryId: Long): NavigationCommand.DeepLinkCommand
}
