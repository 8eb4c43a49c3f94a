/*
 * Forwards the open event of a checkout-cart absent-product row's SwipeLayout to the onSwipeOpened
 * callback.
 */
package presentation.cart.swipe

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.cart.presentation.cart.content.checkout.CheckoutCartAbsentProductViewHolder

/**
 * Only onOpen calls back; the other overrides do nothing.
 */
class CheckoutCartSwipeListener(
        private val onSwipeOpened: (SwipeLayout) -> Unit,
        private val viewHolder: CheckoutCartAbsentProductViewHolder
) : SwipeLayout.SwipeListener {

    override fun onStartOpen(layout: SwipeLayout) {
    }

    override fun onOpen(layout: SwipeLayout) {
        // The callback receives the view holder's own swipeLayoutCart binding rather than the
        // layout argument, so it refers to this holder's swipe layout whichever layout the library
        // passes in.
        onSwipeOpened(viewHolder.binding.swipeLayoutCart)
    }

    override fun onStartClose(layout: SwipeLayout) {
    }

    override fun onClose(layout: SwipeLayout) {
    }

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
    }

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
    }

}
