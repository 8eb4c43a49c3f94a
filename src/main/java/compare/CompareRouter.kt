package compare

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * Each method returns a deep-link command built from the given product ids.
 */
interface CompareRouter {

    fun showProduct(id: Long): NavigationCommand.DeepLinkCommand

    fun showComparison(firstId: Long, secondId: Long): NavigationCommand.DeepLinkCommand
}
