/*
 * Implements ContactItemFactory by wrapping each contact, null included, in a DirectionsCommand
 * for the edit-foreman action, with null passed as the command's second argument.
 */
package dalrifen.contacts

import app.contacts.listeners.ContactItemFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsListDestinations : ContactItemFactory
{
    override fun createItem(contact: Contact?): NavigationCommand.DirectionsCommand
        = NavigationCommand.DirectionsCommand(
            ActionDalrifenContactsListToEditForemanContact(contact),
            null
    )
}
