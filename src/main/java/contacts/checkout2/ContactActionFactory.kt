package contacts.checkout2

import app.contacts.listeners.ContactItemFactory
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.contacts.data.model.Contact

/** The checkout's contact form from its contacts list: a new contact (null) or the one to change. */
class ContactActionFactory : ContactItemFactory {
    override fun createItem(contact: Contact?) = NavigationCommand.DirectionsCommand(
        ActionOnlyNavDirections(R.id.checkoutEditContactFragment).apply { arguments.putParcelable("contact", contact) }, null
    )
}
