/*
 * Changes favourites through objects taken from the app's component, after the backend set up by
 * useBackendStandIn. The category test goes through the delegate the component provides; the
 * product tests build ChangeFavoritesProductsStateUseCase by hand over the products cache,
 * repository and analytics manager. After each change the test reads the matching cache's
 * FavoritesState and, where it matters, the server's list from the repository. The delegate
 * reports through LiveData, which the await helper waits on, while the use case is suspending and
 * runs inside runBlocking.
 */
package ru.cynetro.petrovich.fav.presentation.change

import android.os.Looper
import androidx.lifecycle.LiveData
import app.favorites3.FavoritesState
import favorites.param.ChangeFavoritesStateParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.domain.products.ChangeFavoritesProductsStateUseCase

/** Favorites of the listing and the product card, changed through the app's delegates against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavoriteChangeableViewModelDelegateTest {
    /**
     * useBackendStandIn runs for its effect on the app before the component is created; the device
     * object itself is not kept.
     */
    private val component = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }

    /**
     * Idles the main looper and sleeps 10 ms per round for up to ten seconds, so main-thread work
     * that sets the LiveData can run.
     */
    private fun <T> await(data: LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passes with no value, the !! throws and the test fails.
        return data.value!!
    }

    @Test
    fun aCategoryIsAddedAndRemovedThroughTheListingDelegate() {
        val cache = component.favoritesCategoriesCacheProvider.get()
        // productId must be set before the click, because the delegate acts on that id.
        val delegate = component.favoriteCategoriesDelegateProvider.get().apply { productId = 1001 }

        delegate.onFavoriteClicked()
        assertTrue(await(delegate.getFavoriteStates()) is CacheStatus.Success)
        // The cache marks category 1001 as a favourite once the change succeeds.
        assertEquals(FavoritesState(true, false), cache.getState(1001))
        // The server lists the category too: page 0, up to 20 entries.
        val listed = runBlocking { component.favoritesCategoriesRepositoryProvider.get().getFavoritesCategories(0, 20) }
        assertEquals(listOf(1001L), listed.map { it.code })

        delegate.removeFromFavorite()
        // Removal reports through isFavorite2, a separate LiveData from the one the add used.
        assertTrue(await(delegate.isFavorite2) is CacheStatus.Success)
        assertEquals(FavoritesState(false, false), cache.getState(1001))
    }

    @Test
    fun aRejectedAddIsUndoneAndAnAcceptedOneIsListedAsFavorite() = runBlocking {
        val cache = component.favoritesProductsCacheProvider.get()
        val repository = component.favoritesProductsRepositoryProvider.get()
        val useCase = ChangeFavoritesProductsStateUseCase(cache, repository, component.analyticsManagerProvider.get())

        // The server rejects product 999, so the use case reports Failure.
        val rejected = useCase.execute(ChangeFavoritesStateParam(999, isFavoriteExpectedResult = true))
        assertTrue(rejected is CacheStatus.Failure)
        // The optimistic change is undone: the cache shows 999 as not a favourite.
        assertEquals(FavoritesState(false, false), cache.getState(999))

        assertTrue(useCase.execute(ChangeFavoritesStateParam(101, isFavoriteExpectedResult = true)) is CacheStatus.Success)
        // Product 101 is now the only favourite the server lists (page 0, up to 20, no filter, no
        // sections).
        assertEquals(listOf(101L), repository.getFavoritesProducts(0, 20, null, intArrayOf()).map { it.code })
        assertEquals(FavoritesState(true, false), cache.getState(101))
    }

    @Test
    fun removingAProductThatIsNotAFavoriteCountsAsDone() = runBlocking {
        val cache = component.favoritesProductsCacheProvider.get()
        val useCase = ChangeFavoritesProductsStateUseCase(cache, component.favoritesProductsRepositoryProvider.get(), component.analyticsManagerProvider.get())

        // Removing 102, which is not a favourite, still succeeds and leaves it unmarked in the
        // cache.
        assertTrue(useCase.execute(ChangeFavoritesStateParam(102, isFavoriteExpectedResult = false)) is CacheStatus.Success)
        assertEquals(FavoritesState(false, false), cache.getState(102))
    }
}
