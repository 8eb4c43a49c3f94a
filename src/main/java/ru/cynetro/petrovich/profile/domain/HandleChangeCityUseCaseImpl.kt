/*
 * Handles a city change by clearing settings first and then the TordeTec storage, each through its
 * own use case called with NoParams, one after the other.
 */
package ru.cynetro.petrovich.profile.domain

import domain.estimates.ClearTordeTecUseCase
import settings.ClearSettingsUseCase
import validation3.HandleChangeCityUseCase
import validation3.NoParams

class HandleChangeCityUseCaseImpl(
    private val clearSettingsUseCase: ClearSettingsUseCase,
    private val clearTordeTecStorageUseCase: ClearTordeTecUseCase
) : HandleChangeCityUseCase() {

    override suspend fun execute(params: NoParams) {
        clearSettingsUseCase.execute(NoParams)
        clearTordeTecStorageUseCase.execute(NoParams)
    }

}
