/*
 * Converts loyalty types in both directions between the API enum and the domain enum.
 */
package app.providers.secondary

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.data.remote.model.ApiLoyaltyType

class LoyaltyTypeMapper {

    /**
     * A null API type maps to UB, so toApiLoyaltyType(toLoyaltyType(null)) gives UB, not null.
     */
    fun toLoyaltyType(type: ApiLoyaltyType?): LoyaltyType = when (type) {
        ApiLoyaltyType.UB -> LoyaltyType.UB
        ApiLoyaltyType.CLUB -> LoyaltyType.CLUB
        ApiLoyaltyType.NEED_CHOOSE -> LoyaltyType.NEED_CHOOSE
        ApiLoyaltyType.PROCESSING -> LoyaltyType.PROCESSING
        ApiLoyaltyType.ADD_TO_PROFILE -> LoyaltyType.ADD_TO_PROFILE
        null -> LoyaltyType.UB
    }

    /**
     * Both whens are exhaustive expressions, so adding a constant to either enum stops compilation
     * until a branch is added for it.
     */
    fun toApiLoyaltyType(model: LoyaltyType): ApiLoyaltyType = when (model) {
        LoyaltyType.UB -> ApiLoyaltyType.UB
        LoyaltyType.CLUB -> ApiLoyaltyType.CLUB
        LoyaltyType.NEED_CHOOSE -> ApiLoyaltyType.NEED_CHOOSE
        LoyaltyType.PROCESSING -> ApiLoyaltyType.PROCESSING
        LoyaltyType.ADD_TO_PROFILE -> ApiLoyaltyType.ADD_TO_PROFILE
    }

}
