/*
 * Forwards a pickup item's coordinates to the holder's route listener whenever this function is
 * called with a view.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import android.view.View
import app.orders.items.OrderPickupViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderItem

internal class OrderPickupViewHolderBindListener(
    private val item: OrderItem.PickupItem,
    private val holder: OrderPickupViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Coordinates are read at call time and the view argument is unused; when they are null,
        // nothing is forwarded.
        val coordinates = item.coordinates
        if (coordinates != null) {
            holder.onRouteClickListener(coordinates)
        }
    }
}
