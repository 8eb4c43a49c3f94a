/*
 * Scroll callback for the catalog list that decides whether sortAndFiltersView is shown over the
 * list. On every scroll it walks the attached child views. When the inline sort/filter row is
 * among them, the bar follows whether that row has reached the toolbar. When only product rows are
 * attached, the bar shows whichever sort and top-filter controls have items. While walking, it
 * also copies the saved horizontal scroll state of the top filters between the bar and the inline
 * row, and notifies product and banner rows.
 */
package app.catalog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.CatalogSearchScreenBinding
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.topfilters.TopFiltersItemAdapter
import ru.cynetro.petrovich.commonui.extensions.getBottomOnScreen
import ru.cynetro.petrovich.commonui.extensions.getScreenY
import ru.cynetro.petrovich.promocore.presentation.banner.PromosBannerAdapter

internal class CatalogScrollListener(
    private val catalogFragment: CatalogFragment,
    private val recyclerView: RecyclerView,
    private val binding: CatalogSearchScreenBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Each availability flag is true only when the fragment's matching adapter holds at least
        // one item. Both flags are recomputed on every scroll event.
        val isSortButtonAvailable = catalogFragment.sortFilterItemAdapter.itemCount > 0
        val isTopFiltersAvailable = catalogFragment.topFiltersItemAdapter.itemCount > 0
        // Both flags start false on each call and are set during the child scan. Together they
        // decide whether the fallback after the loop runs.
        var isSortAndFiltersVisibleNow = false
        var isProductVisibleNow = false
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // manager throws ClassCastException here.
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        (0 until this.recyclerView.childCount).forEach {
            // Only views currently attached as children are visited, not every adapter position,
            // so rows scrolled far off screen are never seen.
            val view = this.recyclerView.getChildAt(it)
            view?.let { childView ->
                val holder = this.recyclerView.getChildViewHolder(view)
                if (holder is SortFilterItemAdapter.SortFilterItemViewHolder) {
                    isSortAndFiltersVisibleNow = true
                    val itemView = this.recyclerView.getChildViewHolder(childView).itemView
                    // the inline sort/filter row has scrolled under the toolbar
                    val isVisible = itemView.getScreenY() <= catalogFragment.binding.toolbar.getBottomOnScreen()
                    // The bar shows only once the inline row's top is at or above the toolbar's
                    // bottom on screen. For example, a row at y 180 with the toolbar bottom at 200
                    // gives true, and each control also needs items of its own.
                    val showSortButton = isVisible && isSortButtonAvailable
                    val showTopFilters = isVisible && isTopFiltersAvailable
                    binding.sortAndFiltersView.run {
                        this.isVisible = isVisible
                        setSortAndFilterVisible(showSortButton)
                        setTopFiltersVisible(showTopFilters)

                        // The bar's top-filters list is restored to the last saved scroll state,
                        // so it opens at the offset the user left.
                        if (showTopFilters) {
                            topFiltersScrollState?.let {
                                binding.topFiltersList.layoutManager?.onRestoreInstanceState(it)
                            }
                        }
                    }
                }
                // When the inline top-filters row is attached, it takes the bar's saved scroll
                // state, and the adapter records that same state for later binds.
                if (holder is TopFiltersItemAdapter.TopFiltersItemViewHolder) {
                    val topFiltersScrollState = binding.sortAndFiltersView.topFiltersScrollState
                    topFiltersScrollState?.let {
                        holder.binding.list.layoutManager?.onRestoreInstanceState(it)
                    }
                    catalogFragment.topFiltersItemAdapter.scrollState = topFiltersScrollState
                }
                if (holder is ProductViewHolder) {
                    isProductVisibleNow = true
                    if (holder.position >= firstVisibleItemPosition && holder.position <= lastVisibleItemPosition) {
                        catalogFragment.productsAdapter.onItemClick(holder.bindingAdapterPosition)
                    }
                }

                if (holder is PromosBannerAdapter.BannersViewHolder) {
                    holder.notifyBannerCompletelyVisible()
                }
            }
        }
        // Fallback for when the list has scrolled past the inline row: products are attached but
        // the sort/filter row is not. If neither kind of row is attached, the bar is left as it
        // was.
        if (!isSortAndFiltersVisibleNow && isProductVisibleNow) {
            binding.sortAndFiltersView.run {
                // The bar shows if either control has items. For example, no sort items but some
                // top filters still shows the bar, with only its top-filters part visible.
                isVisible = isSortButtonAvailable || isTopFiltersAvailable
                setSortAndFilterVisible(isSortButtonAvailable)
                setTopFiltersVisible(isTopFiltersAvailable)

                if (isTopFiltersAvailable) {
                    topFiltersScrollState?.let {
                        binding.topFiltersList.layoutManager?.onRestoreInstanceState(it)
                    }
                }
            }
        }
    }
}
