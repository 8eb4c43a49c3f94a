/*
 * Reports dashboard category rows that are fully on screen. On each scroll event it walks the
 * RecyclerView's attached children and keeps only the category view holders whose adapter position
 * lies in the completely visible range. It then passes the matching item from the fragment's
 * adapter to onBannerCompletelyVisible. A row is reported again on every scroll event while it
 * stays fully visible.
 */
package app.catalog.dashboard

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.cynetro.petrovich.catalog.presentation.dashboard.CatalogDashboardFragment
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.CatalogDashboardPromoAndCategoryAdapter

class DashboardScrollListener(private val fragment: CatalogDashboardFragment) :
    RecyclerView.OnScrollListener() {

    // Сообщает адаптеру об элементах, попавших в диапазон видимых позиций списка
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(fragment.binding.recyclerView) {
            val layoutManager: GridLayoutManager? = layoutManager as? GridLayoutManager
            // Both bounds are null when the layout manager is not a GridLayoutManager, and then no
            // child passes the range check below.
            val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition()
            val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition()
            repeat(childCount) { index ->
                val childAt = getChildAt(index)
                if (childAt != null) {
                    val viewHolder = getChildViewHolder(childAt)
                    if (viewHolder is CatalogDashboardPromoAndCategoryAdapter.CatalogDashboardCategoryViewHolder) {
                        val position = getChildAdapterPosition(childAt)
                        if (firstVisible != null && lastVisible != null && position in firstVisible..lastVisible) {
                            // The holder's bindingAdapterPosition, not the child position above,
                            // indexes items; the bounds check skips a negative position and any
                            // index past the end of items.
                            viewHolder.bindingAdapterPosition.let { position ->
                                if (position >= 0 && position < fragment.promosAndCategoriesAdapter.items.size) {
                                    val banner = fragment.promosAndCategoriesAdapter.items[position]
                                    fragment.promosAndCategoriesAdapter.onBannerCompletelyVisible(
                                        banner,
                                        position
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
