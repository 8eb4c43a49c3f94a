package checkout2

import app.diffutil.DiffItem
import pickup.LocatedPoint

data class CheckoutPickupListItem(
    val point: LocatedPoint,
    val isSelected: Boolean
) : DiffItem<CheckoutPickupListItem> {

    override fun areContentsTheSame(other: CheckoutPickupListItem): Boolean = this == other

    override fun computeChangePayload(other: CheckoutPickupListItem): Any? = null

    /**
     * Identity is the point id, so toggling isSelected counts as a content change and rebinds
     * without a payload.
     */
    override fun areItemsTheSame(other: CheckoutPickupListItem): Boolean = point.id == other.point.id
}
