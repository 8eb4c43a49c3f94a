/*
 * Builds a paged stream of contacts by wrapping the contacts paging source, imported under the
 * alias ContactsDataSource, in a pager from the shared factory.
 */
package contacts2

import androidx.paging.PagingData
import contacts.repository.ContactRepository
import app.contacts3.ContactsPagingSource as ContactsDataSource
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.commonmvvm.domain.paging.PagerFactory.createPager
import ru.cynetro.petrovich.contacts.data.model.Contact

class ContactsPagingSource(
    private val contactsRepository: ContactRepository
) {

    data class Params(
        val term: String?
    )

    fun createPagingData(params: Params): Flow<PagingData<Contact>> {
        // A blank search term is passed on as null.
        val term = params.term.takeIf { !it.isNullOrBlank() }
        /**
         * Each call builds a fresh pager and source that request 40 contacts per page; a term of "
         * " reaches the source as null.
         */
        return createPager(
            pagingSource = ContactsDataSource(contactsRepository, term),
            pageSize = 40
        ).flow
    }
}
