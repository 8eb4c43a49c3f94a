/*
 * Shows a single header row whose image button opens more estimate services, and only when
 * `showMoreButton` is true. The caller sets `showMoreButton`, `topPaddingRes` and
 * `onEstimateServicesMoreClick`. `getItemCount` and `onBindViewHolder` read these fields each time
 * they run, so the row count, padding and click target follow the current values.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.profile.R
import app.ui.binding.ItemEstimateServiceHeaderBinding
import app.ui.extensions.inflate

class EstimateServiceHeaderAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Sets the item count to 1 or 0, and also sets the root's visibility during bind.
     */
    var showMoreButton: Boolean = false
    var onEstimateServicesMoreClick: () -> Unit = { }
    /**
     * Holds a dimension resource id, not pixels. It is resolved at bind time and becomes the
     * header text's top padding.
     */
    var topPaddingRes: Int = R.dimen.padding_medium

    override fun getItemCount(): Int {
        return if (showMoreButton) 1 else 0
    }

    /**
     * The layout id also serves as the only view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_estimate_service_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        EstimateServiceHeaderViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as EstimateServiceHeaderViewHolder) {
            with(binding) {
                root.isVisible = showMoreButton
                // Only the top padding changes; the other three sides keep their current values.
                textHeader.setPadding(
                    textHeader.paddingLeft,
                    root.resources.getDimensionPixelSize(topPaddingRes),
                    textHeader.paddingRight,
                    textHeader.paddingBottom
                )
                imageViewMoreItem.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // This reads `paddingTop` after `setPadding`, so it uses the new value. For
                    // example, 16px top and 4px bottom padding give a 12px top margin.
                    topMargin = binding.textHeader.paddingTop - binding.textHeader.paddingBottom
                }
                imageViewMoreItem.requestLayout()
            }
        }
    }

    inner class EstimateServiceHeaderViewHolder(
        parent: ViewGroup
    ) : ViewHolder(parent.inflate(R.layout.item_estimate_service_header)) {

        val binding: ItemEstimateServiceHeaderBinding by viewBinding(ItemEstimateServiceHeaderBinding::bind)

        init {
            // Because the holder is an inner class, each click reads the adapter's current
            // callback, so reassigning it later still takes effect.
            binding.imageViewMoreItem.setClickListener {
                onEstimateServicesMoreClick.invoke()
            }
        }

    }

}
