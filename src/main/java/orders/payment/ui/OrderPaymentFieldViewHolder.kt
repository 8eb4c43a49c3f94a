package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.loyalty2.CodeFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentFieldBinding

/**
 * The two formatters are different types. weightFormatter is the app.coupon PriceFormatter, even
 * though it has the same simple name.
 */
class OrderPaymentFieldViewHolder(parent: RecyclerView, private val onLegalNameClickListener: (field: OrderPaymentItem.FieldItem.LegalField) -> Unit, private val priceFormatter: PriceFormatter, private val loyaltyCardNumberFormatter: CodeFormatter, private val weightFormatter: app.coupon.PriceFormatter) :
    BaseViewHolder<OrderPaymentItem.FieldItem>(parent.inflate(R.layout.order_payment_field)) {

    private val bindingDelegate = ViewBindingProperty(OrderPaymentFieldViewBinder())
    /**
     * This binding is public, unlike in the other payment holders, so code outside this holder can
     * reach the field views.
     */
    val binding: ItemOrderPaymentFieldBinding by bindingDelegate
}
