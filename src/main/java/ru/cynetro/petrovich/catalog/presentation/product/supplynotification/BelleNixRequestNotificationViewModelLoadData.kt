/*
 * Builds the request-notification screen model for the given enabled flag through the view model's
 * use case and stores it in mutableScreenModel.
 */
package ru.cynetro.petrovich.catalog.presentation.product.supplynotification

import bellenix.notification.BelleNixRequestNotificationViewModel
import ru.cynetro.petrovich.catalog.domain.GetBelleNixRequestNotificationScreenModelUseCase

internal suspend fun BelleNixRequestNotificationViewModel.loadScreenModel(isNotificationEnabled: Boolean) {
    val screenModel = getScreenModelUseCase.execute(GetBelleNixRequestNotificationScreenModelUseCase.Params(isNotificationEnabled))
    // The assignment runs only after execute returns, so if execute throws, the previous screen
    // model stays in place.
    mutableScreenModel.value = screenModel
}
