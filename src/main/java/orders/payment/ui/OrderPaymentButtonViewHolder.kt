/*
 * View holder for the action button in the payment list. It does not override bind: bindPayment
 * fills it. bindPayment first resets the button's style through bindData, then picks the title
 * from the kind of button item. Finally it routes taps to the listener given at construction.
 */
package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import Ek.OrderPaymentButtonBinding as ItemOrderPaymentButtonBinding
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentButtonBindingFactory as OrderPaymentButtonViewBinder

class OrderPaymentButtonViewHolder(parent: RecyclerView, private val onButtonClickListener: (button: OrderPaymentItem.ButtonItem) -> Unit) :
    BaseViewHolder<OrderPaymentItem.ButtonItem>(parent.inflate(R.layout.order_payment_button)) {

    private val bindingDelegate =
        ViewBindingProperty(OrderPaymentButtonViewBinder())
    private val binding: ItemOrderPaymentButtonBinding by bindingDelegate

    /**
     * Sets background, ripple and text colours and clears the icon, so every bind starts from the
     * same look; the title and click handling are left to bindPayment.
     */
    fun bindData() {
        binding.button.apply {
            setBackgroundColor(itemView.context.getColor(R.color.primary_button_control_bg))
            setRippleColorResource(R.color.white)
            setTextColor(itemView.context.getColor(R.color.activity_indicator))
            icon = null
        }
    }

    /** The button's title says what it does; a tap hands the button's item to the listener. */
    fun bindPayment(item: OrderPaymentItem.ButtonItem) {
        // Styling runs first so that the title and listener set below are applied to the reset
        // button.
        bindData()
        binding.button.setText(
            when (item) {
                is OrderPaymentItem.ButtonItem.IndividualPay -> R.string.order_pay_button
                // Refund is matched by equality rather than by is, so it is a single object, while
                // the other two kinds are type checks.
                OrderPaymentItem.ButtonItem.Refund -> R.string.order_refund_button
                is OrderPaymentItem.ButtonItem.LegalInvoice -> R.string.order_invoice_button
            }
        )
        // Each bind replaces the previous listener, so a reused holder reports only the item it
        // was bound to last.
        binding.button.setOnClickListener { onButtonClickListener(item) }
    }
}
