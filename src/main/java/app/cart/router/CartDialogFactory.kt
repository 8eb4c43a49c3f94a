package app.cart.router

import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The cart's dialogs: a product's quantity, and the details of a discount or points line. */
interface CartDialogFactory {

    fun changeProductQuantityDialog(productId: String, data: ChangeProductQuantityData): NavigationCommand.DirectionsCommand

    fun discountInfoDialog(items: List<CartDiscountFieldItem>, type: CartDiscountDialogType): NavigationCommand.DirectionsCommand
}
