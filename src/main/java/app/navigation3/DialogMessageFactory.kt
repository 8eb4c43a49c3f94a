package app.navigation3

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface DialogMessageFactory {

    /**
     * Title and message come back as a deep-link command, not a shown dialog.
     */
    fun createDialog(title: String, message: String): NavigationCommand.DeepLinkCommand
}
