/*
 * Holds a dashboard banner whose identity for DiffItem comes from its type and value, while
 * content equality covers every constructor property, colours and texts included.
 */
package app.dashboard

import app.diffutil.DiffItem
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBannerType

data class DashboardBannerItem(
    val backgroundColor: Int,
    val image: String?,
    val title: String,
    val titleColor: Int,
    val description: String,
    val descriptionColor: Int,
    val type: DashboardBannerType,
    val value: String
) : DiffItem<DashboardBannerItem> {

    /**
     * Built once per instance from the enum constant name and value, so a type named A with value
     * 7 gives "A_7"; banners differing only in text or colour share a key.
     */
    val key = "${type.name}_$value"

    override fun hasSameContentAs(other: DashboardBannerItem): Boolean = this == other

    override fun isSameAs(other: DashboardBannerItem): Boolean = key == other.key

    override fun computeChangePayload(other: DashboardBannerItem): Any? = null
}
