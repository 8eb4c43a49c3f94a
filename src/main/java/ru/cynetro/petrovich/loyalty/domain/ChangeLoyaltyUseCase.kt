/*
 * Enables the given LoyaltyType through the repository, then sends a bonus-change analytics event,
 * but only for the two types that have an analytics counterpart.
 */
package ru.cynetro.petrovich.loyalty.domain

import app.loyalty.LoyaltyRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileBonusChangeEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.profile.AnalyticLoyaltyType

class ChangeLoyaltyUseCase(
    private val loyaltyRepository: LoyaltyRepository,
    private val analyticsManager: AnalyticsManager
) : UseCaseUnary<LoyaltyType, Unit>() {

    override suspend fun execute(params: LoyaltyType) {
        // Runs before tracking, so if enabling throws, no event is sent.
        loyaltyRepository.enableLoyalty(params)

        // UB maps to BRAVE_UNION and CLUB to FRIENDS_CLUB; any other type gives null and skips
        // tracking.
        val changeType = when(params) {
            LoyaltyType.UB -> AnalyticLoyaltyType.BRAVE_UNION
            LoyaltyType.CLUB -> AnalyticLoyaltyType.FRIENDS_CLUB
            else -> null
        }

        changeType?.let {
            analyticsManager.trackEvent(FbAmProfileBonusChangeEvent(it))
        }
    }

}
