/*
 * Shows a nested list of ways to obtain the order, driven by the given adapter. The holder also
 * keeps getSelectedMethodOfObtaining, a callback that returns the selected method or null.
 */
package checkoutoverview

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCheckoutOverviewWindowServiceBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.inflate
import checkout.items.CheckoutMethodOfObtaining
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutMethodsOfObtainingAdapter
import app.viewholder.BaseViewHolder

class CheckoutOverviewWindowServiceViewHolder(
    parent: RecyclerView,
    val methodsOfObtainingAdapter: CheckoutMethodsOfObtainingAdapter,
    val getSelectedMethodOfObtaining: () -> CheckoutMethodOfObtaining?
) : BaseViewHolder<CheckoutOverviewItem.WindowServiceItem>(parent.inflate(R.layout.item_checkout_overview_window_service)) {

    private val binding: ItemCheckoutOverviewWindowServiceBinding by viewBinding()

    init {
        // The nested list is configured once, in init, so later binds do not add the decorations
        // again.
        binding.list.run {
            itemAnimator = null
            adapter = methodsOfObtainingAdapter
            // RecyclerSpacingDecoration sets layout margins on each child according to its
            // position. addDrawableSpacing is then given the divider_product_reviews_list
            // drawable.
            addItemDecoration(RecyclerSpacingDecoration(this))
            addDrawableSpacing(R.drawable.divider_product_reviews_list)
        }
    }
}
