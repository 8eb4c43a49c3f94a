/*
 * Wraps a view holder whose item view is itself a RecyclerView into a RecyclerBinding; a root of
 * any other type fails the cast with ClassCastException.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding

public class CartProductSummaryBinder : Function1<RecyclerView.ViewHolder, RecyclerBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): RecyclerBinding {
        val itemView = viewHolder.itemView
        if (itemView == null) {
            throw NullPointerException("rootView")
        }
        val root = itemView as RecyclerView
        val binding = RecyclerBinding(root)
        return binding
    }
}
