package app.promos.gift

import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/**
 * The gift products screen's own destination in the promo graph: the quantity dialog of a listed
 * product.
 */
class ApiProductDelivery {
    fun changeQuantityAction(productId: String, data: ChangeProductQuantityData) =
        NavigationCommand.DirectionsCommand(ActionToChangeProductQuantity(productId, data))
}
