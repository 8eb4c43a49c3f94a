package app.contacts3

import contacts.repository.ContactRepository
import ru.cynetro.petrovich.commonmvvm.domain.paging.BasePagingSource

class ContactsPagingSource(
    private val contactsRepository: ContactRepository,
    private val query: String?
) : BasePagingSource<ApiContact>() {

    /**
     * Page numbering follows BasePagingSource; the query, null included, goes to the repository
     * unchanged.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): ApiPageableResponse<ApiContact> =
        contactsRepository.getContactsPage(page, pageSize, query)
}
