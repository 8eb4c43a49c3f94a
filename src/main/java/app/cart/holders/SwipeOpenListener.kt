/*
 * Turns SwipeLayout events into one callback for cart product rows. It keeps the holder rather
 * than a layout and reads the swipe layout through getSwipeLayout when the event arrives.
 */
package app.cart.holders

import app.cart.screen.CartScreenItem
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.cart.presentation.cart.content.BaseCartProductViewHolder

class SwipeOpenListener(
    private val onOpened: (SwipeLayout) -> Unit,
    private val presenter: BaseCartProductViewHolder<CartScreenItem.ProductWithDetails>
) : SwipeLayout.SwipeListener {

    /**
     * Only onOpen forwards to onOpened. It passes the presenter's swipe layout, not the layout
     * argument.
     */
    override fun onStartOpen(layout: SwipeLayout) {
    }

    override fun onOpen(layout: SwipeLayout) {
        // This fires once the layout has finished opening, not when the swipe starts.
        onOpened(presenter.getSwipeLayout())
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
