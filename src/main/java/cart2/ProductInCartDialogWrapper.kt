/*
 * Adapts a ProductInCartDialog to CartOperationsProvider. The plugin's listener is stored on the
 * dialog, and the dialog itself is returned as the operations host.
 */
package cart2

import app.cart.plugin2.CartOperationsProvider
import app.tormelin.TormeLinHost
import ru.cynetro.petrovich.cartcore.pluginframework.CartOperationsPlugin.CartEventListener
import ru.cynetro.petrovich.scanbarcode.presentation.cart.dialog.ProductInCartDialog

class ProductInCartDialogWrapper(
    private val dialog: ProductInCartDialog
) : CartOperationsProvider {

    override fun addPlugin(onCartOperationsClickListener: CartEventListener) {
        // The dialog keeps a single listener, so each call overwrites whatever listener was set
        // before.
        dialog.onCartOperationsClickListener = onCartOperationsClickListener
    }

    override fun getOperations(): TormeLinHost = dialog
}
