/*
 * Shows one payment detail row as a title in the first label and a value in the second. bind maps
 * each kind of field item to that pair of strings. Prices go through the price formatter and the
 * loyalty card value through the code formatter. Weights use a kilogram string resource. Only the
 * legal payer row gets a click listener.
 */
package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.PriceFormatter
import app.loyalty2.CodeFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import Ek.OrderPaymentFieldBinding as ItemOrderPaymentFieldBinding
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentFieldBindingFactory as OrderPaymentFieldViewBinder

class OrderPaymentFieldViewHolder(parent: RecyclerView, private val onLegalNameClickListener: (field: OrderPaymentItem.FieldItem.LegalField) -> Unit, private val priceFormatter: PriceFormatter, private val loyaltyCardNumberFormatter: CodeFormatter, private val weightFormatter: app.coupon.WeightFormatter) :
    BaseViewHolder<OrderPaymentItem.FieldItem>(parent.inflate(R.layout.order_payment_field)) {

    private val bindingDelegate = ViewBindingProperty(OrderPaymentFieldViewBinder())
    val binding: ItemOrderPaymentFieldBinding by bindingDelegate

    /** A field's title and value; the legal payer's name opens its details. */
    override fun bind(item: OrderPaymentItem.FieldItem) {
        val resources = itemView.resources
        // A null price yields an empty value rather than failing; non-null prices are formatted
        // with formatCurrency and false as the second argument.
        fun price(value: Double?) = value?.let { priceFormatter.formatCurrency(it, false) }.orEmpty()
        // Total, TotalWithoutWeight, Services and Refund pass their count twice: once to choose
        // the plural form and once as the format argument. For example, productCount 3 selects the
        // form for 3 and inserts 3 into it. Total and TotalWithoutWeight render identically.
        val (title, value) = when (item) {
            is OrderPaymentItem.FieldItem.LoyaltyCard -> resources.getString(R.string.order_payment_loyalty_card) to loyaltyCardNumberFormatter.format(item.value)
            is OrderPaymentItem.FieldItem.Total -> resources.getQuantityString(R.plurals.order_products, item.productCount, item.productCount) to price(item.price)
            is OrderPaymentItem.FieldItem.TotalWithoutWeight -> resources.getQuantityString(R.plurals.order_products, item.productCount, item.productCount) to price(item.price)
            is OrderPaymentItem.FieldItem.LegalField -> resources.getString(R.string.order_payment_legal) to item.name
            is OrderPaymentItem.FieldItem.Simple -> resources.getString(item.titleRes) to item.value
            is OrderPaymentItem.FieldItem.Services -> resources.getQuantityString(R.plurals.order_services, item.count, item.count) to price(item.price)
            is OrderPaymentItem.FieldItem.Weight -> resources.getString(R.string.order_payment_weight) to resources.getString(R.string.order_weight_kg, item.weight)
            is OrderPaymentItem.FieldItem.Refund -> resources.getQuantityString(R.plurals.order_products_returned, item.productCount, item.productCount) to price(item.price)
        }
        binding.firstLabel.text = title
        binding.secondLabel.text = value
        // For every other kind the listener is set to null, which removes one left over from a
        // legal row when the holder is reused; the legal item itself is captured in the lambda.
        itemView.setOnClickListener((item as? OrderPaymentItem.FieldItem.LegalField)?.let { { _: android.view.View -> onLegalNameClickListener(it) } })
    }
}
