/*
 * Builds the navigation command that opens the add-or-edit contact screen with the given contact.
 */
package app.contacts.presentation

import app.contacts.listeners.ContactItemFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsInDestinationsImpl : ContactItemFactory {
    /**
     * A null contact is forwarded unchanged into the navigation arguments.
     */
    override fun createItem(contact: Contact?): NavigationCommand.DirectionsCommand {
        return NavigationCommand.DirectionsCommand(
            ContactsToAddOrEditContactArgs(contact),
            null
        )
    }
}
