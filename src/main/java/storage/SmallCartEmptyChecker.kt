package storage

import app.cart.CartViewModel
import app.usecases.BooleanCommand

class SmallCartEmptyChecker(private val smallCartStorage: CartViewModel) : BooleanCommand {
    /**
     * Returns true only when the cart exists and both order lists are non-null and empty. A null
     * list yields false.
     */
    override fun execute(): Boolean = smallCartStorage.cart?.run {
        productOrders?.isEmpty()?.and(kitOrders?.isEmpty() ?: false) ?: false
    } ?: false
}
