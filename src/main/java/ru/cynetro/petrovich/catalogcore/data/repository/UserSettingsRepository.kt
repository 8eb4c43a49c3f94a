/*
 * Reads one named user setting from the API and builds a UserSettings value from it, with empty
 * lists in place of missing favorite, section and compare codes.
 */
package ru.cynetro.petrovich.catalogcore.data.repository

import catalog.api.UserSettingsApi
import app.numeric.listOrEmpty
import app.product.mapping.ProductDescriptionModule
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName
import ru.cynetro.petrovich.catalogcore.data.model.UserSettings

/**
 * apiService is public so that SaveUserProductSortSettingsUseCase can call the update endpoint on
 * it directly.
 */
class UserSettingsRepository(
    val apiService: UserSettingsApi,
    private val userSettingsMapper: ProductDescriptionModule
) {

    suspend fun getCatalogSettings(name: SettingServiceName): UserSettings {
        val response = apiService.getUserSetting(name.value).dataOrThrow()

        // The product sort value is passed through as received, while the three code lists are
        // never null.
        return UserSettings(
            response.favoriteCodes.listOrEmpty(),
            response.sectionsCodes.orEmpty(),
            response.compareCodes.listOrEmpty(),
            response.productsSort
        )
    }

}
