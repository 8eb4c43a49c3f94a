/*
 * View holder for one discount row: it inflates view_cart_discount into the parent and keeps the
 * dialog type and the formatter so the adapter can read them when binding. The title and the
 * subtitle both get the same light background color.
 */
package app.cartdiscount

import androidx.recyclerview.widget.RecyclerView
import app.binding.IdTextPairBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem

class CartDiscountViewHolder(
    parent: RecyclerView,
    val dialogType: CartDiscountDialogType,
    val priceFormatter: PriceFormatter,
) : BaseViewHolder<CartDiscountFieldItem>(parent.inflate(R.layout.view_cart_discount)) {

    /**
     * The delegate binds the views of itemView, and init is the first place it is read.
     */
    val binding by viewBinding<IdTextPairBinding>()

    init {
        binding.apply {
            val color = itemView.context.getColor(R.color.main_background_light)
            titleView.setTextColor(color)
            subtitleView.setTextColor(color)
        }
    }
}
