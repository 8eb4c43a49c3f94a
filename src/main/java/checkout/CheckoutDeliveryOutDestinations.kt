package checkout

import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** Where the checkout's delivery map leaves the checkout: once the cart moved to another city, back to the cart. */
class CheckoutDeliveryOutDestinations {

    fun afterCityChange(): NavigationCommand = NavigationCommand.BackCommand(R.id.nav_checkout, true)
}
