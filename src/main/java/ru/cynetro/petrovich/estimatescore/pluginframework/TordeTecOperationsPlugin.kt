/*
 * Connects a fragment to a view model that adds, updates and removes estimate products and stages.
 * Construction resolves the view model from the fragment's own store, registers a PluginCallbacks
 * with the init object so product actions reach that view model, and passes it the screen name,
 * promo id and item list name suppliers. On a view-created event, handle observes four view model
 * streams for the fragment's view lifecycle: it forwards successes to successAdded, the
 * products-operations object and the registered listeners, and shows failures as snackbars. On a
 * focus event it turns cached quantity increases into analytics events and then empties the cache.
 */
package ru.cynetro.petrovich.estimatescore.pluginframework

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.estimate.model.Estimate
import ui.events.EventHandler
import ui.events.UiEvent
import java.lang.ref.WeakReference
import app.numeric.approxEquals
import app.numeric.longOrZero
import app.plugin.TordeTecOperationsPlugin2 as EstimateProductsOperationsPluginInit
import estimate.presentation.EstimateProductListener
import estimate.presentation.EstimateLoadCallback
import estimate.presentation.EstimateAndStageCallback
import estimate.presentation.EstimateCallback
import estimate.cache.EstimateProductCache
import estimate.presentation.ProductInfoListener
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.EstimateProductResult
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.TordeTecOperationsViewModel
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmAddToEstimateEvent

/**
 * estimateId is the estimate that most callbacks act on and that state updates are matched
 * against; getSnackbarMarginBottom defaults to 0, and getPromoId and getItemListName default to
 * suppliers returning null.
 */
class TordeTecOperationsPlugin(
    fragment: Fragment,
    viewModelFactory: ViewModelProvider.Factory,
    tordeTecOperationsPluginInit: EstimateProductsOperationsPluginInit,
    val estimateId: Long,
    val successAdded: (status: Estimate) -> Unit,
    val getSnackbarMarginBottom: () -> Int = { 0 },
    getScreenName: (() -> FbAmAnalyticScreenName),
    getPromoId: (() -> String?) = { null },
    getItemListName: (() -> String?) = { null }
) : EventHandler {

    // Receives a state value only when its estimateId equals this plugin's and the fragment is not
    // resumed at that moment.
    var productListener: EstimateCallback? = null

    // Receives every stageResults value, including Partial and Failure, after the success handling
    // has run.
    var stateListener: EstimateAndStageCallback? = null

    // Receives every itemResults value, including Partial and Failure, after the success handling
    // has run.
    var stateConsumer: EstimateLoadCallback? = null

    // Passes each product action to the plugin's view model, using the plugin's estimateId in
    // every method except onProductSelected; if the view model could not be created, each call
    // does nothing.
    class PluginCallbacks(private val plugin: TordeTecOperationsPlugin) : EstimateProductListener {
        /**
         * The cast is unchecked, so it is not verified when this runs; elements of another type
         * would only fail when the view model reads them as EstimateItemSimple.
         */
        override fun onProductsAdded(
            itemEstimateProductInfo: ItemEstimateProductInfo,
            products: ArrayList<*>
        ) {
            // The kit's products come as the cache's simple items.
            @Suppress("UNCHECKED_CAST")
            plugin.tordeTecOperationsViewModel?.addAlnoBex(plugin.estimateId, itemEstimateProductInfo, products as ArrayList<EstimateProductCache.EstimateItemSimple>)
        }

        override fun onQuantityChanged(itemEstimateProductInfo: ItemEstimateProductInfo, quantity: Double) {
            plugin.tordeTecOperationsViewModel?.updateItem(plugin.estimateId, itemEstimateProductInfo, quantity)
        }

        override fun onProductRemoved(itemEstimateProductInfo: ItemEstimateProductInfo) {
            plugin.tordeTecOperationsViewModel?.addProduct(plugin.estimateId, itemEstimateProductInfo)
        }

        override fun onItemClick(estimateItem: EstimateItem) {
            plugin.tordeTecOperationsViewModel?.removeProduct(plugin.estimateId, estimateItem)
        }

        /**
         * Uses the estimateId passed by the caller, not the plugin's, so a product can be added to
         * a different estimate.
         */
        override fun onProductSelected(estimateId: Long, itemEstimateProductInfo: ItemEstimateProductInfo) {
            plugin.tordeTecOperationsViewModel?.addProduct(estimateId, itemEstimateProductInfo)
        }

        override fun onStageClick(estimateStageOrItem: EstimateStageOrItem) {
            plugin.tordeTecOperationsViewModel?.removeStage(plugin.estimateId, estimateStageOrItem)
        }
    }

    // Held weakly so the plugin does not keep the fragment alive; every use checks get() and skips
    // the work if the fragment is gone.
    private val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    // Resolved at construction by reading the lazy's value, scoped to the fragment's own
    // viewModelStore; it is null when the fragment was already collected, and then every call
    // through it is skipped.
    private val tordeTecOperationsViewModel: TordeTecOperationsViewModel? =
        fragmentRef.get()?.let { owner ->
            owner.createViewModelLazy(
                TordeTecOperationsViewModel::class,
                { owner.viewModelStore },
                factoryProducer = { viewModelFactory }
            ).value
        }

    // Insertion order is kept, so listeners are notified in registration order, and adding the
    // same listener again has no effect.
    private val itemStatesHelpers = LinkedHashSet<ProductInfoListener>()

    // Kotlin runs initializers in declaration order, so the listener is set on the init object
    // before getProductsOperations is called on the next property.
    init {
        tordeTecOperationsPluginInit.setProductsListener(PluginCallbacks(this))
    }

    private val itemStatesHelper = tordeTecOperationsPluginInit.getProductsOperations()

    // Suppliers are stored rather than called here, so each analytics event reads the values
    // current when it is sent.
    init {
        tordeTecOperationsViewModel?.screenName = getScreenName
        tordeTecOperationsViewModel?.promoId = getPromoId
        tordeTecOperationsViewModel?.itemListName = getItemListName
    }

    override fun handle(event: UiEvent) {
        // Local copy lets the nullable property be smart-cast inside the branches.
        val vmLocal = tordeTecOperationsViewModel
        when (event) {
            is UiEvent.ViewCreatedEvent -> {
                // Without a fragment or view model the method returns and nothing is observed.
                val f = fragmentRef.get() ?: return
                vmLocal ?: return
                f.observeNavigationCommands(vmLocal)
                // Observers are bound to viewLifecycleOwner, which requires the fragment's view to
                // exist, and they are dropped when the view is destroyed; each ViewCreatedEvent
                // adds a fresh set.
                vmLocal.results?.observe(
                    f.viewLifecycleOwner,
                    Observer { result ->
                        val isLoadingResult = result is EstimateProductResult.Loading
                        // Loading only reaches the listeners below; a Success with a non-null
                        // status goes first to successAdded and then to onEstimateClick.
                        if (!isLoadingResult && result is EstimateProductResult.Failure) {
                            // failures are shown as a snackbar below
                        } else if (!isLoadingResult && result is EstimateProductResult.Success) {
                            result.status?.let {
                                successAdded.invoke(it)
                                itemStatesHelper.onEstimateClick(it)
                            }
                        }
                        // Every result, including Loading and Failure, passes its item to each
                        // registered listener.
                        itemStatesHelpers.forEach {
                            it.onProductInfoClick(result.item)
                        }

                        // The snackbar margin is read again for each failure, so it follows the
                        // current layout.
                        if (!isLoadingResult) {
                            when (result) {
                                is EstimateProductResult.Success -> Unit
                                is EstimateProductResult.Loading -> Unit
                                is EstimateProductResult.Failure -> f.showParsedErrorSnackbar(
                                    result.error,
                                    getSnackbarMarginBottom()
                                )
                            }
                        }
                    }
                )
                vmLocal.state?.observe(
                    f.viewLifecycleOwner,
                    Observer { result ->
                        val id = result?.estimateId
                        // Updates for other estimates, or arriving while the fragment is resumed,
                        // are ignored.
                        if (id != null && estimateId == id) {
                            if (!f.isResumed) {
                                result.let {
                                    productListener?.setOnSelected(it)
                                }
                            }
                        }
                    }
                )
                vmLocal.stageResults?.observe(
                    f.viewLifecycleOwner,
                    Observer { result ->
                        val isBytesLoadingResult = result is Result2.Partial
                        // Partial plays the role that Loading plays above; for a Success, the
                        // estimate inside data is passed on, and a null data is skipped.
                        if (!isBytesLoadingResult && result is Result2.Failure) {
                            // failures are shown as a snackbar below
                        } else if (!isBytesLoadingResult && result is Result2.Success) {
                            result.data?.let { itemStatesHelper.onEstimateClick(it.estimate) }
                        }
                        stateListener?.onResult(result)

                        if (!isBytesLoadingResult) {
                            when (result) {
                                is Result2.Success -> Unit
                                is Result2.Partial -> Unit
                                is Result2.Failure -> f.showParsedErrorSnackbar(
                                    result.trace,
                                    getSnackbarMarginBottom()
                                )
                            }
                        }
                    }
                )
                vmLocal.itemResults?.observe(
                    f.viewLifecycleOwner,
                    Observer { result ->
                        val isBytesLoadingResult = result is Result2.Partial
                        if (!isBytesLoadingResult && result is Result2.Failure) {
                            // failures are shown as a snackbar below
                        } else if (!isBytesLoadingResult && result is Result2.Success) {
                            // Unlike the stage stream, the item stream's data is itself passed to
                            // onEstimateClick.
                            result.data?.let { itemStatesHelper.onEstimateClick(it) }
                        }
                        stateConsumer?.onResult(result)

                        if (!isBytesLoadingResult) {
                            when (result) {
                                is Result2.Success -> Unit
                                is Result2.Partial -> Unit
                                is Result2.Failure -> f.showParsedErrorSnackbar(
                                    result.trace,
                                    getSnackbarMarginBottom()
                                )
                            }
                        }
                    }
                )
            }
            is UiEvent.FragmentFocusEvent -> {
                // For each cached entry, a product is reported only when its stagesById amount
                // exceeds its itemsById amount; for example 5.0 against 2.0 reports quantity 3.0,
                // while 2.0 against 2.0 or 1.0 against 2.0 is skipped.
                vmLocal?.let { vm ->
                    // report every quantity increase collected so far, then reset the collected data
                    val cache = vm.itemInfoCache
                    cache.forEach {
                        val ev = it.value
                        ev.stagesById.forEach { stagesEntry ->
                            val itemAmountPreviously = ev.itemsById[stagesEntry.key] ?: return@forEach
                            val difference = stagesEntry.value - itemAmountPreviously

                            // approxEquals treats a near-zero difference caused by floating-point
                            // rounding as no change.
                            if (difference < 0 || difference.approxEquals(0.0))
                                return@forEach

                            val productInfo = ev.productsById[stagesEntry.key] ?: return@forEach

                            vm.analyticsManager.trackEvent(
                                FbAmAddToEstimateEvent(
                                    screenName = vm.screenName(),
                                    estimateId = ev.id.toString(),
                                    quantity = difference,
                                    categories = productInfo.categories,
                                    productCode = productInfo.productCode.longOrZero(),
                                    brand = productInfo.brand,
                                    price = productInfo.price,
                                    totalPrice = productInfo.totalPrice,
                                    promotionId = vm.promoId(),
                                    itemListName = vm.itemListName()
                                )
                            )
                        }
                    }

                    // Cleared after all entries are processed, even when nothing was tracked, so
                    // the next focus event reports only changes collected after this one.
                    cache.clear()
                }
            }
            else -> Unit
        }
    }

    // Listeners are held strongly for the plugin's lifetime; this class offers no way to remove
    // them.
    fun addItemStatesHelper(itemEstimateProductInfoStatesHelper: ProductInfoListener) {
        this@TordeTecOperationsPlugin.itemStatesHelpers.add(itemEstimateProductInfoStatesHelper)
    }
}
