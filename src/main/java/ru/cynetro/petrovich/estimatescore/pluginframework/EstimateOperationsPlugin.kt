/*
 * Connects an external estimate-operations component to an EstimateOperationsViewModel kept in a
 * fragment's ViewModel store. Requests from the component arrive through a listener registered
 * during construction and are forwarded to the view model. View model results go back to the
 * component's presenter once the fragment's view exists, and failures are also shown as a
 * snackbar. The fragment is held only weakly.
 */
package ru.cynetro.petrovich.estimatescore.pluginframework

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.plugin.EstimateOperationsPlugin2
import app.estimate.model.ProductIdWithQty
import util.result.Result2
import operations.CartViewBase
import operations.EstimateOperationsListener
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperationsViewModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ui.events.EventHandler
import ui.events.UiEvent
import java.lang.ref.WeakReference

class EstimateOperationsPlugin(
    fragment: Fragment,
    viewModelFactory: ViewModelProvider.Factory,
    estimateOperationsPluginInit: EstimateOperationsPlugin2,
): EventHandler {

    private val fragmentRef = WeakReference(fragment)

    /**
     * Resolved at once through .value during construction, so the view model is created in or
     * fetched from the fragment's store immediately; it is null if the weak reference is already
     * cleared.
     */
    private val estimateOperationsViewModel: EstimateOperationsViewModel? =
        fragmentRef.get()?.let { fragment ->
            fragment.createViewModelLazy(
                viewModelClass = EstimateOperationsViewModel::class,
                storeProducer = { fragment.viewModelStore },
                factoryProducer = { viewModelFactory }).value
        }

    /**
     * Property initializers and init blocks run in declaration order, so this runs after the view
     * model is set and before presenter; the callbacks touch only the view model.
     */
    init {
        estimateOperationsPluginInit.setListener(EstimateOperationsCallbacks(this))
    }

    private val presenter: CartViewBase = estimateOperationsPluginInit.getOperations()

    override fun handle(event: UiEvent) {
        when(event) {
            is UiEvent.ViewCreatedEvent -> {
                fragmentRef.get()?.let { fragment ->
                    estimateOperationsViewModel?.let { viewModel -> fragment.observeNavigationCommands(viewModel) }
                    // Bound to the view's lifecycle, so observation stops when the view is
                    // destroyed, and a re-created view registers again on its next
                    // ViewCreatedEvent.
                    estimateOperationsViewModel?.results?.observe(fragment.viewLifecycleOwner) {
                        presenter.handleResult(it)
                        when (it) {
                            is Result2.Failure -> fragment.showParsedErrorSnackbar(it.trace)
                            is Result2.Success -> Unit
                            is Result2.Partial -> Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }


    /**
     * Holds a strong reference to the plugin, so whatever keeps this listener also keeps the
     * plugin alive; every call does nothing when the view model is null.
     */
    class EstimateOperationsCallbacks (private val plugin: EstimateOperationsPlugin): EstimateOperationsListener {
        override fun openEstimate(id: Long, title: String) {
            plugin.estimateOperationsViewModel?.rename(id, title)
        }

        override fun createEstimate(
            title: String,
            products: List<ProductIdWithQty>,
            createEstimateOrigin: CreateEstimateOrigin,
            screenName: FbAmAnalyticScreenName,
        ) {
            plugin.estimateOperationsViewModel?.create(title, products, createEstimateOrigin, screenName)
        }

        override fun showEstimate(estimate: ListedEstimate) {
            plugin.estimateOperationsViewModel?.remove(estimate)
        }

        override fun copyEstimate(id: Long, title: String) {
            plugin.estimateOperationsViewModel?.copy(id, title)
        }
    }
}
