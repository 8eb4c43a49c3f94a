/*
 * Adapts a ProductFragment to CartOperationsProvider, so cart plugins reach the product screen
 * through the fragment's listener field and its viewModel, which is exposed as the TormeLinHost.
 */
package catalog.product

import app.tormelin.TormeLinHost
import app.cart.plugin2.CartOperationsProvider
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment

class CartOperationsBinder(private val productFragment: ProductFragment) : CartOperationsProvider {

    override fun addPlugin(onCartOperationsClickListener: CartOperationsPlugin.CartEventListener) {
        // Overwrites any listener set earlier, so only the latest registration receives cart
        // events.
        productFragment.cartOperationsClickListener = onCartOperationsClickListener
    }

    override fun getOperations(): TormeLinHost = productFragment.viewModel
}
