package fav.swipe

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.fav.presentation.content.products.ProductFavoritesViewHolder

/** A touch on the row's photos of a product with several photos pages the photos: it starts no swipe. */
class FavoritesTouchFilter(
    private val holder: ProductFavoritesViewHolder,
    private val pager: View
) : SwipeLayout.SwipeDenier {
    override fun shouldDenySwipe(ev: MotionEvent): Boolean {
        val rect = Rect()
        pager.getGlobalVisibleRect(rect)
        return holder.hasMultipleVariants && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }
}
