/*
 * Inflates and binds one payment-type row, and turns a click anywhere on the row into a selection
 * request that carries the holder's adapter position. The current selection and the reaction to a
 * tap both come from the adapter through the two constructor lambdas.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.payment.content

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCheckoutPaymentTypeBinding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate

class PaymentTypeViewHolder(
    parent: RecyclerView,
    val getSelectedPosition: () -> Int,
    val onTypeSelected: (Int) -> Unit,
) : BaseViewHolder<CheckoutPaymentType>(parent.inflate(R.layout.item_checkout_payment_type)) {
    val binding by ViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemCheckoutPaymentTypeBinding.bind(viewHolder.itemView)
    }

    init {
        binding.root.setClickListener {
            onTypeSelected(adapterPosition)
        }
    }
}
