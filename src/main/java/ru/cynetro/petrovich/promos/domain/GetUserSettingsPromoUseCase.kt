/*
 * Fetches the user's catalog settings for the SECTION service and, before returning them, writes
 * their compare codes and favorite codes into two caches, so the caches are filled from each
 * fetch.
 */
package ru.cynetro.petrovich.promos.domain

import app.favorites3.FavoritesCacheAlternate
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.model.UserSettings
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import validation3.NoParams

class GetUserSettingsPromoUseCase(
    private val repository: UserSettingsRepository,
    private val compareStorage: CompareCacheProvider,
    private val favoriteStorage: FavoritesCacheAlternate
) : UseCaseUnary<NoParams, UserSettings>() {

    override suspend fun execute(params: NoParams): UserSettings {
        // also runs the cache writes as a side effect and still returns the fetched settings; if
        // the repository call throws, neither cache is written.
        return repository.getCatalogSettings(SettingServiceName.SECTION).also {
            compareStorage.setFavorites(it.compareCodes)
            favoriteStorage.setFavorites(it.favoriteCodes)
        }
    }
}
