/*
 * Declares a plugin contract that returns a CartViewBase of operations and accepts an
 * EstimateOperationsCallbacks listener.
 */
package app.plugin

import operations.CartViewBase
import ru.cynetro.petrovich.estimatescore.pluginframework.EstimateOperationsPlugin

interface EstimateOperationsPlugin2 {

    fun getOperations(): CartViewBase

    fun setListener(listener: EstimateOperationsPlugin.EstimateOperationsCallbacks)
}
