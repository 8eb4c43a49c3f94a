package app.checkout2

import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** Where the payment types screen leads once a type is chosen. */
class CheckoutDeliveryDateTimeViewModel {

    /** A signed-in buyer goes back to the order's overview. */
    fun goToOrderSummary(): NavigationCommand = NavigationCommand.BackCommand(R.id.checkoutOverviewFragment, false)

    /** A guest, too, goes back to the overview, where the contact step is still to fill. */
    fun goToAmendmentCheckoutEnd(): NavigationCommand = NavigationCommand.BackCommand(R.id.checkoutOverviewFragment, false)
}
