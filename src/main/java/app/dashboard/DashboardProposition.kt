/*
 * Holds a dashboard proposition with only an id and an optional image URL.
 */
package app.dashboard

import app.diffutil.DiffItem

data class DashboardProposition(
    val id: String,
    override val imageUrl: String?
) : HasImageUrl, DiffItem<DashboardProposition> {

    override fun hasSameContentAs(other: DashboardProposition): Boolean = this == other

    override fun computeChangePayload(other: DashboardProposition): Any? = null

    /**
     * Matches by id only, so a changed imageUrl counts as the same item with new content.
     */
    override fun isSameAs(other: DashboardProposition): Boolean = id == other.id

}
