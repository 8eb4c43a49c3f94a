/*
 * Shows a list of image strings, each loaded into one image view with a product placeholder, and
 * reports taps through onImageClick. The callback carries no position, so tapping any image
 * triggers the same action.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemProductImageBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class ProductImagesAdapter : BaseAdapter<String, RecyclerView.ViewHolder>() {

    /**
     * Invoked with no arguments when any image is tapped, and does nothing by default.
     */
    var onImageClick: () -> Unit = { }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return ProductImageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = items[position]
        (holder as ProductImageViewHolder).binding.imageView.load(image, R.drawable.ic_product_foreground)
    }

    /**
     * The binding is public so that onBindViewHolder can reach the image view after casting the
     * holder.
     */
    inner class ProductImageViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_image)) {

        val binding: ItemProductImageBinding by ViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
            ItemProductImageBinding.bind(viewHolder.itemView)
        }

        /**
         * The listener is set once per holder rather than on each bind, because it does not depend
         * on the bound image.
         */
        init {
            binding.imageView.setClickListener {
                onImageClick()
            }
        }
    }
}
