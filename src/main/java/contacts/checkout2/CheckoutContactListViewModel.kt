package contacts.checkout2

import contacts.repository.ContactRepository
import contacts2.ContactsPagingSource
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsViewModel

/** The signed-in buyer's contacts to pick the order's contact from; the form is the checkout's own. */
class CheckoutContactListViewModel(
    override val contactsUseCase: ContactsPagingSource,
    override val contactsRepository: ContactRepository,
    override val router: ContactActionFactory
) : BaseContactsViewModel()
