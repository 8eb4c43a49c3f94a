/*
 * Implements the swipe library's listener but acts on only one of its callbacks, handing that one
 * to the view holder.
 */
package fav.swipe

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.fav.presentation.content.products.ProductFavoritesViewHolder

/** A row starting to open its delete action closes the other open rows. */
class FavoritesSwipeCloseListener(private val holder: ProductFavoritesViewHolder) : SwipeLayout.SwipeListener {
    /**
     * Runs as the row begins to open, so the holder can react before the row is fully open.
     */
    override fun onStartOpen(layout: SwipeLayout) = holder.onSwipeLayoutStartOpen(layout)
    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onOpen(layout: SwipeLayout) {}
    override fun onStartClose(layout: SwipeLayout) {}
    override fun onClose(layout: SwipeLayout) {}
    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
}
