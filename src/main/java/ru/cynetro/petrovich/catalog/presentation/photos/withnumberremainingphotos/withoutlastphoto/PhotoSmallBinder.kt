/*
 * Wraps a recycler view holder's item view, which must itself be a ShapeableImageView, into a
 * ShapeImageSingleBinding.
 */
package ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withoutlastphoto

import ui.binding.ShapeImageSingleBinding

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView

class PhotoSmallBinder : (RecyclerView.ViewHolder) -> ShapeImageSingleBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ShapeImageSingleBinding {
        val rootView: ShapeableImageView = (viewHolder.itemView ?: throw NullPointerException("rootView")) as ShapeableImageView

        // The one item view fills both constructor arguments, so no child lookup happens here.
        return ShapeImageSingleBinding(rootView, rootView)
    }
}
