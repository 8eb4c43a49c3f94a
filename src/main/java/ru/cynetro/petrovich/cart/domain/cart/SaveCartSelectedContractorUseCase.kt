/*
 * Saves the contractor picked for the cart as a server-side user setting. It calls the settings
 * API through the repository's apiService and keeps nothing locally. Errors from the request
 * propagate to the caller.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.sync.request.ProductsQueryParams
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session2.SessionStorage

class SaveCartSelectedContractorUseCase(
        private val userSettingsRepository: UserSettingsRepository,
        private val authorizedManager: SessionStorage
): UseCaseUnary<SaveCartSelectedContractorUseCase.Params, Unit>() {
    /**
     * Stores the contractor GUID in the SECTION setting of the signed-in user.
     */
    override suspend fun execute(params: Params) {
        val serviceName = SettingServiceName.SECTION.value
        // Only contractorGuid is filled in on the query parameters sent with the update.
        val queryParams = ProductsQueryParams(contractorGuid = params.contractorGuid)
        userSettingsRepository.apiService.updateUserSetting(serviceName,queryParams)
    }

    /**
     * Holds the GUID to save, which is passed through without any checks.
     */
    data class Params(val contractorGuid: String)
}
