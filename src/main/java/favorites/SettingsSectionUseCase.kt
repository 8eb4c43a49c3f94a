/*
 * Use case with no input that loads the catalog settings for the SECTION service name from the
 * user settings repository and returns them as they are.
 */
package favorites

import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.model.UserSettings
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class SettingsSectionUseCase(
    val repository: UserSettingsRepository
) : UseCaseUnary<NoParams, UserSettings>() {

    override suspend fun execute(params: NoParams) =
        repository.getCatalogSettings(SettingServiceName.SECTION)
}
