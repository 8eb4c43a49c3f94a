/*
 * Shows a row with a switch and an optional call-time text, both read from a CallOperatorListener
 * each time the row is bound. A user toggle of the switch reaches onCallOperatorChange through
 * CallOperatorCheckListener, which passes on only changes made while the switch is pressed. A tap
 * anywhere on the row invokes onCallOperatorViewClick. The row's item argument is not read; all
 * shown state comes from the listener.
 */
package checkoutoverview

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCheckoutOverviewCallOperatorBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import app.viewholder.BaseViewHolder

class CheckoutOverviewCallOperatorViewHolder(
    parent: RecyclerView,
    val onCallOperatorChange: (Boolean) -> Unit,
    private val onCallOperatorViewClick: () -> Unit,
    private val operatorCallListener: CallOperatorListener
) : BaseViewHolder<CheckoutOverviewItem.CallOperatorItem> (parent.inflate(R.layout.item_checkout_overview_call_operator)){

    private val binding: ItemCheckoutOverviewCallOperatorBinding by viewBinding()

    init {
        // The listener is attached once, before the first bind. Setting isChecked in bind still
        // triggers it, but those calls are dropped because the switch is not pressed.
        binding.switchView.setOnCheckedChangeListener(CallOperatorCheckListener(this))
        binding.rootLayout.setOnClickListener { onCallOperatorViewClick.invoke() }
    }

    override fun bind(item: CheckoutOverviewItem.CallOperatorItem) {
        binding.switchView.isChecked = operatorCallListener.isCallSelected()

        // When callTimeVariant is null, the text is left unchanged, and the line at the end of
        // bind hides the view. Today and Tomorrow pass callTimeValue.value into their format
        // strings.
        operatorCallListener.callTimeVariant?.let {
            binding.textViewSelectedCallTime.text = when (it) {
                is CallTimeVariant.Faster -> binding.rootLayout.context.getString(R.string.overview_item_call_operator_time_faster)
                is CallTimeVariant.Today -> binding.rootLayout.context.getString(
                    R.string.overview_item_call_operator_time_today,
                    it.callTimeValue.value
                )
                is CallTimeVariant.Tomorrow -> binding.rootLayout.context.getString(
                    R.string.overview_item_call_operator_time_tomorrow,
                    it.callTimeValue.value
                )
            }
        }

        // Visibility is set on every bind, so a reused holder never keeps showing a call time that
        // is no longer selected.
        binding.textViewSelectedCallTime.isVisible = operatorCallListener.callTimeVariant != null
    }
}
