/*
 * Row for a service in an estimate, shown inside a swipe layout whose revealed panel deletes the
 * service. The holder attaches its own swipe listener once at creation. bind shows the title, a
 * single line made of price, unit and quantity, and the total, and points the delete button at the
 * service just bound.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import estimate2.EstimateAltPageSwipeListener
import orders.estimate.context.EstimateItemGrouper
import app.format.PriceFormatter
import app.numeric.ensureLeadingDot
import app.numeric.formatWithPrecision
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.ItemEstimateServiceBinding
import app.ui.extensions.inflate

class EstimateServiceViewHolder(
    parent: ViewGroup,
    private val priceFormatter: PriceFormatter,
    private val estimateItemsHelper: EstimateItemGrouper,
    screenSizeHelper: ScreenSizeHelper,
    private val onEstimateServiceDeleteClick: (EstimateItem) -> Unit,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_estimate_service)) {

    val binding by viewBinding(ItemEstimateServiceBinding::bind)
    val padding16 by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.padding_16dp) }

    init {
        screenSizeHelper.screenRectPx.width()
        // Uses a different listener type from the product row, and it receives this holder.
        binding.root.addSwipeListener(EstimateAltPageSwipeListener(this))
    }

    fun bind(service: EstimateItem) {
        binding.root.apply {
            setClickToClose(true)
        }

        // Reassigned on each bind because recycled holders show different services.
        binding.frameLayoutDeleteItem
            .setClickListener { onEstimateServiceDeleteClick(service) }

        binding.detail.apply {
            second.text = service.title
            // Price, unit name and quantity go into a single string; the quantity's precision
            // follows the service's incrementStep.
            first.text = itemView.context.getString(
                R.string.estimate_item_price_multiply_count,
                priceFormatter.formatCurrency(service.price, true),
                estimateItemsHelper.getNameOrDefault(service).ensureLeadingDot(),
                service.qty.formatWithPrecision(service.incrementStep, false)
            )
            // The total is formatted with isPriceInteger = true.
            third.text = priceFormatter.formatCurrency(service.totalPrice, isPriceInteger = true)
        }
    }
}
