/*
 * Gives access to the cart operations host and accepts cart event listener plugins.
 */
package app.cart.plugin2

import app.tormelin.TormeLinHost
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin

interface CartOperationsProvider {
  fun getOperations(): TormeLinHost
  fun addPlugin(plugin: CartOperationsPlugin.CartEventListener)
}
