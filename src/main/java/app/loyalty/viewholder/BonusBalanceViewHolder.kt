/*
 * Holds the bonus balance row. Its layout is inflated into the RecyclerView parent and bound
 * lazily through BonusBalanceBinder, not through a generated binding's bind method.
 */
package app.loyalty.viewholder

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.BonusBalanceBinder

class BonusBalanceViewHolder(parent: RecyclerView) : BaseViewHolder<Int>(parent.inflate(R.layout.item_ub_balance)) {

    val binding by viewBinding(BonusBalanceBinder())
}
