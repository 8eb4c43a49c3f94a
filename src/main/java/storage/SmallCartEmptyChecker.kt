package storage

import app.cart.CartStorage
import app.usecases.BooleanCommand

class SmallCartEmptyChecker(private val smallCartStorage: CartStorage) : BooleanCommand {
    /**
     * Returns true only when the cart exists and both its products and its kits are empty.
     */
    override fun execute(): Boolean = smallCartStorage.cart?.run {
        products.isEmpty() && kits.isEmpty()
    } ?: false
}
