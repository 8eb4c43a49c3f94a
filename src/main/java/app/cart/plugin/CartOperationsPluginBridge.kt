/*
 * Adapts a CartItemListener to CartOperationsProvider: the wrapped listener is itself returned as
 * the TormeLinHost, and each plugin listener passed in goes to its setItemListener.
 */
package app.cart.plugin

import app.cart.plugin2.CartOperationsProvider
import app.tormelin.CartItemListener
import app.tormelin.TormeLinHost
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin

class CartOperationsPluginBridge(val cartOperations: CartItemListener) : CartOperationsProvider {
    override fun getOperations(): TormeLinHost {
        return cartOperations
    }

    override fun addPlugin(onCartOperationsClickListener: CartOperationsPlugin.CartEventListener) {
        return cartOperations.setItemListener(onCartOperationsClickListener)
    }
}
