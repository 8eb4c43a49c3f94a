/*
 * Reads the gap_8 dimension in whole pixels through the holder's binding context, resolving it
 * again on each call.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import ru.cynetro.petrovich.R

internal class OrderCartViewHolderPadding8(
    private val viewHolder: OrderCartViewHolder,
) : () -> Int {

    override fun invoke(): Int {
        // dimension resource of the 8 padding
        return viewHolder.binding.root.context.resources.getDimensionPixelOffset(R.dimen.gap_8)
    }
}
