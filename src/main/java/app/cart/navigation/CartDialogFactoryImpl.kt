/*
 * Builds cart dialog navigation commands by wrapping the matching action objects in
 * NavigationCommand.DirectionsCommand. Callers get a value to dispatch; no navigation happens in
 * this class.
 */
package app.cart.navigation

import app.cart.router.CartDialogFactory
import app.intents.IntentFactory
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CartDialogFactoryImpl(
    val intentHelper: IntentFactory
) : CartDialogFactory {

    override fun changeProductQuantityDialog(
        productId: String,
        data: ChangeProductQuantityData
    ): NavigationCommand.DirectionsCommand = NavigationCommand.DirectionsCommand(ActionCartToCartChangeProductQuantityDialog(productId, data), null)

    /**
     * The list is copied into an array in the same order. The arguments are swapped to match the
     * constructor, which takes type first.
     */
    override fun discountInfoDialog(
        items: List<CartDiscountFieldItem>,
        type: CartDiscountDialogType
    ): NavigationCommand.DirectionsCommand = NavigationCommand.DirectionsCommand(
        ActionCartToCartDiscountInfoDialog(type, items.toTypedArray()),
        null
    )
}
