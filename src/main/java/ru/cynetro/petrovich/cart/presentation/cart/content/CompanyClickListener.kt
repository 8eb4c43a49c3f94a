/*
 * A view click handler that ignores the clicked View and calls the holder's onCompanyClick
 * callback.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.view.View

private class CompanyClickListener(
    private val holder: RenbeVexViewHolder
) : (View) -> Unit {

    override fun invoke(p1: View) {
        holder.onCompanyClick.invoke()
    }

}
