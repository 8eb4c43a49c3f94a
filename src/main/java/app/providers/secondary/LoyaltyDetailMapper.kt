/*
 * Maps an ApiLoyaltyDetail into LoyaltyDetail, converting the current and available loyalty types
 * through LoyaltyTypeMapper.
 */
package app.providers.secondary

import loyalty.api.model.ApiLoyaltyDetail
import app.numeric.listOrEmpty
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyDetail

class LoyaltyDetailMapper(
    val loyaltyTypeMapper: LoyaltyTypeMapper
) {

    /**
     * title, balance and trigger pass through unchanged; a missing available list goes through
     * listOrEmpty before each entry is converted.
     */
    fun map(apiModel: ApiLoyaltyDetail) = LoyaltyDetail(
        type = loyaltyTypeMapper.toLoyaltyType(apiModel.type),
        title = apiModel.title,
        available = apiModel.available.listOrEmpty().map { loyaltyTypeMapper.toLoyaltyType(it) },
        balance = apiModel.balance,
        trigger = apiModel.trigger
    )

}
