/*
 * Reads the user settings kept for the section service. It builds GetUserSettingsParams with
 * SettingServiceName.SECTION and returns whatever GetUserSettingsUseCase.execute gives back, null
 * included, without needing parameters of its own.
 */
package ru.cynetro.petrovich.catalog.domain

import javax.inject.Inject
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.model.UserSettings
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class GetSectionUserSettingsUseCase @Inject constructor(
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
) : UseCaseUnary<NoParams, UserSettings?>() {
    override suspend fun execute(params: NoParams): UserSettings? {
        return getUserSettingsUseCase.execute(
            GetUserSettingsUseCase.GetUserSettingsParams(
                SettingServiceName.SECTION
            )
        )
    }
}
