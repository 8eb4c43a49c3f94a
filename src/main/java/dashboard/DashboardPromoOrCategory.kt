package dashboard

import ru.cynetro.petrovich.commoncore.domain.data.simpleitem.SimpleItemType

/**
 * One tile of the catalog dashboard grid: a promo or a top category. The code opens it: a
 * category code for CATEGORY, a promo id for PROMO.
 */
data class DashboardPromoOrCategory(
    val uuid: String,
    val code: Long,
    val title: String,
    val img: String,
    val type: SimpleItemType
) {
    val id: String get() = uuid
    val categoryId: Long get() = code
    val imageUrl: String get() = img
}
