/*
 * RecyclerView row for a UnionBrave loyalty item. item_dashboard_loyalty_ub is inflated through
 * parent.inflate and passed to BaseViewHolder. Unlike the club row, binding is built from a
 * DashboardLoyaltyUnionBraveViewHolderSpecialViewBinding instance, not from a bind lambda. The
 * formatters and two click callbacks are kept as public properties and are not called here, and
 * there is no club-change callback.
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
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content.DashboardLoyaltyUnionBraveViewHolderSpecialViewBinding
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

class DashboardLoyaltyUnionBraveViewHolder(
    parent: RecyclerView,
    val loyaltyCardNumberFormatter: CodeFormatter,
    val decimalFormatter: NumberFormatter,
    val onUbCardClick: () -> Unit,
    val onBarcodeClick: (String, LoyaltyBarcodeType) -> Unit
) : BaseViewHolder<DashboardLoyaltyItem.UnionBraveItem>(parent.inflate(R.layout.item_dashboard_loyalty_ub)) {

    val binding by ViewBindingProperty(DashboardLoyaltyUnionBraveViewHolderSpecialViewBinding())
}
