/*
 * Holds a dashboard article that DiffItem matches by id alone, while its content check compares
 * id, imageUrl and url through data-class equality.
 */
package app.dashboard

import app.diffutil.DiffItem

data class DashboardArticle(
    val id: String,
    override val imageUrl: String?,
    val url: String
) : HasImageUrl, DiffItem<DashboardArticle> {

    override fun hasSameContentAs(other: DashboardArticle): Boolean = this == other

    override fun computeChangePayload(other: DashboardArticle): Any? = null

    override fun isSameAs(other: DashboardArticle): Boolean = id == other.id

}
