package app.zenridor.model

import app.diffutil.DiffItem
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

data class ZenriDorSection(
    val sectionGuid: String,
    val code: Int,
    val title: String,
    val breadcrumbs: List<ShortCategory>,
    //выбрана хоть одна опция
    val checked: Boolean
) : DiffItem<ZenriDorSection> {

    override fun isSameAs(other: ZenriDorSection) = sectionGuid == other.sectionGuid

    /**
     * All fields are compared, including title, breadcrumbs and checked.
     */
    override fun hasSameContentAs(other: ZenriDorSection) = this == other

    override fun computeChangePayload(other: ZenriDorSection): Any? = null

}
