/*
 * Turns a change-quantity request from the analogues screen into a directions command that carries
 * the product id and the quantity data to the quantity screen.
 */
package app.cart.analogues

import catalog.analogue.ChangeQuantityDestinations
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CartAnaloguesChangeQuantityActionProvider: ChangeQuantityDestinations {
    override fun changeQuantityScreen(productId: String, data: ChangeProductQuantityData) : NavigationCommand.DirectionsCommand {
        val action = ActionRecommendedReplacementsToChangeQuantity(productId, data)
        return NavigationCommand.DirectionsCommand(action)
    }
}
