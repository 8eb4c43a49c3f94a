package app.estimate.stage

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductViewHolder

/**
 * Forwards one swipe event to the holder; the other callbacks do nothing.
 */
internal class SwipeListenerAdapter(val holder: EstimateProductViewHolder) :
    SwipeLayout.SwipeListener {

    override fun d(layout: SwipeLayout) {
        // Passes the holder's root view to onSwipeLayoutStartOpen.
        holder.onSwipeLayoutStartOpen.invoke(holder.binding.root)
    }

    override fun a(layout: SwipeLayout) {
    }

    override fun b(layout: SwipeLayout) {
    }

    override fun c(layout: SwipeLayout) {
    }

    override fun e(layout: SwipeLayout) {
    }

    override fun f(layout: SwipeLayout) {
    }
}
