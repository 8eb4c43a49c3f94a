/*
 * Feeds contacts page by page into the shared paging base class, optionally filtered by a search
 * query.
 */
package app.contacts3

import contacts.repository.ContactRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsPagingSource(
    private val contactsRepository: ContactRepository,
    private val query: String?
) : BasePagingSource<Contact>() {

    /**
     * The page number, page size and query go to the repository unchanged, and a null query is
     * passed through as null.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): List<Contact> =
        contactsRepository.getContactsPage(page, pageSize, query)
}
