/*
 * Wraps a view holder's item view in a TextBinding, so that item view must itself be a TextView or
 * the cast throws.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.summary

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextBinding

class LoanBindingFactory : (RecyclerView.ViewHolder) -> TextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): TextBinding {
        val rootView: View? = viewHolder.itemView
        // A null item view fails here with a message naming rootView, before the cast.
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        return TextBinding(rootView as TextView)
    }
}
