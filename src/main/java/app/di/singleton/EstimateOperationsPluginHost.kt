/*
 * Connects the estimate-operations plugin to the catalog search screen. Plugin callbacks go to the
 * products adapter's estimate-state helper. Product operations are served by the fragment's view
 * model.
 */
package app.di.singleton

import app.plugin.TordeTecOperationsPlugin2
import estimate.presentation.EstimateSelectListener
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin

class EstimateOperationsPluginHost(private val fragment: CatalogSearchFragment) :
    TordeTecOperationsPlugin2 {
    override fun setProductsListener(onTordeTecOperationsClickListener: TordeTecOperationsPlugin.PluginCallbacks) {
        // This replaces any listener set before; only the last callback passed in is kept.
        fragment.productsAdapter.productEstimateStateAdapterHelper.also { it ->
            it.onTordeTecOperationsClickListener = onTordeTecOperationsClickListener
        }
    }

    override fun getProductsOperations(): EstimateSelectListener {
        return fragment.viewModel
    }
}
