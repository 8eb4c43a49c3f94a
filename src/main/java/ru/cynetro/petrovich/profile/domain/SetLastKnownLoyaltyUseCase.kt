/*
 * Classifies loyalty card data into a local loyalty type and saves that type's name, or null,
 * through the profile service.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.LocalLoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

class SetLastKnownLoyaltyUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<LoyaltyCardData, Unit>() {

    override suspend fun execute(data: LoyaltyCardData) {
        // The first matching helper wins, so data that satisfies several checks gets the earliest
        // type listed; UB data with a card is stored as NO_CARD.
        val loyaltyType: LocalLoyaltyType? = when {
            LoyaltyCardData.isUbWithCard(data) -> LocalLoyaltyType.NO_CARD
            LoyaltyCardData.isUbWithoutCard(data) -> LocalLoyaltyType.UB
            LoyaltyCardData.isNeedChoose(data) -> LocalLoyaltyType.NEED_CHOOSE
            LoyaltyCardData.isClub(data) -> LocalLoyaltyType.CLUB
            else -> when (data.loyalty.type) {
                LoyaltyType.PROCESSING -> LocalLoyaltyType.PROCESSING
                LoyaltyType.ADD_TO_PROFILE -> LocalLoyaltyType.ADD_TO_PROFILE
                else -> null
            }
        }
        // The enum constant name is stored, for example "CLUB"; a null type is passed on as null.
        profileRepository.setLoyaltyType(loyaltyType?.name)
    }
}
