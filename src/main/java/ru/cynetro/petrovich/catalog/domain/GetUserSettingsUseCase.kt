/*
 * Fetches the catalog settings for the requested service from the repository, then copies their
 * compare, favorite and section code lists into three separate caches before returning the
 * settings unchanged. Each cache is written only after the repository call returns, so a failed
 * fetch leaves all three untouched.
 */
package ru.cynetro.petrovich.catalog.domain

import app.favorites3.FavoritesCacheAlternate
import app.favorites3.FavoritesCacheDefault
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.model.UserSettings
import ru.cynetro.petrovich.catalogcore.data.repository.UserSettingsRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider

class GetUserSettingsUseCase(
    private val repository: UserSettingsRepository,
    private val compareStorage: CompareCacheProvider,
    private val favoriteStorage: FavoritesCacheAlternate,
    private val favoritesCategoriesStorage: FavoritesCacheDefault,
) : UseCaseUnary<GetUserSettingsUseCase.GetUserSettingsParams, UserSettings>() {

    override suspend fun execute(params: GetUserSettingsParams): UserSettings {
        val userSettings = repository.getCatalogSettings(params.settingServiceName)
        // The three writes run one after another, so a failure in one cache skips the ones after
        // it.
        compareStorage.setFavorites(userSettings.compareCodes)
        favoriteStorage.setFavorites(userSettings.favoriteCodes)
        favoritesCategoriesStorage.setFavorites(userSettings.sectionsCodes)
        return userSettings
    }

    data class GetUserSettingsParams(
        val settingServiceName: SettingServiceName,
    ) {
        /**
         * Prints under the short label Params rather than the class name, showing only the service
         * name.
         */
        override fun toString(): String = "Params(settingServiceName=$settingServiceName)"
    }
}
