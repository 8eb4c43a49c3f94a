/*
 * Supplies the base contacts view model with its paging source, contact repository and navigation
 * item factory, each taken from the constructor and returned unchanged by a getter.
 */
package app.contacts.presentation

import app.contacts.listeners.ContactItemFactory
import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsViewModel

class ContactsViewModel(
    private val getPagedContactsUseCase: ContactsPagingSource,
    private val repository: ContactRepository,
    private val inDestinations: ContactsInDestinationsImpl
) : BaseContactsViewModel() {
    override val contactsUseCase: ContactsPagingSource get() = getPagedContactsUseCase

    override val contactsRepository: ContactRepository get() = repository

    /**
     * The contact navigation factory serves as the router.
     */
    override val router: ContactItemFactory get() = inDestinations
}
