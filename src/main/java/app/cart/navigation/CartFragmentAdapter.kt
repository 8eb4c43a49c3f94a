/*
 * Lets a CartFragment act as the estimate operations host: the fragment itself is returned as the
 * operations view, and the listener is written to its field.
 */
package app.cart.navigation

import app.plugin.EstimateOperationsPlugin2 as EstimateOperationsHost
import operations.CartViewBase
import ru.cynetro.petrovich.cart.presentation.cart.CartFragment
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin.EstimateOperationsCallbacks

class CartFragmentAdapter(val fragment: CartFragment) : EstimateOperationsHost {

    override fun getOperations(): CartViewBase = fragment

    override fun setListener(onEstimateOperationsClickListener: EstimateOperationsCallbacks) {
        // Each call replaces any listener set before it.
        fragment.estimateOperationsListener = onEstimateOperationsClickListener
    }
}
