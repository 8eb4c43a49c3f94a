/*
 * Forwards only the close event of a product row's swipe layout, passing the holder's root view to
 * the holder's onSwipeLayoutStartOpen callback; the other five swipe events do nothing.
 */
package app.estimate.stage

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductViewHolder

internal class SwipeListenerAdapter(val holder: EstimateProductViewHolder) :
    SwipeLayout.SwipeListener {

    override fun onClose(layout: SwipeLayout) {
        // The root view is passed rather than the layout argument.
        holder.onSwipeLayoutStartOpen.invoke(holder.binding.root)
    }

    override fun onStartOpen(layout: SwipeLayout) {
    }

    override fun onOpen(layout: SwipeLayout) {
    }

    override fun onStartClose(layout: SwipeLayout) {
    }

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
    }

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
    }
}
