/*
 * Scroll listener that keeps the pinned sort-and-filter bar in step with the list's own sort item.
 * On each scroll it checks the child views currently laid out. When the sort item is among them,
 * the bar shows only once that item's top reaches the toolbar's bottom, and its sort control shows
 * only if the adapter's showFooter is also on. When the sort item is off screen but a full review
 * is shown, the bar and its sort control follow showFooter alone. The filter and top-filter parts
 * are hidden in both cases.
 */
package reviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import catalog.reviews.full.ReviewFullViewHolder
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.commonui.extensions.getBottomOnScreen
import ru.cynetro.petrovich.commonui.extensions.getScreenY
import ru.cynetro.petrovich.catalog.databinding.FragmentReviewsBinding

/**
 * Показывает отдельную версию Сортировки, если на экране в области меню виден item сортировки в списке.
 * Когда Сортировка на экране - она отображена там.
 */
class SortFilterScrollListener(
    private val fragment: ReviewsFragment,
    private val recyclerView: RecyclerView,
    private val binding: FragmentReviewsBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val showSortAndFilters = fragment.sortFilterItemAdapter.showFooter
        // Both flags start false on every scroll and are set only from children on screen now.
        var isSortAndFilterVisibleNow = false
        var isReviewVisibleNow = false
        for (iterIndex in 0 until this@SortFilterScrollListener.recyclerView.childCount) {
            this@SortFilterScrollListener.recyclerView.getChildAt(iterIndex)?.let { v ->
                val vh = this@SortFilterScrollListener.recyclerView.getChildViewHolder(v)
                // Counts as visible only when the item's top is at or above the bottom of
                // the toolbar, that is, scrolled under the menu area.
                val isSortFilterItemVisible =
                    (vh is SortFilterItemAdapter.SortFilterItemViewHolder) && (this@SortFilterScrollListener.recyclerView.getChildViewHolder(v).itemView
                        .getScreenY() <= binding.toolbar.getBottomOnScreen())
                if (vh is SortFilterItemAdapter.SortFilterItemViewHolder) {
                    isSortAndFilterVisibleNow = true
                    val isSortAndFilter = showSortAndFilters && isSortFilterItemVisible
                    // The bar's visibility depends on the item's position alone, while the sort
                    // control also needs showFooter. For example, an item still below the toolbar
                    // hides the bar.
                    binding.sortAndFilters.visibility = if (isSortFilterItemVisible) View.VISIBLE else View.GONE
                    binding.sortAndFilters.setSortAndFilterVisible(isSortAndFilter)
                    binding.sortAndFilters.setFilterVisible(false)
                    binding.sortAndFilters.setTopFiltersVisible(false)
                }
                if (vh is ReviewFullViewHolder) {
                    isReviewVisibleNow = true
                }
            }
        }
        // With neither a sort item nor a full review on screen, the bar is left as it was.
        if (!isSortAndFilterVisibleNow && isReviewVisibleNow) {
            binding.sortAndFilters.visibility = if (showSortAndFilters) View.VISIBLE else View.GONE
            binding.sortAndFilters.setSortAndFilterVisible(showSortAndFilters)
            binding.sortAndFilters.setFilterVisible(false)
            binding.sortAndFilters.setTopFiltersVisible(false)
        }
    }
}
