/*
 * Models the dashboard's loyalty block as a closed set of item kinds that a diff-based list can
 * compare. Each kind reports a fixed ItemType, and the interface defaults use that type for
 * identity and data-class equality for content, with no change payload, so a changed item is
 * rebound whole.
 */
package ru.cynetro.petrovich.main.data.model.dashboard

import app.diffutil.DiffItem
import ru.cynetro.petrovich.loyalty.data.model.ClubLoyaltyData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.UbLoyaltyData

sealed interface DashboardLoyaltyItem : DiffItem<DashboardLoyaltyItem> {

    /**
     * Fixed per subclass and the only identity key, so two ClubItems in one list would match as
     * the same item.
     */
    val type: ItemType

    /**
     * Items of the same kind are treated as the same item.
     */
    override fun isSameAs(other: DashboardLoyaltyItem): Boolean = type == other.type

    override fun computeChangePayload(other: DashboardLoyaltyItem): Any? = null

    override fun hasSameContentAs(other: DashboardLoyaltyItem): Boolean {
        // The data classes compare every constructor property, so a ClubItem with a different club
        // counts as changed; the objects have one instance each, so they always equal themselves.
        return this == other
    }

    data class ClubItem(
        val loyaltyCardDetail: LoyaltyCardDetail,
        val club: ClubLoyaltyData
    ) : DashboardLoyaltyItem {

        override val type: ItemType
            get() = ItemType.CLUB

        override fun toString(): String =
            "Club(loyaltyCardDetail=$loyaltyCardDetail, club=$club)"
    }

    data class UnionBraveItem(
        val loyaltyCardDetail: LoyaltyCardDetail,
        val unionBrave: UbLoyaltyData,
        val loyaltyTitle: String
    ) : DashboardLoyaltyItem {

        override val type: ItemType
            get() = ItemType.UNION_BRAVE

        override fun toString(): String =
            "UnionBrave(loyaltyCardDetail=$loyaltyCardDetail, unionBrave=$unionBrave, loyaltyTitle=$loyaltyTitle)"
    }

    data class AvailableItem(
        val loyaltyType: LoyaltyType
    ) : DashboardLoyaltyItem {

        override val type: ItemType
            get() = ItemType.AVAILABLE

        override fun toString(): String = "Available(loyaltyType=$loyaltyType)"
    }

    /**
     * Carries no data, so one shared instance serves every list.
     */
    object BothAvailableItem : DashboardLoyaltyItem {

        override val type: ItemType
            get() = ItemType.BOTH_AVAILABLE
    }

    object NoCardItem : DashboardLoyaltyItem {

        override val type: ItemType
            get() = ItemType.NO_CARD
    }

    enum class ItemType {

        NO_CARD,

        BOTH_AVAILABLE,

        AVAILABLE,

        CLUB,

        UNION_BRAVE
    }
}
