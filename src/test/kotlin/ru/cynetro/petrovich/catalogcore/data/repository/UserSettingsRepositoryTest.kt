/*
 * Checks UserSettingsRepository over the Retrofit instance from AppClient. A favorite posted
 * through FavoritesApi must show up in the catalog settings read for SECTION, while compare codes
 * and sort stay unset. Both APIs are created from the same retrofit, so they go through one HTTP
 * client.
 */
package ru.cynetro.petrovich.catalogcore.data.repository

import app.product.mapping.ProductDescriptionModule
import backend.AppClient
import favorites.api.FavoritesApi
import favorites.request.FavoriteRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.catalogcore.data.model.SettingServiceName

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserSettingsRepositoryTest {
    private val retrofit = AppClient(RuntimeEnvironment.getApplication()).retrofit
    private val repository = UserSettingsRepository(retrofit.create(catalog.api.UserSettingsApi::class.java), ProductDescriptionModule())

    @Test
    fun settingsHoldTheFavoritesAddedInThisSession() = runBlocking {
        // Empty before the post, so the later 203 can only come from it.
        assertEquals(emptyList<Long>(), repository.getCatalogSettings(SettingServiceName.SECTION).favoriteCodes)

        retrofit.create(FavoritesApi::class.java).postFavoriteProducts(FavoriteRequest(203))
        val settings = repository.getCatalogSettings(SettingServiceName.SECTION)

        // The posted product id 203 comes back as the Long code 203L.
        assertEquals(listOf(203L), settings.favoriteCodes)
        assertEquals(emptyList<Long>(), settings.compareCodes)
        // The post leaves the other settings untouched.
        assertEquals(null, settings.productsSort)
    }
}
