/*
 * A view click handler that ignores the clicked View and calls the absent header holder's
 * remove-all callback.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View

private class RemoveAllClickListener(
    private val holder: CartAbsentHeaderViewHolder
) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.removeAllAbsentProductStateClickListener.invoke()
    }

}
