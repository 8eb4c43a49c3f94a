/*
 * Sends a supply-notification request for one product code and email by wrapping both in the use
 * case parameters, and passes on any exception from execute.
 */
package ru.cynetro.petrovich.catalog.presentation.product.supplynotification

import bellenix.notification.BelleNixRequestNotificationViewModel
import ru.cynetro.petrovich.catalog.domain.RequestBelleNixNotificationUseCase

/**
 * Запрос на информирование о поставке.
 */
internal suspend fun BelleNixRequestNotificationViewModel.requestNotificationBelleNix(
    productCode: Long,
    email: String
) {
    // The email is passed on unchanged, with no format or emptiness check here.
    requestBelleNixNotificationUseCase.execute(
        RequestBelleNixNotificationUseCase.Params(
            productCode = productCode,
            email = email
        )
    )
}
