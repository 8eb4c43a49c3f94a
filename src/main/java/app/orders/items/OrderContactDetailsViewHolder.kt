/*
 * Row holder for an order's contact details item: it inflates the contact-details layout into the
 * list, exposes its views through a binding delegate and keeps a phone formatter available to the
 * code that fills the row.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PhoneFormatter
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.databinding.ItemOrderContactDetailsBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderContactDetailsViewBindingFactory

class OrderContactDetailsViewHolder(
    parent: RecyclerView,
    val phoneFormatter: PhoneFormatter
) :
    BaseViewHolder<OrderItem.ContactDetailsItem>(parent.inflate(R.layout.item_order_contact_details)) {
    val binding by viewBinding(OrderContactDetailsViewBindingFactory())
}
