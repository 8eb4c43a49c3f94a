/*
 * RecyclerView row for a club loyalty item. The constructor inflates item_dashboard_loyalty_club
 * through parent.inflate and hands the view to BaseViewHolder. binding comes from a
 * ViewBindingProperty delegate that binds ItemDashboardLoyaltyClubBinding to itemView. The two
 * formatters and three click callbacks are stored as public properties, and this class calls none
 * of them itself.
 */
package main.dashboard.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.format.NumberFormatter
import app.loyalty2.CodeFormatter
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.databinding.ItemDashboardLoyaltyClubBinding
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

class DashboardLoyaltyClubViewHolder(
    parent: RecyclerView,
    val loyaltyCardNumberFormatter: CodeFormatter,
    val decimalFormatter: NumberFormatter,
    val onClubCardClick: () -> Unit,
    val onBarcodeClick: (String, LoyaltyBarcodeType) -> Unit,
    val onClubChangeClick: () -> Unit
) : BaseViewHolder<DashboardLoyaltyItem.ClubItem>(parent.inflate(R.layout.item_dashboard_loyalty_club)) {

    val binding by ViewBindingProperty { viewHolder: DashboardLoyaltyClubViewHolder ->
        ItemDashboardLoyaltyClubBinding.bind(viewHolder.itemView)
    }
}
