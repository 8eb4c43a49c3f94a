/*
 * Passes the item's Video to the holder's onItemClick on click; it does nothing when the item or
 * its video is null.
 */
package ru.cynetro.petrovich.catalog.presentation.product.adapters

import android.view.View
import productvideo.ProductVideoViewHolder
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem

class ProductVideoViewHolderClickListener(private val video: MediaContentItem.Video?, private val holder: ProductVideoViewHolder) : (View) -> Unit {
  override fun invoke(it: View) {
                        video?.video?.let { holder.onItemClick(it) }
                      }
}
