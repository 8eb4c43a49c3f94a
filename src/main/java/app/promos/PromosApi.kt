/*
 * Declares the suspend calls for promotions: a paged list of promos, one promo optionally with its
 * products, and a promo's products narrowed by category or by gift. Nullable page, size, sort and
 * filter arguments let callers leave them out, and the implementation decides what an omission
 * means.
 */
package app.promos

import ru.cynetro.petrovich.promos.data.model.PromoData
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByCategoryData
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData
import ru.cynetro.petrovich.promos.data.model.PromosData

interface PromosApi {

    suspend fun getPromoWithProductsByCategory(
            promoId: Long,
            categoryId: Long,
            page: Int?,
            pageSize: Int?,
            sort: String?,
            filters: Map<String, String>?
    ): PromoWithProductsByCategoryData

    suspend fun getPromoWithProductsByGift(
            promoId: Long,
            giftId: Long,
            page: Int?,
            pageSize: Int?
    ): PromoWithProductsByGiftData

    suspend fun getPromo(
            promoId: Long,
            withProducts: Boolean?,
            page: Int?,
            pageSize: Int?,
            sort: String?,
            filters: Map<String, String>?
    ): PromoData

    /**
     * Unlike the other calls, page and pageSize are required here.
     */
    suspend fun getPromos(
            page: Int,
            pageSize: Int
    ): PromosData
}
