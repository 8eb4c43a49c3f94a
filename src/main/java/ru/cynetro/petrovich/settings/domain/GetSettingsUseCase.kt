/*
 * Refreshes stored settings at most once a day, and only while the session has an email. A fetched
 * result is saved to storage. Any exception is caught and sent to debug logging, so callers always
 * see normal completion.
 */
package ru.cynetro.petrovich.settings.domain

import java.time.OffsetDateTime
import logging.ErrorLogger
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session2.SessionStorage
import settingsrepository.SettingsRepository
import settingsstorage.SettingsStorage

class GetSettingsUseCase(
    private val repository: SettingsRepository,
    private val settingsStorage: SettingsStorage,
    private val authorizedManager: SessionStorage
) : UseCaseUnary<NoParams, Unit>() {

    override suspend fun execute(params: NoParams) {
        try {
            if (authorizedManager.email == null) return
            settingsStorage.lastUpdated?.let {
                // Times are compared in epoch seconds. For example, with lastUpdated = 1000 the
                // fetch is skipped until now passes 87400. A null lastUpdated always fetches.
                if (it + ONE_DAY_SEC >= OffsetDateTime.now().toEpochSecond()) {
                    return
                }
            }
            repository.getSettings().also {
                // Save runs only after getSettings returns, so a failed fetch leaves the stored
                // settings untouched.
                settingsStorage.save(it)
            }
        } catch (e: Exception) {
            ErrorLogger.debug(e)
        }
    }

    private companion object {
        const val ONE_DAY_SEC = 86400L
    }
}
