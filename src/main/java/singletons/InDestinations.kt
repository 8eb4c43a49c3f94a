package singletons

import androidx.navigation.NavDirections
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.contacts.R
import ru.cynetro.petrovich.contacts.data.model.Contact

/** Where the delivery options lead: back to the overview, the signed-in buyer's foremen, a guest's foreman form. */
class InDestinations {
    fun actionCheckoutDeliveryOptionsFragmentToCheckoutOverviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutDeliveryOptionsFragment_to_checkoutOverviewFragment)

    fun actionCheckoutDeliveryOptionsFragmentToForemanContactsFragment(foremanId: Long): NavDirections =
        ForemanContactsListArgs(foremanId)

    fun actionCheckoutDeliveryOptionsFragmentToForemanContactInputFragment(foreman: Contact?): NavDirections =
        ForemanContactInputArgs(foreman)
}
