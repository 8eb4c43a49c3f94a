/*
 * Maps an ApiLoyaltyCardDetail into LoyaltyCardDetail, with the status resolved by the injected
 * LoyaltyCardStatusMapper.
 */
package app.providers.secondary

import loyalty.api.model.ApiLoyaltyCardDetail
import app.numeric.booleanOrDefault
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardDetail

class LoyaltyCardDetailMapper(
    val loyaltyCardStatusMapper: LoyaltyCardStatusMapper,
) {

    /**
     * statusCode is read twice: loyaltyCardStatusMapper receives it as sent, while the stored
     * statusCode uses orEmpty, so a null becomes "". The four flags each go through
     * booleanOrDefault(false).
     */
    fun map(apiModel: ApiLoyaltyCardDetail): LoyaltyCardDetail = LoyaltyCardDetail(
        number = apiModel.number.stringOrEmpty(),
        statusTitle = apiModel.statusTitle.stringOrEmpty(),
        status = loyaltyCardStatusMapper.map(apiModel.statusCode),
        statusCode = apiModel.statusCode.orEmpty(),
        typeTitle = apiModel.typeTitle.stringOrEmpty(),
        isRealOwner = apiModel.isRealOwner.booleanOrDefault(false),
        isAllowChange = apiModel.isAllowChange.booleanOrDefault(false),
        isAllowApprove = apiModel.isAllowApprove.booleanOrDefault(false),
        isWholesale = apiModel.isWholesale.booleanOrDefault(false)
    )

}
