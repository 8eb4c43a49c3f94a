/*
 * Exposes a viewModel property typed as a deep-link navigation command.
 */
package app.checkout.delivery

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface ViewModelProvider {

    val viewModel: NavigationCommand.DeepLinkCommand
}
