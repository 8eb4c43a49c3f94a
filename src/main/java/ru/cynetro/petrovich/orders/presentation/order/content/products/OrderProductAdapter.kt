/*
 * Binds order line items to rows in a RecyclerView list. ListAdapter diffs each submitted list
 * with the callback from the injected factory. onCreateViewHolder builds holders that carry the
 * formatter and the click handler. onBindViewHolder fills the row from one OrderItemProduct:
 * image, code, title, quantity with unit, optional unit price, total and crossed-out old price,
 * and gift badge. Each of these views has its visibility set on every bind, so recycled rows do
 * not keep the previous item's state.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.products

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import orders2.OrderProductViewHolder
import app.numeric.formatDecimal
import app.orders.data.OrderDetailsProduct
import app.orders.data.OrderItemProduct
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.orders.R

class OrderProductAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter
) : ListAdapter<OrderItemProduct, OrderProductViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Its current value is handed to each holder at creation, and bound rows call
     * holder.onProductClick, so assign it before holders are created.
     */
    var onProductClick: (OrderDetailsProduct) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder =
        OrderProductViewHolder(parent, priceFormatter, onProductClick)

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val product = item.product
        binding.imageViewProduct.load(product.image, R.drawable.placeholder_product)
        val itemView = holder.itemView
        binding.textViewCode.text = itemView.context.getString(R.string.order_product_code, product.code)
        binding.textViewTitle.text = product.title
        binding.textViewQuantity.text = itemView.context.getString(
            R.string.order_product_quantity,
            formatDecimal(item.quantity),
            OrderProductViewHolder.formatUnit(product.unit)
        )

        val formatter = holder.priceFormatter
        val quantity = item.quantity
        val price = product.price
        if (price == null) {
            binding.textViewPriceUnit.isVisible = false
        } else {
            // The unit price is only worth showing for quantities other than exactly one
            binding.textViewPriceUnit.isVisible = quantity != 1.0 && quantity > 0.0
            // Example: quantity 2.5 shows this line, while 1.0, 0.0 or a negative quantity hide
            // it, though the text is still updated.
            binding.textViewPriceUnit.text = itemView.context.getString(
                R.string.order_product_price_per_unit,
                formatter.formatCurrency(price, false),
                OrderProductViewHolder.formatUnit(product.unit)
            )
        }

        val totalPrice = item.sum
        if (totalPrice == null) {
            holder.binding.textViewPrice.isVisible = false
            // The old-price text is left as it was; only its visibility changes.
            holder.binding.textViewPriceSecond.isVisible = false
        } else {
            holder.binding.textViewPrice.isVisible = true
            holder.binding.textViewPrice.text = formatter.formatCurrency(totalPrice, false)
            val oldPrice = product.basePrice
            // The crossed-out old price is shown only when it is set, non-zero and differs from the current price
            val hideOldPrice = oldPrice == null || oldPrice == product.price || oldPrice == 0.0
            holder.binding.textViewPriceSecond.isVisible = !hideOldPrice
            if (oldPrice != null) {
                // Example: basePrice 500, price 400 and quantity 3 give a struck-out 1500 next to
                // the total. The hide check compares unit prices, but the old price shown is
                // scaled by quantity.
                val oldPriceText = formatter.formatCurrency(oldPrice * quantity, false)
                val builder = SpannableStringBuilder()
                val start = builder.length
                builder.append(oldPriceText)
                // start is 0 here, so the strikethrough covers the whole formatted old price.
                builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                holder.binding.textViewPriceSecond.text = SpannedString(builder)
            }
        }

        // Reset on every bind so a recycled row reports the item it now shows.
        binding.root.setClickListener { holder.onProductClick(item.product) }
        binding.textViewGiftBadge.isVisible = product.isGift
    }
}
