package settings

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import settingsstorage.SettingsStorage
import validation3.NoParams

/** Drops the cached settings, so that the next GetSettingsUseCase fetches them again. */
class ClearSettingsUseCase(
    private val settingsStorage: SettingsStorage
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) = settingsStorage.clear()
}
