/*
 * Shows instruction images in a list, inflating the same detail layout for every row and loading
 * each item's uri into that row's root view. The viewType argument is ignored, so one holder type
 * serves every position.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.detail

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductInstructionDetailBinding
import ru.cynetro.petrovich.commonui.extensions.loadUri
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import app.ui.extensions.inflate

class ProductInstructionDetailAdapter : BaseAdapter<ProductInstructionItem, RecyclerView.ViewHolder>() {

    inner class ProductInstructionImageViewHolder(
        parent: RecyclerView
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_instruction_detail)) {

        /**
         * Bound lazily from the inflated item view, so it is valid only once the holder exists.
         */
        val binding by viewBinding(ItemProductInstructionDetailBinding::bind)
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        ProductInstructionImageViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ProductInstructionImageViewHolder
        // Every item must be an Image, because None or Pdf would fail this cast.
        val image = items[position] as ProductInstructionItem.Image
        holder.binding.root.loadUri(image.uri)
    }

}
