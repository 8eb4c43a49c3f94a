package presentation.cart.swipe

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.cart.presentation.cart.content.checkout.CheckoutCartAbsentProductViewHolder

/**
 * Only b calls back; the other overrides do nothing.
 */
class CheckoutCartSwipeListener(
        private val onSwipeOpened: (SwipeLayout) -> Unit,
        private val viewHolder: CheckoutCartAbsentProductViewHolder
) : SwipeLayout.i_2 {

    override fun a(layout: SwipeLayout) {
    }

    override fun b(layout: SwipeLayout) {
        // Passes the view holder's swipe layout, not the layout argument, to the callback.
        onSwipeOpened(viewHolder.binding.swipeLayoutCart)
    }

    override fun c(layout: SwipeLayout) {
    }

    override fun d(layout: SwipeLayout) {
    }

    override fun e(layout: SwipeLayout) {
    }

    override fun f(layout: SwipeLayout) {
    }

}
