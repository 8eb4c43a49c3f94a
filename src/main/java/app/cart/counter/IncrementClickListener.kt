/*
 * Handles a tap on the cart counter's plus button. If the handler's internet-availability function
 * returns true, it either raises the pending delta by step and schedules an update, or calls
 * onMaxReached.
 */
package app.cart.counter

import android.view.View
import ru.cynetro.petrovich.cartcore.presentation.view.CountClickHandler
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterClickHandler

class IncrementClickListener(
    handler: ProductCartCounterClickHandler,
    private val offset: Double,
    private val limit: Double,
    private val step: Double,
    private val onMaxReached: () -> Unit
) : View.OnClickListener {

    private val handler: CountClickHandler = handler

    override fun onClick(v: View?) {
        if (handler.getInternetAvailable()()) {
            // With offset 4, delta 0 and limit 5, 4 < 5 holds, so the delta grows; at delta 1 it
            // does not.
            if (offset + handler.delta < limit) {
                handler.delta = handler.delta + step
                handler.scheduleUpdate()
            } else {
                onMaxReached()
            }
        }
    }
}
