/*
 * Builds a CardTextBinding from a recycler view holder, pairing its CardView item view with the
 * child TextView found by R.id.textView.
 */
package ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withoutlastphoto

import androidx.viewbinding.ViewBindings
import ui.binding.CardTextBinding
import ru.cynetro.petrovich.R

import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class NumberRemainingPhotosBinder : (RecyclerView.ViewHolder) -> CardTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CardTextBinding {
        val rootView: CardView = viewHolder.itemView as CardView
        val id = R.id.textView
        // If no child with that ID exists, this throws NullPointerException naming the resource,
        // so the item layout must contain that view.
        val innerImage : TextView = ViewBindings.findChildViewById(rootView, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        return CardTextBinding(rootView, innerImage)
    }
}
