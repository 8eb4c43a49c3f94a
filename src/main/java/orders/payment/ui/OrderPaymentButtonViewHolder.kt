package orders.payment.ui

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderPaymentButtonBinding

class OrderPaymentButtonViewHolder(parent: RecyclerView, private val onButtonClickListener: (button: OrderPaymentItem.ButtonItem) -> Unit) :
    BaseViewHolder<OrderPaymentItem.ButtonItem>(parent.inflate(R.layout.order_payment_button)) {

    private val bindingDelegate =
        ViewBindingProperty(OrderPaymentButtonViewBinder())
    /**
     * Views of order_payment_button are reached only through this delegated binding.
     */
    private val binding: ItemOrderPaymentButtonBinding by bindingDelegate

    /**
     * Sets the button's colours on every call. The icon is cleared, so the button always shows
     * text only.
     */
    fun bindData() {
        binding.button.apply {
            setBackgroundColor(itemView.context.getColor(R.color.primary_button_control_bg))
            setRippleColorResource(R.color.white)
            setTextColor(itemView.context.getColor(R.color.activity_indicator))
            icon = null
        }
    }
}
