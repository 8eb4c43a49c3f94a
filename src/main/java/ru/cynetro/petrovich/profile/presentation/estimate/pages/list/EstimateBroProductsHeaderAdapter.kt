/*
 * Shows a list header of at most one row, holding a header text and a "more" icon whose clicks go
 * to a callback. The row count comes from showHeader. The header's top padding and the icon's top
 * margin come from topPaddingResId each time the row is bound. None of the properties notify the
 * adapter, so callers must set them before the list binds or refresh the adapter afterwards.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.profile.R
import app.ui.binding.ItemEstimateServiceHeaderBinding

class EstimateBroProductsHeaderAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read in getItemCount and at bind time; changing it alone does not add or remove the row.
     */
    var showHeader = false
    /**
     * The holder calls this property on every click, so replacing it after the holder exists still
     * takes effect.
     */
    var onEstimateBroProductsMoreClick: () -> Unit = {}
    /**
     * Dimension resource id, turned into pixels on each bind.
     */
    var topPaddingResId: Int = R.dimen.spacing_4

    override fun getItemCount(): Int {
        return if (showHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_estimate_bro_products_header
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as EstimateBroProductsHeaderViewHolder

        fun bindView() = with(viewHolder.binding) {
            root.isVisible = showHeader

            val topPadding = root.resources.getDimensionPixelSize(topPaddingResId)
            textHeader.updatePadding(top = topPadding)

            // shift the icon by the difference between the header's top and bottom paddings
            imageViewMoreItem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The margin is the padding difference, for example 16px top minus 8px bottom
                // gives 8px; it is negative when the bottom padding is larger.
                topMargin = textHeader.paddingTop - textHeader.paddingBottom
            }
            imageViewMoreItem.requestLayout()
        }

        bindView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return EstimateBroProductsHeaderViewHolder(parent)
    }

    internal inner class EstimateBroProductsHeaderViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_estimate_bro_products_header)) {

        val binding by viewBinding(ItemEstimateServiceHeaderBinding::bind)

        init {
            binding.imageViewMoreItem.setClickListener { onEstimateBroProductsMoreClick() }
        }
    }
}
