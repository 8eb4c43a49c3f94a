/*
 * Specializes the shared recommended-replacements screen for estimate mode by wiring it to a
 * replacements view model and an estimate operations plugin. Navigation arguments supply the
 * product code and estimate id, both read lazily. initPlugins creates the plugin, and that
 * plugin's callbacks are installed into the adapter's state helper. onProductQuantityChanged later
 * reuses that listener, so it relies on initPlugins having run first. initViews sets the estimate
 * id on the same helper and routes amount clicks to the view model.
 */
package ru.cynetro.petrovich.profile.presentation.recommendedreplacements

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import app.plugin.TordeTecOperationsPlugin2
import profile.replacements.ReplacementsAnalogueViewModel
import profile.replacements.ProfileRecommendedReplacementsFragmentArgs as ReplacementsFragmentArgs
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.recommendedreplacements.RecommendedReplacementsFragment
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin
import ru.cynetro.petrovich.estimatescore.pluginframework.TordeTecOperationsPlugin.PluginCallbacks
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class ProfileRecommendedReplacementsFragment : RecommendedReplacementsFragment() {

    override fun getCatalogMode() = CatalogMode.ESTIMATE

    private val navArgs: ReplacementsFragmentArgs by navArgs()
    private val productCode by lazy { navArgs.productCode }
    private val estimateId by lazy { navArgs.estimateId }

    // Stored in this fragment's store, but created with the activity's default extras
    private val replacementsViewModel: ReplacementsAnalogueViewModel by createViewModelLazy(
        ReplacementsAnalogueViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    override fun getViewModel() = replacementsViewModel

    /**
     * toLong throws NumberFormatException when the product code is not a plain integer string.
     */
    override fun getProductId(): Long = productCode.toLong()

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.REPLACEMENTS

    override fun onProductQuantityChanged(productId: String, delta: Double) {
        // first throws NoSuchElementException if no item in the adapter's current list has this
        // guid.
        val item = productsAdapter.currentList.first { it.guid == productId }
        val stateItem =
            productsAdapter.productEstimateStateAdapterHelper.getItemInfo(item)
        // This is the listener the plugin installed through setProductsListener during
        // initPlugins.
        val delegate =
            productsAdapter.productEstimateStateAdapterHelper.onTordeTecOperationsClickListener
        delegate.onQuantityChanged(stateItem, delta)
    }

    override fun onProductCardClicked(productId: Long) {
        with(replacementsViewModel) {
            // A card tap opens the change-quantity dialog for this product instead of a product
            // details screen.
            navigate(outDestinations.toChangeQuantityDialog(productId))
        }
    }

    override fun initPlugins() {
        super.initPlugins()
        // successAdded is a no-op, and the screen name passed to the plugin is REPLACEMENTS, taken
        // from getAnalyticsScreenName.
        val plugin = TordeTecOperationsPlugin(
            this,
            viewModelFactory,
            object : TordeTecOperationsPlugin2 {

                override fun getProductsOperations() = replacementsViewModel

                override fun setProductsListener(onTordeTecOperationsClickListener: PluginCallbacks) {
                    productsAdapter.productEstimateStateAdapterHelper.onTordeTecOperationsClickListener =
                        onTordeTecOperationsClickListener
                }
            }, estimateId = estimateId, successAdded = {}, getScreenName = {
                getAnalyticsScreenName()
            }
        )
        // The plugin and the adapter share one helper, so state updates from the plugin reach the
        // list rows.
        plugin.addItemStatesHelper(productsAdapter.productEstimateStateAdapterHelper)
        addPlugin(plugin)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        productsAdapter.also {
            it.productEstimateStateAdapterHelper.estimateId = estimateId
            // The current estimate quantity and increment step go to the view model, and the mode
            // is fixed to ESTIMATE to match getCatalogMode.
            it.onProductEstimateAmountClick = { item: ItemEstimateProductInfo ->
                with(replacementsViewModel) {
                    changeQuantity(
                        item.productGuid, item.qtyInEstimate,
                        item.incrementStep, CatalogMode.ESTIMATE
                    )
                }
            }
        }
    }

}
