/*
 * Turns a URL string into a deep link navigation command.
 */
package app.delivery.ui2

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface UrlResolver {
    fun resolve(url: String): NavigationCommand.DeepLinkCommand
}
