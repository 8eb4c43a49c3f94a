/*
 * RecyclerView row for an available-loyalty item. item_main_dashboard_available is inflated
 * through parent.inflate, and binding comes from a ViewBindingProperty delegate that binds
 * InfoCardBinding to itemView. The click callback takes a LoyaltyType and is only stored here.
 */
package main.dashboard.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ui.binding3.InfoCardBinding
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

class LoyaltyAvailableViewHolder(
    parent: RecyclerView,
    val onLoyaltyAvailableClick: (LoyaltyType) -> Unit
) : BaseViewHolder<DashboardLoyaltyItem.AvailableItem>(parent.inflate(R.layout.item_main_dashboard_available)) {

    val binding by ViewBindingProperty { viewHolder: LoyaltyAvailableViewHolder ->
        InfoCardBinding.bind(viewHolder.itemView)
    }
}
