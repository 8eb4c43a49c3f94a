/*
 * Scroll listener for the gift products list. On every onScrolled call it walks the attached child
 * views. It calls the products adapter's onItemClick for each ProductViewHolder whose position
 * lies in the visible range.
 */
package app.promos.gift

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment

class GiftProductsScrollListener(
    private val fragment: PromoProductsByGiftFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The layout manager is taken from the fragment's binding and must be a
        // LinearLayoutManager, or the cast throws.
        val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        for (i in 0 until this.recyclerView.childCount) {
            this.recyclerView.getChildAt(i)?.let { child ->
                this.recyclerView.getChildViewHolder(child)?.let { viewHolder ->
                    if (viewHolder is ProductViewHolder) {
                        val position = viewHolder.bindingAdapterPosition
                        // With first 3 and last 6, attached holders at 2 and 7 are skipped and 3
                        // to 6 each get a call. This repeats on every scroll step.
                        if (position >= firstVisible && position <= lastVisible) {
                            val adapter = fragment.productsAdapter
                            adapter.onItemClick(position)
                        }
                    }
                }
            }
        }
    }
}
