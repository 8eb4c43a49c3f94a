/*
 * Wraps a pickup point and its selection flag as one list item for diffing.
 */
package checkout2

import app.diffutil.DiffItem
import pickup.LocatedItem

data class CheckoutPickupListItem(
    val point: LocatedItem,
    val isSelected: Boolean
) : DiffItem<CheckoutPickupListItem> {

    override fun hasSameContentAs(other: CheckoutPickupListItem): Boolean = this == other

    override fun computeChangePayload(other: CheckoutPickupListItem): Any? = null

    /**
     * Identity depends only on the point id; because content uses full equality, toggling
     * isSelected keeps the same item but reports changed content.
     */
    override fun isSameAs(other: CheckoutPickupListItem): Boolean = point.id == other.point.id
}
