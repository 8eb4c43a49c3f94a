/*
 * View holder for one delivery-type row. The base class receives a view inflated from
 * item_delivery_type into the RecyclerView parent, and it holds the price formatter and a click
 * callback that takes a DeliveryType.
 */
package ui.delivery

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.data.model.DeliveryTypeWithPrice
import ru.cynetro.petrovich.calculator.databinding.ItemDeliveryTypeBinding
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType

class DeliveryTypeViewHolder(
    parent: RecyclerView,
    private val priceFormatter: PriceFormatter,
    val onItemClickListener: (deliveryType: DeliveryType) -> Unit
) : BaseViewHolder<DeliveryTypeWithPrice>(parent.inflate(R.layout.item_delivery_type)) {

    /**
     * The delegate creates the binding from the holder's item view when it is first accessed.
     */
    val binding by viewBinding(ItemDeliveryTypeBinding::bind)

}
