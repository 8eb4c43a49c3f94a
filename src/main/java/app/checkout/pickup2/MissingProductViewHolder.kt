/*
 * Binds one missing product to a row inflated from item_checkout_pickup_missing_product. The row's
 * three text views are reached through a binding built by MissingProductBindingFactory.
 */
package app.checkout.pickup2

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.NumberFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.R
import app.binding.ThreeTextBinding
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing.MissingProductBindingFactory
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct

class MissingProductViewHolder(parent: RecyclerView, private val decimalFormatter: NumberFormatter) :
    BaseViewHolder<CheckoutSubdivisionMissingProduct>(parent.inflate(R.layout.item_checkout_pickup_missing_product)) {

    /**
     * The delegate creates the binding on first access, so it reads the item view that has already
     * been inflated.
     */
    private val binding: ThreeTextBinding by viewBinding(MissingProductBindingFactory())

    override fun bind(item: CheckoutSubdivisionMissingProduct) {
        binding.apply {
            // The view names differ from what they show: detailText holds the title, titleText the
            // required quantity and subtitleText the available quantity.
            detailText.text = item.title
            titleText.text = decimalFormatter.formatDecimal(item.requiredQty)
            subtitleText.text = decimalFormatter.formatDecimal(item.availableQty)
        }
    }
}
