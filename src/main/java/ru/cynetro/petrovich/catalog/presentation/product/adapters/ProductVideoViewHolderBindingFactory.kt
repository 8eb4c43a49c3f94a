/*
 * Builds a FrameImageBinding2 from a video holder's item view, which must be a FrameLayout. Two
 * children are required: the first is only checked for presence, and the second, an ImageView,
 * becomes the preview. If either is missing, a NullPointerException names the one that is absent.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.FrameImageBinding2

class ProductVideoViewHolderBindingFactory() : (RecyclerView.ViewHolder) -> FrameImageBinding2 {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): FrameImageBinding2 {
                val rootView = viewHolder.itemView
                // id follows the lookup being checked: it holds the first ID until that view is
                // found, then the preview's ID, so the exception names the view that was not
                // found.
                var id = 2131362699
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131362699) != null) {
                  id = 2131362701
                  val imageViewPreview = ViewBindings.findChildViewById<ImageView>(rootView, 2131362701)
                  if (imageViewPreview != null) {
                    val frameImageBinding2 = FrameImageBinding2(rootView as FrameLayout, imageViewPreview)
                    return frameImageBinding2
                  }
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
              
  }
}
