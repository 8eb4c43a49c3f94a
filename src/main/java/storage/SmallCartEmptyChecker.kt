package storage

import app.cart.CartViewModel
import app.usecases.BooleanCommand

class SmallCartEmptyChecker(private val smallCartStorage: CartViewModel) : BooleanCommand {
    /**
     * Returns true only when the cart exists and both its products and its kits are empty.
     */
    override fun execute(): Boolean = smallCartStorage.cart?.run {
        products.isEmpty() && kits.isEmpty()
    } ?: false
}
