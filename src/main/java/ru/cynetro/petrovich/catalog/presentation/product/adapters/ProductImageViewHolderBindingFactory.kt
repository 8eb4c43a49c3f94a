/*
 * Wraps a view holder's item view in an ImageBinding. The item view must itself be the ImageView,
 * because there is no child lookup and a failed cast throws ClassCastException.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ImageBinding

class ProductImageViewHolderBindingFactory() : (RecyclerView.ViewHolder) -> ImageBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageBinding {
                val rootView = viewHolder.itemView
                if (rootView == null) throw NullPointerException("rootView")
                val imageView = rootView as ImageView
                val imageBinding = ImageBinding(imageView)
                return imageBinding
              
  }
}
