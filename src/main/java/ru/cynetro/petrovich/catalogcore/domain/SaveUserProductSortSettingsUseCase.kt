/*
 * Saves the user's chosen product sort key to the server's user settings, but only for the SECTION
 * settings service.
 */
package ru.cynetro.petrovich.catalogcore.domain

import app.sync.request.ProductsQueryParams
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class SaveUserProductSortSettingsUseCase(
    private val repository: UserSettingsRepository
) : UseCaseUnary<SaveUserProductSortSettingsUseCase.Params, Unit>() {

    data class Params(
        val settingServiceName: SettingServiceName,
        val apiSortKey: String
    )

    /**
     * Any other SettingServiceName value sends no request and returns normally, so a caller gets
     * no sign that nothing was saved.
     */
    override suspend fun execute(params: Params) {
        when (params.settingServiceName) {
            SettingServiceName.SECTION -> {
                // Only productsSort is set in the body, and the remaining ProductsQueryParams
                // fields take their constructor defaults.
                val queryBody = ProductsQueryParams(productsSort = params.apiSortKey)
                // The response of updateUserSetting is not read, so its content does not reach the
                // caller.
                repository.apiService.updateUserSetting(
                    params.settingServiceName.value,
                    queryBody
                )
            }

            else -> {
                /** When will be added more sort screens check this method */
            }
        }
    }
}
