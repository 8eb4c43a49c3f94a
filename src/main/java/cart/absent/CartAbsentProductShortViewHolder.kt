/*
 * Holds one row of the absent-products list, inflating the short item layout and exposing its
 * views through a binding built by CartAbsentProductShortBinder.
 */
package cart.absent

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductShortBinder
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct

class CartAbsentProductShortViewHolder(parent: ViewGroup) :
    BaseViewHolder<SmallCartProduct>(parent.inflate(R.layout.item_cart_absent_product_short)) {
    /**
     * Read by the adapter on every bind to reach this row's views.
     */
    val binding by viewBinding(CartAbsentProductShortBinder())
}
