/*
 * Submits the entered PIN, then cancels timerJob, clears the pin length and marks loyalty dirty.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartLoyaltyApproveEvent

suspend fun BaseCartViewModel.checkPinCode(pinCode: String) {
    // If this call throws, none of the later steps run.
    checkPincodeUseCase.execute(pinCode)
    timerJob?.cancel()
    pinLengthLiveData.value = null
    loyaltyDirty = true
    notifyCartChanged()
    analyticsManager.trackEvent(
        FbAmCartLoyaltyApproveEvent()
    )
}
