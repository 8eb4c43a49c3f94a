/*
 * Shows product fast links as list rows. Each row gets an image, a title and a description that
 * appears only when present, and a tap reports the row's link through onItemClick.
 */
package ru.cynetro.petrovich.catalog.presentation.product.fastlinks

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import product.fastlinks.ProductFastLinkViewHolder

class ProductFastLinksAdapter : BaseAdapter<ProductFastLink, RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op. Set it before rows are created, because onCreateViewHolder hands each
     * new holder the value current at that moment.
     */
    var onItemClick: (ProductFastLink) -> Unit = {}

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder = ProductFastLinkViewHolder(parent, onItemClick)

    /**
     * The cast expects every holder to come from onCreateViewHolder. Any other holder type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductFastLinkViewHolder).run {
            val item = items[position]
            binding.run {
                imageView.load(item.image)
                textViewTitle.text = item.title
                val description = item.description
                // An empty description hides the text view, so that row leaves no room for it.
                textViewDescription.isVisible = description.isNotEmpty()
                textViewDescription.text = description

                // Set again on every bind, so a recycled row reports the item it shows now rather
                // than an earlier one.
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
