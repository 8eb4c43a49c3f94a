/*
 * Wraps a click handler as a View-to-Unit function: each call passes the bound address item to the
 * holder's onAddressClick.
 */
package ru.cynetro.petrovich.calculator.presentation.address

import android.view.View
import app.presentation.SearchAddressViewHolder
import app.delivery.SearchAddressItem

internal class AddressClickAction(private val holder: SearchAddressViewHolder, private val item: SearchAddressItem) : (View) -> Unit {
    override fun invoke(v: View) {
        holder.onAddressClick(item)
    }
}
