/*
 * Turns a RecyclerView view holder into an AddMediaBinding by casting its item view to
 * MaterialCardView; any other root type throws.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

internal class AddMediaBindingFactory : (RecyclerView.ViewHolder) -> AddMediaBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): AddMediaBinding {
        return AddMediaBinding(viewHolder.itemView as MaterialCardView)
    }
}
