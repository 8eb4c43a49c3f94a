/*
 * RecyclerView row for an order's comment: the constructor inflates the comment layout into the
 * parent and exposes its views through a binding delegate, with String as the bound value type.
 */
package app.orders.items

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewholder.BaseViewHolder
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemOrderCommentBinding
import ru.cynetro.petrovich.orders.presentation.order.content.OrderCommentViewBindingFactory

class OrderCommentViewHolder(parent: RecyclerView) :
    BaseViewHolder<String>(parent.inflate(R.layout.item_order_comment)) {
    val binding by viewBinding(OrderCommentViewBindingFactory())
}
