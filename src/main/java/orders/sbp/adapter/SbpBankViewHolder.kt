/*
 * Renders one SBP bank row in a RecyclerView: the row is inflated from item_sbp_bank into the
 * parent, read through a view-binding delegate, and each bind shows the bank's logo and name and
 * hands it to the owner's callback on tap.
 */
package orders.sbp.adapter

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonui.extensions.load
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.ItemSbpBankBinding
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpBankBindingFactory
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class SbpBankViewHolder(
    parent: RecyclerView,
    private val onBankClickListener: (SbpBankMember) -> Unit
) : BaseViewHolder<SbpBankMember>(parent.inflate(R.layout.item_sbp_bank)) {

    private val binding: ItemSbpBankBinding by viewBinding(SbpBankBindingFactory())

    /** The bank's logo and name; a tap pays in its app. */
    override fun bind(item: SbpBankMember) {
        binding.imageView.load(item.logoUrl)
        binding.textView.text = item.bankName
        // Set again on every bind so that a recycled row reports its current bank, not an earlier
        // one.
        itemView.setOnClickListener { onBankClickListener(item) }
    }
}
