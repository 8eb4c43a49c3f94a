/*
 * Decides which loyalty congratulations dialog to show, if any, by comparing the locally stored
 * loyalty type with the type on the given card data; a null loyaltyType means no dialog.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.LocalLoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType

class GetLoyaltyCongratulationsDialogTypeUseCase(
    private val profileRepository: ProfileService
) : UseCaseUnary<LoyaltyCardData, GetLoyaltyCongratulationsDialogTypeUseCase.Result>() {

    override suspend fun execute(parameters: LoyaltyCardData): Result {
        // If no type is stored, no dialog is shown; a stored string that matches no
        // LocalLoyaltyType constant makes valueOf throw.
        val currentType = profileRepository.getLocalLoyaltyType()?.let {
            LocalLoyaltyType.valueOf(it)
        } ?: return Result(
            loyaltyType = null
        )

        // UB is chosen only when the stored type is not UB and the card is UB with a null balance;
        // CLUB needs only a change to CLUB.
        return if (currentType != LocalLoyaltyType.UB &&
            parameters.loyalty.type == LoyaltyType.UB &&
            parameters.loyalty.balance == null
        ) {
            Result(
                loyaltyType = LoyaltyType.UB
            )
        } else if (currentType != LocalLoyaltyType.CLUB && parameters.loyalty.type == LoyaltyType.CLUB) {
            Result(
                loyaltyType = LoyaltyType.CLUB
            )
        } else {
            Result(
                loyaltyType = null
            )
        }
    }

    data class Result(val loyaltyType: LoyaltyType?)
}
