/*
 * Renders a product that can no longer be ordered in checkout, inside a swipe layout whose front
 * frame removes the product when tapped. bind fills the image, code, title and price lines. It
 * shows a struck-out retail total only when that differs from the charged total. It also builds
 * one unit label, which both the unit-price line and the quantity line use.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.checkout

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.format.NumberFormatter
import app.format.PriceFormatter
import app.numeric.approxEquals
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCheckoutCartProductAbsentBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.cart.screen.CartScreenItem
import presentation.cart.swipe.CheckoutCartSwipeListener
import app.viewholder.BaseViewHolder

class CheckoutCartAbsentProductViewHolder(
    parent: RecyclerView,
    private val priceFormatter: PriceFormatter,
    private val decimalFormatter: NumberFormatter,
    private val onRemoveProductClick: (String) -> Unit,
    onSwipeLayoutStartOpen: (SwipeLayout) -> Unit
) : BaseViewHolder<CartScreenItem.CheckoutProductAbsent>(parent.inflate(R.layout.item_checkout_cart_product_absent)) {

    val binding: ItemCheckoutCartProductAbsentBinding by viewBinding(ItemCheckoutCartProductAbsentBinding::bind)

    init {
        binding.swipeLayout.addSwipeListener(
            CheckoutCartSwipeListener(onSwipeLayoutStartOpen, this)
        )
    }

    override fun bind(item: CartScreenItem.CheckoutProductAbsent) {
        binding.apply {
            val productAbsent = item.product

            imageViewProduct.load(productAbsent.image?.withoutExt, R.drawable.product_placeholder)

            productCodeView.text = itemView.context.getString(R.string.cart_scr_product_code, productAbsent.productCode)
            titleView.text = productAbsent.title

            val totalPrice = productAbsent.totalPrice.toDouble()
            totalPriceView.text = priceFormatter.formatCurrency(totalPrice)

            val retailPrice = productAbsent.retailPrice
            val qty = productAbsent.qty
            val retailTotalPrice = retailPrice * qty
            // The retail total is retail price times quantity. For example, 100.0 × 3 = 300.0;
            // against a total of 270.0, the 300.0 is shown struck out. An approximate match hides
            // it, so rounding noise never adds a second price.
            val showRetailTotalPrice = !retailTotalPrice.approxEquals(totalPrice)

            textViewPriceSecond.isVisible = showRetailTotalPrice
            // Visibility is reset on every bind because holders are recycled.
            if (showRetailTotalPrice) {
                val builder = SpannableStringBuilder()
                val styledText = StrikethroughSpan()

                builder.run {
                    val first = length
                    append(priceFormatter.formatCurrency(retailTotalPrice))
                    setSpan(
                        styledText,
                        first,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                textViewPriceSecond.text = SpannedString(builder)
            }

            val shortForm = productAbsent.unit?.wordForms?.short.orEmpty()
            // A non-blank short form gets a trailing dot unless it already has one, so "kg"
            // becomes "kg." and "m." stays as it is. A missing form gives an empty label.
            val unit = if (shortForm.isNotBlank() && shortForm.lastOrNull() != '.') {
                "$shortForm."
            } else {
                shortForm
            }

            // The unit price is hidden when the quantity is exactly 1, zero or negative, or when
            // the unit has no short form.
            unitPriceView.isVisible = qty != 1.0 && qty > 0.0 && productAbsent.unit?.wordForms?.short != null
            unitPriceView.text = itemView.context.getString(
                R.string.cart_scr_unit_price,
                priceFormatter.formatCurrency(productAbsent.price.toDouble()),
                unit
            )

            quantityUnitView.text = "${decimalFormatter.formatDecimal(qty)} $unit"

            // Reports the product guid, then closes the swipe so the row does not stay open.
            frameItem.root.setClickListener {
                onRemoveProductClick(productAbsent.productGuid)
                binding.swipeLayout.close()
            }
        }
    }
}
