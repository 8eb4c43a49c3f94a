/*
 * Holds a RecyclerView row whose root view displays the given title text. The binding is obtained
 * through a view binder from the item view inflated in the constructor.
 */
package orders.filter2

import ru.cynetro.petrovich.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.orders.databinding.ItemOrderFilterTitleBinding
import ru.cynetro.petrovich.orders.presentation.orders.filtration.OrderFilterTitleViewBinder

class OrderFilterTitleViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_order_filter_title)) {

    private val binding: ItemOrderFilterTitleBinding by viewBinding(OrderFilterTitleViewBinder())

    fun bind(title: String) {
        binding.root.text = title
    }
}
