/*
 * Callbacks for changing a cart item's price, its note, or an option together with its price; only
 * the note may be null.
 */
package app.tormelin

import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo

interface CartItemUpdater {
    fun updatePrice(item: ItemCartInfo, price: Double)
    fun updateNote(item: ItemCartInfo, note: String?)
    fun updateOption(
        item: ItemCartInfo,
        option: String,
        price: Double
    )
}
