/*
 * Keeps fixed pairings between the API and domain enums for special offer profit types and
 * accounted limit types. It also holds a campaign type mapper that the caller passes in.
 */
package app.dashboard2

import app.diffutil.ApiToDomainMap
import app.diffutil.biMapOf
import common.mapper.ActionCampaignTypeMapper
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYouAccountedLimitType
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYouProfitType
import ru.cynetro.petrovich.main.data.remote.model.special.ApiSpecialForYouAccountedLimitType
import ru.cynetro.petrovich.main.data.remote.model.special.ApiSpecialForYouProfitType

class SpecialForYouMapper(val actionCampaignTypeMapper: ActionCampaignTypeMapper) {

    /**
     * Three profit types pair one to one by name, so an API constant absent from this list has no
     * domain pairing here.
     */
    val profitTypeMap: ApiToDomainMap<ApiSpecialForYouProfitType, SpecialForYouProfitType> =
        biMapOf(
            ApiSpecialForYouProfitType.POINTS to SpecialForYouProfitType.POINTS,
            ApiSpecialForYouProfitType.AB to SpecialForYouProfitType.AB,
            ApiSpecialForYouProfitType.DISCOUNT to SpecialForYouProfitType.DISCOUNT
        )
    /**
     * Only the two accounted limit kinds, AMOUNT and RUB, are paired, again name for name.
     */
    val accountedLimitTypeMap: ApiToDomainMap<ApiSpecialForYouAccountedLimitType, SpecialForYouAccountedLimitType> =
        biMapOf(
            ApiSpecialForYouAccountedLimitType.AMOUNT to SpecialForYouAccountedLimitType.AMOUNT,
            ApiSpecialForYouAccountedLimitType.RUB to SpecialForYouAccountedLimitType.RUB
        )
}
