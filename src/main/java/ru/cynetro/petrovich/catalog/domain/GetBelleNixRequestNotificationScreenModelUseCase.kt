/*
 * Builds the notification request screen model. The email and phone come from the profile only
 * when the session is logged in. Otherwise both are null.
 */
package ru.cynetro.petrovich.catalog.domain

import session2.SessionStorage
import app.format.PhoneParser
import bellenix.notification.BelleNixRequestNotificationScreenModel
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetBelleNixRequestNotificationScreenModelUseCase(
    private val profileRepository: ProfileService,
    private val authorizedManager: SessionStorage,
    private val phoneHelper: PhoneParser
) : UseCaseUnary<GetBelleNixRequestNotificationScreenModelUseCase.Params, BelleNixRequestNotificationScreenModel>() {

    data class Params(val isNotificationEnabled: Boolean)

    override suspend fun execute(params: Params): BelleNixRequestNotificationScreenModel {
        val profile = if (!authorizedManager.isLoggedIn) null else profileRepository.getProfile()
        /**
         * The last two flags are always opposites: isNotificationEnabled = true gives true, then
         * false. When logged out, parseOrNull is handed a null phone.
         */
        return BelleNixRequestNotificationScreenModel(
            profile?.email,
            phoneHelper.parseOrNull(profile?.phone),
            params.isNotificationEnabled,
            !params.isNotificationEnabled
        )
    }
}
