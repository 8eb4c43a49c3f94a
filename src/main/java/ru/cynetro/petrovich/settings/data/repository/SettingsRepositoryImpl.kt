/*
 * Fetches settings from the API and rebuilds them as domain Settings, passing the catalog's
 * special terms and services through the mapper into Texts.
 */
package ru.cynetro.petrovich.settings.data.repository

import settingsapi.ApiService
import app.convert.ValueMapper
import app.settings.model.Settings
import app.settings.model.StaticData
import app.settings.model.Texts
import settingsrepository.SettingsRepository

class SettingsRepositoryImpl(
    private val apiService: ApiService,
    private val settingsMapper: ValueMapper
) : SettingsRepository {
    /**
     * Each nullable level is handled by let: null data or payload gives null StaticData, and a
     * null catalog gives null Texts. A null terms or services list still yields an empty value
     * through orEmpty.
     */
    override suspend fun getSettings(): Settings = apiService.getSettings().data.let {
        Settings(
            it?.payload?.let { payload ->
                StaticData(
                    payload.catalog?.let { catalog ->
                        Texts(
                            catalog.specialTerms?.let { settingsMapper.convertEntries(it) }.orEmpty(),
                            catalog.services?.let { settingsMapper.convertEntries(it) }.orEmpty()
                        )
                    }
                )
            }
        )
    }
}
