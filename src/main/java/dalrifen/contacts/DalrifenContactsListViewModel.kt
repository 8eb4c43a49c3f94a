/*
 * Fills in the three members that BaseContactsViewModel asks for, each returning the matching
 * constructor argument. The paging source, repository and router stay fixed for the view model's
 * lifetime, so contact items are routed through ContactsListDestinations to the edit-foreman
 * action.
 */
package dalrifen.contacts

import app.contacts.listeners.ContactItemFactory
import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsViewModel

class DalrifenContactsListViewModel(
        private val getPagedContactsUseCase: ContactsPagingSource,
        private val repository: ContactRepository,
        private val inDestinations: ContactsListDestinations
) : BaseContactsViewModel()
{
    override val contactsUseCase: ContactsPagingSource
        get() = getPagedContactsUseCase
    override val contactsRepository: ContactRepository
        get() = repository
    override val router: ContactItemFactory
        get() = inDestinations
}
