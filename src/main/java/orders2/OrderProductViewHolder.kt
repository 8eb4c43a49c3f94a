/*
 * Holder for one product row in an order list; its companion holds the unit formatter, which adds
 * a dot to a unit title only when one is missing.
 */
package orders2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.orders.data.OrderDetailsProduct
import app.orders.data.OrderItemProduct
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemOrderProductBinding

class OrderProductViewHolder(
    parent: ViewGroup,
    val priceFormatter: PriceFormatter,
    val onProductClick: (OrderDetailsProduct) -> Unit
) : BaseViewHolder<OrderItemProduct>(parent.inflate(R.layout.order_product)) {

    val binding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemOrderProductBinding.bind(holder.itemView)
    }

    companion object {
        /** The unit's title with a trailing dot ("шт" gives "шт."). */
        fun formatUnit(unit: String?): String = unit.orEmpty().ensureTrailingDot()

        /**
         * Null becomes an empty string and stays empty, a blank title is kept as it is, "м." stays
         * "м." and "кг" becomes "кг.".
         */
        private fun String.ensureTrailingDot(): String = when {
            isBlank() -> this
            isLastSymbolDot() -> this
            else -> this + "."
        }

        /**
         * lastOrNull gives null for an empty string instead of throwing.
         */
        private fun String.isLastSymbolDot(): Boolean = lastOrNull() == '.'
    }
}
