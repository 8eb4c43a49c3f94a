/*
 * Builds a navigation command from a contact, which may be null.
 */
package app.contacts.listeners

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact

interface ContactItemFactory {
    fun createItem(contact: Contact?): NavigationCommand.DirectionsCommand
}
