/*
 * Logs out through the session repository, then tracks an analytics event naming the promo code
 * the SMS was requested for.
 */
package ru.cynetro.petrovich.verification.domain

import session.SessionRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty.FbAmPromocodeSmsRequestEvent

class SendPinCodeForCouponsUseCase(
    private val verificationRepository: SessionRepository,
    private val analyticsManager: AnalyticsManager,
) : UseCaseUnary<SendPinCodeForCouponsUseCase.Params, Unit>() {
    /**
     * Logout finishes before the event is sent, so if logout throws, no event is tracked.
     */
    override suspend fun execute(params: Params) {
        verificationRepository.logout()
        analyticsManager.trackEvent(
            FbAmPromocodeSmsRequestEvent(
                promocodeName = params.promocodeName,
            ),
        )
    }

    data class Params(val promocodeName: String)
}
