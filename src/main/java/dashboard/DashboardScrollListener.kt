/*
 * On each scroll, finds the dashboard block rows that are fully on screen and asks their view
 * holders to report or track what they show. It reads the first and last completely visible
 * positions from the fragment's recycler and keeps only attached children within that range. It
 * then dispatches by view-holder type. Section and products-by-category holders report only when
 * the adapter's current list holds the matching block item at that position.
 */
package dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment
import ru.cynetro.petrovich.main.presentation.dashboard.block.DashboardSectionItemViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionBlockViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.products.DashboardProductsByCategoryViewHolder as ProductsByCategoryViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.DashboardSpecialOffersListTypeTwoViewHolder

class DashboardScrollListener(
    private val fragment: DashboardFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(fragment.requireBinding().recycler) {
            // Any layout manager other than a LinearLayoutManager ends the call without reporting
            // anything.
            val layoutManager = layoutManager as? LinearLayoutManager ?: return

            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Both finders return -1 when no item is completely visible, for example when one
            // block is taller than the screen, and then nothing is reported.
            if (firstCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition < 0) return

            // Only children inside the completely visible range are reported
            (0 until childCount).forEach { childIndex ->
                val childView = getChildAt(childIndex)
                if (childView == null) return@forEach

                val childViewHolder = getChildViewHolder(childView)
                // A child with no adapter position gets -1. It fails the range check below,
                // because the first visible position is at least 0 by then.
                val childViewPosition = getChildAdapterPosition(childView)
                // With first 2 and last 4, only the children at positions 2, 3 and 4 pass; a
                // half-visible child at 5 is skipped.
                if (childViewPosition < firstCompletelyVisibleItemPosition || childViewPosition > lastCompletelyVisibleItemPosition) return@forEach

                // Children whose holders have any other type are ignored.
                when (childViewHolder) {
                    is DashboardSectionItemViewHolder -> {
                        val adapter = fragment.blockAdapter
                        // The item is looked up only for a position inside the adapter's bounds.
                        // An out-of-range position, or an item of another type, returns from the
                        // whole onScrolled call, not just from this child.
                        (if (childViewPosition >= 0 && childViewPosition < adapter.itemCount) adapter.currentList[childViewPosition] else null) as? DashboardBlockItem.SectionItem ?: return
                        childViewHolder.notifyVisibleProducts()
                    }
                    is ProductsByCategoryViewHolder -> {
                        // This uses the same bounds guard as the section branch, but here a
                        // ProductItem is required.
                        val adapter = fragment.blockAdapter
                        (if (childViewPosition >= 0 && childViewPosition < adapter.itemCount) adapter.currentList[childViewPosition] else null) as? DashboardBlockItem.ProductItem ?: return
                        // The item is checked before the products are reported, matching the order
                        // in the section branch above.
                        childViewHolder.reportVisibleProducts()
                    }
                    is DashboardSpecialOffersListTypeTwoViewHolder -> childViewHolder.trackVisibleItems()
                    is DashboardPropositionBlockViewHolder -> childViewHolder.trackVisibleItems()
                }
            }
        }
    }
}
