/*
 * Base screen for a list of recommended replacement products for one product. Subclasses supply
 * the product id, view model, screen name, catalog mode and the click and quantity callbacks.
 * injectDependencies requests the analogues, onBindViewModel turns each result into flipper state
 * and adapter contents, and onSetupLayout wires the adapter, list, retry and quantity dialog
 * result. productsAdapter must be assigned before layout setup or the first successful result.
 */
package ru.cynetro.petrovich.catalogcore.presentation.recommendedreplacements

import app.catalog.product.ProductCardAnalyticsTracker
import android.os.Bundle
import androidx.core.view.isVisible
import databinding.FragmentRecommendedReplacementsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.presentation.ProductsListAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import catalog.analogue.ProductAnaloguesViewModel as RecommendedReplacementsViewModel

abstract class RecommendedReplacementsFragment :
    BaseFragment(R.layout.recommended_replacements_fragment) {

    val isAutoBackNavigationEnabled = true

    /**
     * The delegate binds from the fragment's view, so this is only usable while that view exists.
     */
    val binding by viewBinding(FragmentRecommendedReplacementsBinding::bind)

    /**
     * This has to be set from outside the class before onSetupLayout or a Success result touches
     * it, otherwise access throws.
     */
    lateinit var productsAdapter: ProductsListAdapter

    /**
     * Lazy, so the abstract screen name is read on first use rather than during base construction.
     */
    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(analyticsManager, getAnalyticsScreenName())
    }

    abstract fun getProductId(): Long
    abstract override fun getAnalyticsScreenName(): FbAmAnalyticScreenName
    abstract fun getViewModel(): RecommendedReplacementsViewModel
    abstract fun getCatalogMode(): CatalogMode
    abstract fun onProductCardClicked(categoryId: Long)
    abstract fun onProductQuantityChanged(productCode: String, newQuantity: Double)

    /**
     * This starts loading the analogues instead of injecting anything. It is final so subclasses
     * cannot skip the request.
     */
    final override fun injectDependencies() {
        getViewModel().getProductsAnalogue(getProductId())
    }

    final override fun onBindViewModel() {
        getViewModel().let { viewModel ->
            observeNavigationCommands(viewModel)
            observeLiveData(viewModel.products) { result ->
                binding.flipper.setStateFromResult(result)
                when (result) {
                    is Result.Partial -> Unit
                    is Result.Failure -> Unit
                    is Result.Success -> {
                        val updatedProducts = result.data
                        productsAdapter.submitList(updatedProducts)
                        // Submitting an empty or null list shows the empty message alongside the
                        // cleared list.
                        binding.textViewEmptyMessage.isVisible = updatedProducts.isNullOrEmpty()
                    }
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Retry repeats the same request for the same product id.
        binding.flipper.setRetryMethod {
            getViewModel().getProductsAnalogue(getProductId())
        }
        productsAdapter.let { adapter ->
            adapter.screenName = getAnalyticsScreenName()
            adapter.onBindProduct = showProductCardEventHelper::trackProductShown
            adapter.mode = getCatalogMode()
            adapter.onProductClick = { product, _ -> onProductCardClicked(product.code) }
        }
        binding.list.apply {
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            adapter = productsAdapter
            addDrawableSpacing()
        }
        // The result's first argument is ignored, and the product id and new quantity go to the
        // subclass.
        ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(this) { _, productId, newQuantity ->
            onProductQuantityChanged(productId, newQuantity)
        }
    }

    final override fun onDestroyView() {
        // Detaching the adapter before super keeps the longer-lived adapter field from holding the
        // destroyed RecyclerView.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
