/*
 * A sealed hierarchy of parcelable order filters, either a toggle or a date range, sharing a group
 * and a title; each variant derives isActive from its own fields.
 */
package ru.cynetro.petrovich.orders.presentation.orders.filtration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderFilter(
    open val group: OrderFilterGroup,
    open val title: String
) : Parcelable {

    /**
     * Toggles report their checked flag, and date ranges need a positive bound.
     */
    abstract val isActive: Boolean

    @Parcelize
    data class OrderFilterToggle(
        override val group: OrderFilterGroup,
        override val title: String,
        val toggleType: OrderFilterToggleType,
        val checked: Boolean
    ) : OrderFilter(group, title) {

        override val isActive: Boolean
            get() = checked
    }

    /**
     * Null and non-positive bounds both count as unset: from=null with to=0 is inactive, while
     * from=5 is active.
     */
    @Parcelize
    data class OrderFilterDateRange(
        override val group: OrderFilterGroup,
        override val title: String,
        val dateRangeFrom: Long?,
        val dateRangeTo: Long?
    ) : OrderFilter(group, title) {

        // Active when either bound of the range is set to a positive value
        override val isActive: Boolean
            get() = (dateRangeFrom ?: 0) > 0 || (dateRangeTo ?: 0) > 0
    }

}
