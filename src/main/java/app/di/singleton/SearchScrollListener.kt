/*
 * On each scroll event, walks the RecyclerView's attached children. It shows the sort-and-filters
 * view once the sort/filter row has scrolled up to or past the bottom of the search view. It calls
 * the products adapter's onItemClick for each product row inside the visible position range. If no
 * sort/filter row is attached but product rows are, visibility falls back to the footer flag.
 */
package app.di.singleton

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.commonui.extensions.getBottomOnScreen
import ru.cynetro.petrovich.commonui.extensions.getScreenY

class SearchScrollListener(
    private val fragment: CatalogSearchFragment,
    private val recycler: RecyclerView
) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // This is read once per scroll event. It is the footer flag, separate from the on-screen
        // position check.
        val sortAndFilterVisible = fragment.sortFilterItemAdapter.showFooter

        // The two flags record which kinds of row were seen among the attached children, for the
        // fallback after the loop.
        var toolbarVisibilityFound = false
        var trackingProductsFound = false

        (recycler.layoutManager as LinearLayoutManager).apply {
            for (i in 0 until recycler.childCount) {
                val view = recycler.getChildAt(i) ?: continue
                // These positions come from the layout manager and do not depend on i, so every
                // iteration gets the same values.
                val firstVisibleItem = findFirstVisibleItemPosition()
                val lastVisibleItem = findLastVisibleItemPosition()

                val viewHolder = recycler.getChildViewHolder(view)

                if (viewHolder is SortFilterItemAdapter.SortFilterItemViewHolder) {
                    // The row's screen Y is compared with the bottom of the search view. A value
                    // less than or equal to that bottom means the row has reached or passed under
                    // the search bar.
                    val bottomYOnScreen = recycler.getChildViewHolder(view).itemView.getScreenY()
                    val bottomSearchOnScreen = fragment.binding.searchView.getBottomOnScreen()

                    //Find out if this sort and filters are really shown
                    val visible = sortAndFilterVisible && bottomYOnScreen <= bottomSearchOnScreen

                    // Plain visibility depends on position alone, while setSortAndFilterVisible
                    // also needs the footer flag. For example, with showFooter false and the row
                    // under the search bar, the view is shown but gets false.
                    fragment.binding.sortAndFiltersView.isVisible =
                        bottomYOnScreen <= bottomSearchOnScreen
                    fragment.binding.sortAndFiltersView.setSortAndFilterVisible(visible)

                    toolbarVisibilityFound = true
                }
                if (viewHolder is ProductViewHolder) {
                    val position = viewHolder.adapterPosition
                    // Only product rows whose adapter position lies between the first and last
                    // visible positions, inclusive, get onItemClick. A position of -1 fails this
                    // check.
                    if ((position >= firstVisibleItem && position <= lastVisibleItem)) {
                        fragment.productsAdapter.onItemClick(position)
                    }
                    trackingProductsFound = true
                }

            }
        }

        //If toolbar visibility by scroll changes was not found we should set it explicitly
        if (!toolbarVisibilityFound && trackingProductsFound) {
            // This runs only when product rows were attached but no sort/filter row was. When
            // neither kind is found, the view is left as it was.
            fragment.binding.sortAndFiltersView.apply {
                isVisible = sortAndFilterVisible
                setSortAndFilterVisible(sortAndFilterVisible)
            }
        }
    }
}
