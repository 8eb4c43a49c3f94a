/*
 * Holds the second type of special offer, with a background colour, an optional image, a title and
 * an optional start and end time.
 */
package app.dashboard

import app.diffutil.DiffItem
import java.time.LocalDateTime

data class DashboardSpecialOfferTypeTwoItem(
    val id: String,
    val backgroundColor: Int,
    val imageUrl: String?,
    val title: String,
    val start: LocalDateTime?,
    val end: LocalDateTime?
) : DiffItem<DashboardSpecialOfferTypeTwoItem> {

    /**
     * Data-class equality also compares start and end, so a changed time range counts as changed
     * content even when the id stays the same.
     */
    override fun hasSameContentAs(other: DashboardSpecialOfferTypeTwoItem): Boolean = this == other

    override fun computeChangePayload(other: DashboardSpecialOfferTypeTwoItem): Any? = null

    override fun isSameAs(other: DashboardSpecialOfferTypeTwoItem): Boolean = id == other.id

}
