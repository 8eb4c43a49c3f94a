package fav.swipe

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.fav.presentation.content.products.ProductFavoritesViewHolder

/** A row starting to open its delete action closes the other open rows. */
class FavoritesSwipeCloseListener(private val holder: ProductFavoritesViewHolder) : SwipeLayout.SwipeListener {
    override fun a(layout: SwipeLayout) = holder.onSwipeLayoutStartOpen(layout)
    override fun b(layout: SwipeLayout) {}
    override fun c(layout: SwipeLayout) {}
    override fun d(layout: SwipeLayout) {}
    override fun e(layout: SwipeLayout) {}
    override fun f(layout: SwipeLayout) {}
}
