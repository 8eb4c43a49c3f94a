/*
 * Host contract that accepts a cart item state presenter and removes a given cart item.
 */
package app.tormelin

import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState

interface TormeLinHost {
    fun bindPlugin(presenter: CartItemState)
    fun removeItem(item: ItemCartInfo)
}
