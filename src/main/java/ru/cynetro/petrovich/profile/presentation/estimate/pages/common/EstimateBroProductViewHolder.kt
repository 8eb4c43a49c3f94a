/*
 * Row for a product in an estimate, shown inside a swipe layout whose revealed panel deletes the
 * item. The holder inflates its layout, attaches a swipe listener once at creation, and bind fills
 * the title, quantity with unit, price per unit and total, then wires the delete button to the
 * item just bound.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import estimate2.EstimatePageSwipeListener
import orders.estimate.context.EstimateItemGrouper
import app.format.PriceFormatter
import app.numeric.ensureLeadingDot
import numeric.formatDecimal
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.ItemEstimateBroProductBinding
import app.ui.extensions.inflate

class EstimateBroProductViewHolder(
    parent: ViewGroup,
    private val priceFormatter: PriceFormatter,
    private val estimateItemsHelper: EstimateItemGrouper,
    private val onEstimateBroProductDeleteClick: (EstimateItem) -> Unit,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_estimate_bro_product)) {

    /**
     * Bound lazily to itemView on first access.
     */
    val binding by viewBinding(ItemEstimateBroProductBinding::bind)
    val padding16 by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.padding_16dp) }

    init {
        // Attached once per holder, not per bind, so it is not added again when the holder is
        // reused.
        binding.root.addSwipeListener(EstimatePageSwipeListener(this))
    }

    fun bind(item: EstimateItem) {
        binding.root.apply {
            // With this set, a click on the surface of the swipe layout closes it when it is open.
            setClickToClose(true)
        }

        // Replaced on every bind so the click deletes the current item, not one from an earlier
        // use of this recycled holder.
        binding.frameLayoutDeleteItem
            .setClickListener { onEstimateBroProductDeleteClick(item) }

        binding.detail.apply {
            second.text = item.title

            // Computed once and shared by the quantity and price strings, so both rows show the
            // same unit.
            val unit = estimateItemsHelper.getNameOrDefault(item).ensureLeadingDot()

            // Set on every bind, so the quantity line always shows.
            textViewBroProductQtyWithUnit.visibility = View.VISIBLE
            textViewBroProductQtyWithUnit.text = itemView.context.getString(
                R.string.estimate_bro_product_qty_with_unit,
                item.qty.formatDecimal(),
                unit
            )
            fifth.text = itemView.context.getString(
                R.string.estimate_bro_product_price_per_unit,
                priceFormatter.formatCurrency(item.price, isPriceInteger = true),
                unit
            )
            // The total is formatted with isPriceInteger = true, like the price per unit above.
            sixth.text = priceFormatter.formatCurrency(item.totalPrice, isPriceInteger = true)
        }
    }
}
