/*
 * Shows the user's favorite products as a paged list on top of the shared favorites base fragment,
 * which this class fills with its view model, adapter, string and padding resources. Sort, filter
 * and quantity choices arrive through result listeners registered on the parent fragment and are
 * passed to the view model or the adapter. A sort or filter choice sets the view model's isLoaded
 * flag, so the next page update scrolls the list to the top once. Cart operations are added as a
 * plugin bound to the same adapter.
 */
package ru.cynetro.petrovich.fav.presentation.content.products

import android.os.Bundle
import favorites3.FavoriteRemoveItemFailure
import app.catalog.product.ProductCardAnalyticsTracker
import ru.cynetro.petrovich.cartcore.extensions.createCartOperationsPlugin
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.fav.presentation.content.base.FavoritesContentBaseFragment
import ru.cynetro.petrovich.fav.presentation.filter.FavCategoryFilterFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.favourite.FbAmFavouriteSortChoiceEvent
import fav.swipe.FavoritesScrollListener

class ProductsFavoritesFragment : FavoritesContentBaseFragment<Product>() {
    // region ViewModel
    override val viewModel: ProductsFavoritesViewModel by appViewModels()
    // endregion

    // region Adapter
    lateinit var pagingAdapter: ProductsFavoritesPagingAdapter
    /**
     * The adapter comes from the lateinit pagingAdapter, so reading adapter before pagingAdapter
     * is assigned throws.
     */
    override val adapter: ProductsFavoritesPagingAdapter get() = pagingAdapter
    // endregion

    // region Resources
    override val emptyCommentRes: Int = R.string.fav_products_empty_comment
    override val removeMessageRes: Int = R.string.fav_remove_product_message
    override val recyclerPaddings: List<Int> = listOf(R.dimen.actual_list_item_card_block_height_large)
    // endregion

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.FAVORITE_PRODUCTS
    /**
     * Lazy, so the tracker is built, and analyticsManager read, only when a product card first
     * becomes fully visible.
     */
    private val showProductCardEventHelper by lazy {
        ProductCardAnalyticsTracker(
            analyticsManager,
            FbAmAnalyticScreenName.FAVORITE_PRODUCTS
        )
    }

    override fun onFailureRemoveItemFromFavorite(failure: FavoriteRemoveItemFailure) {
        super.onFailureRemoveItemFromFavorite(failure)
        // Closes every swiped-open row after a failed removal, so no row stays open on an item
        // that is still in favorites.
        adapter.swipeLayoutCloseHelper.closeAll()
    }

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(createCartOperationsPlugin(adapter = adapter) {
            FbAmAnalyticScreenName.FAVORITE_PRODUCTS
        })
    }

    override fun bindViewModel() {
        super.bindViewModel()

        observeLiveData(viewModel.products) {
            // With no selected sort, the header is not updated at all, so its text, filter count
            // and visibility keep their previous values.
            val selected = it.sorts.find { it.isSelected }?.title ?: return@observeLiveData
            binding.sortAndFilters.run {
                setSelectedSortText(selected)
                setSelectedFiltersCount(it.selectedIndex)
                // The header shows only while the adapter holds more items than there are pending
                // ids. For example, 3 items with 3 pending ids hides it.
                setVisibility(adapter.itemCount > viewModel.pendingItemIds.size)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // PASS PRODUCT AMOUNT TO ADAPTER
        ChangeProductQuantityDialogFragment.setChangeProductQuantityFragmentResultListener(requireParentFragment()) { mode, productId, productAmount ->
            when (mode) {
                // Only cart-mode quantity results reach the adapter; all other modes are ignored.
                CatalogMode.CART -> adapter.addToCart(productId, productAmount)
                else -> {}
            }
        }

        // SET SELECTED SORT
        SortFragment.setSortResultListener(requireParentFragment()) { availableSort ->
            viewModel.apply {
                // Arms the one-time scroll to the top in the pages-updated listener below.
                isLoaded = true
                userSort = availableSort.apiKey
                // Saves the chosen sort key as well as storing it in userSort.
                saveUserSort(userSort)
                setUpdateNeeded(true)
            }

            analyticsManager.trackEvent(FbAmFavouriteSortChoiceEvent(availableSort.title))
        }

        // SET SELECTED FILTERS
        FavCategoryFilterFragment.setFragmentResultListener(requireParentFragment()) { filterIndexes ->
            viewModel.apply {
                isLoaded = true
                sortIndexes = filterIndexes
                setUpdateNeeded(true)
            }
        }

        // DEFAULT INITS
        binding.recyclerView.itemAnimator = null
        adapter.run {
            screenName = FbAmAnalyticScreenName.FAVORITE_PRODUCTS
            onProductClick = hostViewModel::openProduct
            onLikeClickListener = this@ProductsFavoritesFragment::onLikeClick
            hasInternet = this@ProductsFavoritesFragment::hasInternet
            onProductAmountClick = viewModel::onProductAmountClick
            // The adapter is given the view model's pendingItemIds collection, the same one the
            // header visibility check above counts.
            favoriteProductIds = viewModel.pendingItemIds
            onCalculateClick = hostViewModel::openWebView
            onProductFullVisible = showProductCardEventHelper::trackProductShown
            addOnPagesUpdatedListener {
                // The view check skips the scroll once the fragment's view is gone, and clearing
                // isLoaded limits the scroll to the first page update after each sort or filter
                // change.
                if (viewModel.isLoaded && view != null) {
                    viewModel.isLoaded = false
                    // Scroll recycler view list to top
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        binding.sortAndFilters.run {
            setOnSortClickListener(viewModel::openSortDialog)
            setOnFilterClickListener(viewModel::openFilter)
        }

        // The listener receives both the recycler view and this fragment.
        binding.recyclerView.addOnScrollListener(FavoritesScrollListener(binding.recyclerView, this))
    }
}
