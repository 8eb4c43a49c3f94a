/*
 * Holds a dashboard category matched by numeric id, with content equality over id, title,
 * backgroundColor and imageUrl.
 */
package app.dashboard

import app.diffutil.DiffItem

data class DashboardCategory(
    val id: Long,
    val title: String,
    val backgroundColor: Int,
    val imageUrl: String?
) : DiffItem<DashboardCategory> {

    /**
     * Takes the same four values in a different order and passes them to the primary constructor,
     * so positional calls must follow this order.
     */
    constructor(title: String, imageUrl: String?, backgroundColor: Int, id: Long) :
        this(id, title, backgroundColor, imageUrl)

    override fun hasSameContentAs(other: DashboardCategory): Boolean = this == other

    override fun computeChangePayload(other: DashboardCategory): Any? = null

    override fun isSameAs(other: DashboardCategory): Boolean = id == other.id

}
