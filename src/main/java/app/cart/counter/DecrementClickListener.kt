/*
 * Handles a tap on the cart counter's minus button. If the handler's internet-availability
 * function returns true, it lowers the pending delta by step unless that would go past the floor,
 * then schedules an update.
 */
package app.cart.counter

import android.view.View
import ru.cynetro.petrovich.cartcore.presentation.view.CountClickHandler
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterClickHandler

class DecrementClickListener(
    handler: ProductCartCounterClickHandler,
    private val offset: Double,
    private val allowZero: Boolean,
    private val step: Double,
) : View.OnClickListener {

    private val handler: CountClickHandler = handler

    override fun onClick(v: View?) {
        if (handler.getInternetAvailable()()) {
            // The lowest count is 0 when zero is allowed, otherwise 1
            if (offset + handler.delta > if (allowZero) 0.0 else 1.0) {
                handler.delta = handler.delta - step
            }
            handler.scheduleUpdate()
        }
    }
}
