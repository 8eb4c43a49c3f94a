/*
 * Builds a LinearTextPairBinding for a view holder after checking that four children of its
 * itemView exist: the company title, the name text view, the cartCompanyInn text view and the
 * arrow view. Only the name and cartCompanyInn views go into the binding; the title and arrow are
 * only checked for presence. The id variable follows each lookup, so a failure reports the first
 * missing child.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextPairBinding
import androidx.viewbinding.ViewBindings
import ru.cynetro.petrovich.R

class RenbeVexBindingFactory : (RecyclerView.ViewHolder) -> LinearTextPairBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): LinearTextPairBinding {
        val itemView = viewHolder.itemView
        // Required children are looked up in turn; the first missing one is reported
        var id = R.id.cartCompanyTitle
        if (ViewBindings.findChildViewById(itemView, R.id.cartCompanyTitle) as TextView? != null) {
            id = R.id.cartCompanyName
            val firstTextView = ViewBindings.findChildViewById(itemView, R.id.cartCompanyName) as TextView?
            if (firstTextView != null) {
                id = R.id.cartCompanyInn
                val secondTextView = ViewBindings.findChildViewById(itemView, R.id.cartCompanyInn) as TextView?
                if (secondTextView != null) {
                    id = R.id.cartCompanyArrow
                    if (ViewBindings.findChildViewById<android.view.View>(itemView, R.id.cartCompanyArrow) != null) {
                        // Casting the root to LinearLayout throws ClassCastException if the item
                        // layout's root is another type.
                        return LinearTextPairBinding(itemView as LinearLayout, firstTextView, secondTextView)
                    }
                }
            }
        }
        // If, say, the title exists but the name view is missing, id is cartCompanyName here and
        // the message carries that resource's name.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
