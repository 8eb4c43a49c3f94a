/*
 * Shows a promo's gift product card at the top and a paged product list below it, with a
 * load-state footer, all in one RecyclerView. The view model is asked for data with the navigation
 * args at injection time, on flipper retry and on swipe refresh. Its LiveData feed the gift
 * adapter, the paging adapter and the state flipper. Taps in either adapter open quantity changing
 * through the view model, and the quantity dialog's result is added to the cart through the
 * products adapter.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import app.catalog.product.ProductCardAnalyticsTracker
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import paging.loadstate.PagingLoadStateAdapter
import util.result.Result2
import app.promos.gift.GiftProductsScrollListener
import app.promos.gift.PromoProductsByGiftFragmentArgs
import app.promos.gift.PromoProductsByGiftViewModel
import app.promos.gift.ScrollToLastItemRunnable
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel.Companion.applyLoadState
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.FragmentPromoProductsByGiftBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.removeAllItemDecorations
import app.ui.extensions.setOnRefreshAction

class PromoProductsByGiftFragment :
    BaseFragment(R.layout.fragment_promo_products_by_gift) {
    val hasBackNavigation: Boolean = true

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PROMO_ITEM

    internal val binding: FragmentPromoProductsByGiftBinding by viewBinding(FragmentPromoProductsByGiftBinding::bind)

    private val viewModel: PromoProductsByGiftViewModel by appViewModels()
    private val navArgs: PromoProductsByGiftFragmentArgs by navArgs()

    private val spacings: List<Int> = listOf(2131558757)
    /**
     * Built once per fragment instance and reused when the view is recreated, so the paging
     * adapter and its footer outlive a single view.
     */
    private lateinit var adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>

    /**
     * Kept as a field so that the same instance added in initViews can be removed in
     * onDestroyView.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.messageLiveData.applyLoadState(loadState, viewModel.isInitialLoad)
    }

    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(analyticsManager, FbAmAnalyticScreenName.PROMO_ITEM)
    }

    /**
     * Both adapters must be assigned before initPlugins and initViews run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productsAdapter: ProductsAdapter
    lateinit var giftProductAdapter: GiftProductAdapter

    override fun injectDependencies() {
        // The first request passes true, the same as the flipper retry. Swipe refresh passes
        // false.
        viewModel.getData(navArgs.promoId, navArgs.productCode, true)
    }

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(
            createCartOperationsPlugin(
                adapter = productsAdapter,
                getPromoId = { navArgs.promoId.toString() },
                getScreenName = { getAnalyticsScreenName() },
            ),
        )
    }

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
        observeLiveData(viewModel.messages) { result ->
            val hasNoData = listOf(
                productsAdapter.itemCount == 0,
                binding.flipper.state == StateViewFlipper.State.LOADING,
                result is Result2.Failure<*>,
                binding.flipper.state == StateViewFlipper.State.ERROR,
                result is Result2.Partial<*> && result.hasMore,
            ).any { it }
            // If any check holds, the flipper takes its state from the result and the refresh
            // indicator is not touched here. For example, a Success arriving while productsAdapter
            // has 0 items still goes to the flipper.
            if (hasNoData) {
                binding.flipper.setStateFromResult(result, binding.swipeRefreshLayout)
                return@observeLiveData
            }
            // Past the checks, only Success or Failure stops the refresh spinner, and Partial
            // leaves it running.
            when (result) {
                is Result2.Success<*>, is Result2.Failure<*> -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                is Result2.Partial<*> -> Unit
            }
        }
        // Only the gift product of the first productsByGift entry is shown, so the list must not
        // be empty.
        observeLiveData(viewModel.promoData) { data ->
            giftProductAdapter.submitList(listOf(data.productsByGift[0].giftProduct))
        }
        observeLiveData(viewModel.pagedProducts) {
            productsAdapter.submitData(lifecycle, it)
        }
    }

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the old RecyclerView from the adapters, which
        // stay alive in the adapters field.
        binding.recyclerView.adapter = null
        productsAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            root.fitTopInsetsWithPadding()

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            swipeRefreshLayout.setOnRefreshAction {
                viewModel.getData(navArgs.promoId, navArgs.productCode, false)
            }

            flipper.setRetryMethod {
                viewModel.getData(navArgs.promoId, navArgs.productCode, true)
            }

            // Gift taps pass true and list taps pass false as the third argument of
            // openChangeProductQuantity.
            giftProductAdapter.onGiftProductClick = { product ->
                viewModel.openChangeProductQuantity(product, navArgs.categoryCode, true, navArgs.promoId.toString())
            }

            productsAdapter.apply {
                screenName = FbAmAnalyticScreenName.PROMO_ITEM
                onProductFullVisible = showProductCardEventHelper::trackProductShown
                // Added on every initViews and removed in onDestroyView, which keeps one
                // registration per view.
                addLoadStateListener(loadStateListener)
                onProductClick = { product, _ ->
                    viewModel.openChangeProductQuantity(product, navArgs.categoryCode, false, navArgs.promoId.toString())
                }
                onProductAmountClick = viewModel::openChangeQuantity
            }

            if (!::adapters.isInitialized) {
                adapters = listOf(
                    giftProductAdapter,
                    productsAdapter.withLoadStateFooter(
                        PagingLoadStateAdapter(
                            retry = { productsAdapter.retry() },
                            needScrollToError = { binding.recyclerView.post(ScrollToLastItemRunnable(binding, this@PromoProductsByGiftFragment)) },
                        ),
                    ),
                )
            }
            recyclerView.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext())
                adapter = ConcatAdapter(
                    ConcatAdapter.Config.Builder().apply {
                        // With isolation off, each child adapter's view types pass through
                        // unchanged. This lets the divider below target them by the ids in
                        // spacings.
                        setIsolateViewTypes(false)
                    }.build(),
                    adapters,
                )
                // Old decorations are cleared first so that a recreated view does not stack
                // dividers.
                removeAllItemDecorations()
                addDrawableDivider(viewTypes = spacings)
                addOnScrollListener(GiftProductsScrollListener(this@PromoProductsByGiftFragment, this))
            }
            // The amount chosen in the dialog is added to the cart for productId through
            // productsAdapter.
            ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(
                this@PromoProductsByGiftFragment,
            ) { _, productId, selectedAmount ->
                productsAdapter.addToCart(productId, selectedAmount)
            }
        }
    }
}
