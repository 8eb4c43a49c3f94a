/*
 * Shows a product comparison: a horizontal row of product cards above a vertical list of property
 * rows, each row holding its own horizontal list that follows the card row's scroll. The view
 * model drives the screen through observed LiveData, and setup wires the adapters' callbacks back
 * to it. One product can be anchored; its index is kept in anchoredIndex. As the card row scrolls,
 * updateAnchoredPosition decides whether that card is on screen or off to the left or right, docks
 * compareProductGridView on that edge and tells every property row the same side. Item animations
 * are switched off when the product list becomes empty, until clearRestore puts them back.
 */
package ru.cynetro.petrovich.compare.presentation.details

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import compare.CompareAppBarListener
import compare.CompareFragmentArgs
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbar
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import compare.CompareLayoutRunnable
import compare.CompareStateRunnable
import ui.dialog.LoadingDialog
import app.format.PriceFormatter
import app.catalog.product.ProductPriceFormatter
import app.catalog.product.RatingBinder
import javax.inject.Inject
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.databinding.FragmentCompareBinding
import ru.cynetro.petrovich.compare.presentation.details.products.CompareProductAdapter
import ru.cynetro.petrovich.compare.presentation.details.property.CompareAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.ui.extensions.addSpacing
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Сравнение
 */
internal class CompareFragment : BaseFragment(R.layout.fragment_compare) {
    val binding by viewBinding(FragmentCompareBinding::bind)

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.COMPARISON_ITEMS

    val viewModel: CompareViewModel by appViewModels()

    private val args: CompareFragmentArgs by navArgs()

    @Inject
    lateinit var productTopAdapter: CompareProductAdapter

    @Inject
    lateinit var compareAdapter: CompareAdapter

    @Inject
    lateinit var productHelper: ProductPriceFormatter

    @Inject
    lateinit var priceFormatter: PriceFormatter

    @Inject
    lateinit var reviewsHelper: RatingBinder

    @Inject
    lateinit var screenSizeHelper: ScreenSizeHelper

    /**
     * Created on first use with the context current at that time, then reused for every result
     * from event and backEvent.
     */
    private val loadableResultDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Index of the anchored product in the card row, or -1 when nothing is anchored;
     * updateAnchoredPosition does nothing while it is -1.
     */
    private var anchoredIndex = -1

    /**
     * Last side applied to the docked card and the property rows; a newly computed side is only
     * pushed out when it differs from this one.
     */
    private var anchoredPosition: CurrentAnchoredPosition = CurrentAnchoredPosition.NONE

    /**
     * Kept so clearRestore can put back the same animator after the state observer nulls it.
     */
    private val defaultItemAnimator = DefaultItemAnimator()

    /**
     * Additions and removals in the property list happen instantly, while change and move
     * animations keep their default durations.
     */
    private val zeroDurationItemAnimator = DefaultItemAnimator().apply {
        addDuration = 0L
        removeDuration = 0L
    }

    override fun onLoadData() {
        viewModel.loadCompareGroup(args.group)
    }

    override fun onBindViewModel() {
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.state) { state ->
            val removeAnimations = state.products.isEmpty()
            // With no products left, both lists lose their animators before the new lists are
            // submitted, so clearing them is not animated.
            if (removeAnimations) {
                binding.recyclerViewProducts.itemAnimator = null
                binding.recyclerViewProperties.itemAnimator = null
            }
            productTopAdapter.submitList(state.products, CompareStateRunnable(this@CompareFragment, state))
            compareAdapter.submitList(state.compareItems, CompareLayoutRunnable(this@CompareFragment, state))

            // Переключить отображаемое состояние
            val isProductsEmpty = state.products.isEmpty()
            // Views are only toggled when emptyView's visibility disagrees with the new state; for
            // example, a hidden emptyView with a non-empty list means nothing changes here.
            val isStateChanged = binding.emptyView.isVisible != isProductsEmpty
            if (isStateChanged) {
                val isContentVisible = !isProductsEmpty
                with(binding) {
                    recyclerViewProperties.isVisible = isContentVisible
                    recyclerViewProducts.isVisible = isContentVisible
                    textViewClear.isVisible = isContentVisible
                    emptyView.isGone = isContentVisible
                    compareProductGridView.hide()
                }
                // The toolbar keeps its bottom margin only while content is shown; the empty
                // screen gets zero.
                val bottomMargin =
                    if (isProductsEmpty) 0 else resources.getDimensionPixelSize(R.dimen.compare_toolbar_bottom_margin)
                binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.bottomMargin = bottomMargin }
            }
        }

        // The docked card is bound before the index is stored and its side recomputed, so the card
        // shown matches the index now tracked.
        observeLiveData(viewModel.anchor) { state ->
            when (state) {
                is AnchoredState.Anchored -> {
                    binding.compareProductGridView.bindProduct(state.product)
                    setAnchoredIndex(state.position)
                    updateAnchoredPosition()
                }
                AnchoredState.NoAnchor -> {
                    binding.compareProductGridView.isGone = true
                    setAnchoredIndex(-1)
                }
            }
        }

        observeLiveData(viewModel.event) { result ->
            loadableResultDialog.handleResult(result)
            // Loading results only drive the dialog; an error also shows a snackbar with its
            // parsed trace.
            if (result !is LoadableResult.Loading) {
                if (result is LoadableResult.Error) {
                    showParsedErrorSnackbar(result.trace)
                }
            }
        }

        observeLiveData(viewModel.productRemoved, ::handleProductRemove)

        observeLiveData(viewModel.message, ::showParsedErrorSnackbar)

        observeLiveData(viewModel.needUpdateState) {
            // Runs in the view's lifecycle scope, so the refresh is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.updateCompareGroup() }
        }

        observeLiveData(viewModel.backEvent, loadableResultDialog::handleResult)
    }

    override fun onStop() {
        // Records whether the card row is still unscrolled; onSetupLayout reads it to decide
        // whether to collapse the app bar.
        viewModel.isInitialLoad = productTopAdapter.scrollProgress == 0.0f
        super.onStop()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            // Uses the monotonic clock, which ignores wall-clock changes and keeps counting
            // through deep sleep.
            viewModel.isNeedUpdateCompareUseCase.lastUpdateTime = SystemClock.elapsedRealtimeNanos()

            root.fitTopInsetsWithPadding()
            // A layout rebuilt after the card row had been scrolled starts with the app bar
            // collapsed.
            if (!viewModel.isInitialLoad) appBarLayout.setExpanded(false)

            val appBarOffsetListener = CompareAppBarListener(binding, this@CompareFragment)
            appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)

            // The standard scrolling behavior lays the frame out below the app bar and moves it
            // with the bar's offset.
            val scrollingViewBehavior = object : AppBarLayout.ScrollingViewBehavior() {}
            frameLayout.updateLayoutParams<CoordinatorLayout.LayoutParams> { behavior = scrollingViewBehavior }

            toolbar.title = args.group.category.title
            toolbar.setNavigationOnClickListener {
                viewModel.navigateBack()
            }
            textViewClear.setClickListener {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.compare_removing_all_products_dialog_title)
                    setPositiveButton(R.string.compare_removing_all_products_dialog_message) { _, _ ->
                        viewLifecycleOwner.lifecycleScope.launch { viewModel.removeAll() }
                    }
                    setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                    show()
                }
            }
            // Despite its name, this value is a pixel width. It is reused for the selection, the
            // property adapter's anchor offset and the docked card's width.
            val firstProductIndex = getFirstVisibleProductIndex()
            productTopAdapter.apply {
                selectedPosition = firstProductIndex
                onProductClick = viewModel::openProduct
                onCloseClick = ::onRemoveProductClick
                // Function references let the adapter ask the view model at bind time instead of
                // holding a copied value.
                isAnchored = viewModel::getAnchoredProduct
                onLockClick = viewModel::anchorProduct
            }
            recyclerViewProducts.apply {
                itemAnimator = defaultItemAnimator
                adapter = productTopAdapter
                addSpacing(R.dimen.spacing_big)
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            updateAnchoredPosition()
                            // Every bound property row scrolls by the same dx as the card row,
                            // keeping value columns under their cards.
                            compareAdapter.holders.forEach { it.binding.animatedRecyclerView.scrollBy(dx, 0) }
                        }
                    }
                )
            }
            compareAdapter.apply {
                // The same width, less a tiny spacing.
                anchorIndex = firstProductIndex - resources.getDimensionPixelOffset(R.dimen.spacing_tiny)
                isShowOnlyDifferences = viewModel::setShowOnlyDifferences
                // Lets the property adapter read the card row's current horizontal offset whenever
                // it needs it.
                scrollStateProvider = { recyclerViewProducts.computeHorizontalScrollOffset() }
            }
            recyclerViewProperties.apply {
                itemAnimator = zeroDurationItemAnimator
                adapter = compareAdapter
            }

            emptyView.setEmptyButtonListener {
                val categoryId = args.group.category.code
                viewModel.navigate(viewModel.outDestinations.category(categoryId))
            }

            // The docked card gets the same callbacks as the cards in the row, so locking,
            // removing or opening a product behaves the same from either place.
            compareProductGridView.configure(
                onLockClick = viewModel::anchorProduct,
                onCloseClick = ::onRemoveProductClick,
                onProductClick = viewModel::openProduct,
                productHelper = productHelper,
                priceFormatter = priceFormatter,
                reviewsHelper = reviewsHelper,
                isAnchored = viewModel::getAnchoredProduct
            )
            compareProductGridView.updateLayoutParams {
                // The computed width plus one product card's horizontal size.
                width = firstProductIndex + resources.getDimensionPixelOffset(R.dimen.product_card_horizontal_size)
            }

            // Recalculates the anchored position from the visible products
            updateAnchoredPosition()
            // Applies the layout for the current anchored position
            updateAnchoredLayout(anchoredPosition)
        }
    }

    private fun getFirstVisibleProductIndex(): Int {
        val sidePadding = resources.getDimensionPixelOffset(R.dimen.spacing_huge)
        val itemSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_big)
        // Half of the screen width left after both side paddings and one gap. For example, 1080 px
        // with 48 px padding and 24 px spacing gives (1080 - 96 - 24) / 2 = 480.
        return (screenSizeHelper.screenRectPx.width() - sidePadding * 2 - itemSpacing) / 2
    }

    private fun onRemoveProductClick(productId: Long) {
        viewModel.hideProduct(productId)
    }

    /** The removal waits for the snackbar: its undo shows the product again, else it leaves the comparison. */
    private fun handleProductRemove(productId: Long) {
        // The row has just changed, so the docked card's side is rechecked first; the snackbar
        // action calls restoreProduct.
        updateAnchoredPosition()
        showInfoSnackbar(
            getString(R.string.item_deleted_from_compare), getString(R.string.dialog_cancel),
            listener = UndoSnackbarCallback(this, productId)
        ) { viewModel.restoreProduct(productId) }
    }

    /** After a restored product's pass, the lists animate their changes again. */
    fun clearRestore() {
        // Restores the animators the state observer nulls when the products run out.
        binding.recyclerViewProducts.itemAnimator = defaultItemAnimator
        binding.recyclerViewProperties.itemAnimator = zeroDurationItemAnimator
    }

    private fun setAnchoredIndex(anchoredIndex: Int) {
        this.anchoredIndex = anchoredIndex
        // The adapter keeps the index too, so rows bound later use the same anchor.
        compareAdapter.anchoredPosition = anchoredIndex

        // With no anchor, the adapter's state and every bound row are reset to NONE.
        if (anchoredIndex == -1) {
            val noneState = CurrentAnchoredPosition.NONE
            compareAdapter.currentAnchoredState = noneState
            val holders = compareAdapter.holders
            holders.forEach {
                it.setAnchoredPosition(noneState)
            }
        } else {
            val holders = compareAdapter.holders
            holders.forEach {
                // Otherwise each bound row rebinds its value for the anchored index.
                it.bindPropertyValue(anchoredIndex)
            }
        }
        // The card row's selection follows the anchor, including -1 when the anchor is cleared.
        productTopAdapter.updateSelection(anchoredIndex)
    }

    /**
     * RIGHT docks the card on the right with the wide padding at its end, LEFT mirrors this, and
     * NONE hides it; any other value leaves the view unchanged.
     */
    private fun updateAnchoredLayout(position: CurrentAnchoredPosition) {
        val productSidePadding = resources.getDimensionPixelSize(R.dimen.spacing_huge)
        val smallPadding = resources.getDimensionPixelSize(R.dimen.spacing_big)
        when (position) {
            CurrentAnchoredPosition.RIGHT -> {
                applyGravityAndPadding(Gravity.RIGHT, smallPadding, productSidePadding)
            }
            CurrentAnchoredPosition.LEFT -> {
                applyGravityAndPadding(Gravity.LEFT, productSidePadding, smallPadding)
            }
            CurrentAnchoredPosition.NONE -> {
                binding.compareProductGridView.isGone = true
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Compares the anchor with the first and last visible items. For example, with items 2 to 4
     * visible, anchor 3 gives NONE, 6 gives RIGHT and 0 gives LEFT.
     */
    private fun updateAnchoredPosition() {
        if (anchoredIndex == -1) {
            return
        }
        // Returns when the layout manager is not a LinearLayoutManager.
        val layoutManager = binding.recyclerViewProducts.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) {
            return
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        val newPosition = when {
            anchoredIndex in firstVisible..lastVisible -> CurrentAnchoredPosition.NONE
            // An index outside the visible range that is above firstVisible must lie past
            // lastVisible.
            anchoredIndex > firstVisible -> CurrentAnchoredPosition.RIGHT
            else -> CurrentAnchoredPosition.LEFT
        }

        // Layout and rows are only touched when the side changes, so most calls from onScrolled
        // change nothing.
        if (newPosition != anchoredPosition) {
            anchoredPosition = newPosition
            updateAnchoredLayout(newPosition)

            with(compareAdapter) {
                currentAnchoredState = newPosition
                holders.forEach {
                    it.setAnchoredPosition(newPosition)
                }
            }
        }
    }

    private fun applyGravityAndPadding(gravity: Int, paddingStart: Int, paddingEnd: Int) {
        with(binding.compareProductGridView) {
            isVisible = true
            (layoutParams as FrameLayout.LayoutParams).apply {
                this.gravity = gravity
                // This resolves to the card view's padding, since the layout params have no such
                // method; reassigning the params afterwards requests a layout so the new gravity
                // applies.
                setPaddingRelative(paddingStart, 0, paddingEnd, 0)
            }.let(::setLayoutParams)
        }
    }
}
