package ru.cynetro.petrovich.main.data.model.dashboard

import app.diffutil.DiffItem
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

sealed interface DashboardSpecialForYouItem : DiffItem<DashboardSpecialForYouItem> {

    val id: String

    val type: ItemType

    override fun isSameAs(other: DashboardSpecialForYouItem): Boolean =
        id == other.id && type == other.type

    override fun computeChangePayload(other: DashboardSpecialForYouItem): Any? = null

    // The id leaves out the offer's progress (accounted sum and amount), so the content check
    // compares the whole item; SpecialForYou has no equals, so a reloaded offer always rebinds.
    override fun hasSameContentAs(other: DashboardSpecialForYouItem): Boolean = this == other

    data class SpecialOfferItem(
        val specialOffer: SpecialForYou,
        val itemType: ItemType
    ) : DashboardSpecialForYouItem {

        // Composite key built from the offer's campaign type, name and description
        override val id: String =
            "${specialOffer.type}_${specialOffer.name}_${specialOffer.description}"

        override val type: ItemType
            get() = itemType

        override fun toString(): String =
            "Special(specialOffer=$specialOffer, itemType=$itemType)"
    }

    enum class ItemType {
        SINGLE_SPECIAL_OFFER,
        SPECIAL_OFFER,
        ALL_PROMO
    }
}
