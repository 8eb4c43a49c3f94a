/*
 * Declares a plugin contract that takes PluginCallbacks for products and returns an
 * EstimateSelectListener for product operations.
 */
package app.plugin

import estimate.presentation.EstimateSelectListener
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin

interface TordeTecOperationsPlugin2 {
    fun setProductsListener(pluginCallbacks: TordeTecOperationsPlugin.PluginCallbacks)

    fun getProductsOperations(): EstimateSelectListener
}
