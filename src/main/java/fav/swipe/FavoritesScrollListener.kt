/*
 * Reacts only to scroll state changes, reaching the open rows through the fragment's adapter and
 * its close helper.
 */
package fav.swipe

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesFragment

/** Scrolling the favourite products closes their open delete actions. */
class FavoritesScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: ProductsFavoritesFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the start of a finger drag closes the rows; settling after a fling and coming to
        // rest change nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.adapter.swipeLayoutCloseHelper.closeAll()
    }
}
