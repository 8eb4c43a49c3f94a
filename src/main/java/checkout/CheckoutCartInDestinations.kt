/*
 * Implements the cart dialog factory for the pickup checkout flow by wrapping the generated
 * direction classes in DirectionsCommand objects, which the checkout cart view model gets through
 * cartDataSource.
 */
package checkout

import app.cart.router.CartDialogFactory
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class CheckoutCartInDestinations : CartDialogFactory {

    /**
     * The direction's constructor takes data first and productId second, the reverse of this
     * method's parameters.
     */
    override fun changeProductQuantityDialog(productId: String, data: ChangeProductQuantityData) =
        NavigationCommand.DirectionsCommand(
            ActionCheckoutPickupCartToCheckoutPickupCartChangeProductQuantityDialog(data, productId),
            null
        )

    /**
     * The list is copied into an array because the direction stores items with putParcelableArray.
     */
    override fun discountInfoDialog(items: List<CartDiscountFieldItem>, type: CartDiscountDialogType) =
        NavigationCommand.DirectionsCommand(
            ActionCheckoutPickupCartToCheckoutPickupCartDiscountInfoDialog(type, items.toTypedArray()),
            null
        )
}
