package contacts2

import androidx.paging.PagingData
import contacts.repository.ContactRepository
import contactsdata.ContactsDataSource
import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.commonmvvm.domain.paging.createPager
import usecase.FlowUseCase

class ContactsPagingSource(
    private val contactsRepository: ContactRepository
) : FlowUseCase<ContactsPagingSource.Params, PagingData<Contact>>(0) {

    data class Params(
        val term: String?
    )

    override fun createPagingData(params: Params): Flow<PagingData<Contact>> {
        // A blank search term is passed on as null.
        val term = params.term.takeIf { !it.isNullOrBlank() }
        /**
         * Each call builds a new data source for its term, loading 40 contacts per page.
         */
        return createPager(
            pagingSource = ContactsDataSource(contactsRepository, term),
            pageSize = 40
        ).flow
    }
}
