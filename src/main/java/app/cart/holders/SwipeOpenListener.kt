package app.cart.holders

import app.cart.screen.CartScreenItem
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.cart.presentation.cart.content.BaseCartProductViewHolder

class SwipeOpenListener(
    private val onOpened: (SwipeLayout) -> Unit,
    private val presenter: BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>
) : SwipeLayout.SwipeListener {

    /**
     * Only b forwards to onOpened. It passes the presenter's swipe layout, not the layout
     * argument.
     */
    override fun a(layout: SwipeLayout) {
    }

    override fun b(layout: SwipeLayout) {
        onOpened(presenter.getSwipeLayout())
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
