/*
 * Holds the views of one checkout step row, together with a step click callback, phone and date
 * formatters, and a pixel size read from R.dimen.item_checkout_margin.
 */
package checkoutoverview

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCheckoutOverviewStepBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.format.DateFormatters
import app.format.PhoneFormatter
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import app.viewholder.BaseViewHolder

class CheckoutOverviewStepViewHolder(
    parent: RecyclerView,
    val onStepClickListener: (CheckoutOverviewItem.OverviewStepItem) -> Unit,
    private val phoneFormatter: PhoneFormatter,
    private val dateFormatter: DateFormatters
) : BaseViewHolder<CheckoutOverviewItem.OverviewStepItem> (parent.inflate(R.layout.item_checkout_overview_step)){

    val binding: ItemCheckoutOverviewStepBinding by viewBinding()
    /**
     * The size is read once, when the holder is created. getDimensionPixelOffset converts the
     * dimension to whole pixels by truncating.
     */
    val stepPadding = itemView.resources.getDimensionPixelOffset(R.dimen.item_checkout_margin)

}
