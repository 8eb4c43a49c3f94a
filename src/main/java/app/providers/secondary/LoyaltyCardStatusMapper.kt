package app.providers.secondary

import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardStatus

class LoyaltyCardStatusMapper {

    /**
     * The card's status code as the server sends it; an unknown or missing code is the first level.
     */
    fun map(statusCode: String?): LoyaltyCardStatus = when (statusCode) {
        "master" -> LoyaltyCardStatus.MASTER
        "profi" -> LoyaltyCardStatus.PROFI
        "ekspert" -> LoyaltyCardStatus.EKSPERT
        "super-ekspert" -> LoyaltyCardStatus.SUPER_EKSPERT
        else -> LoyaltyCardStatus.SPEC
    }

}
