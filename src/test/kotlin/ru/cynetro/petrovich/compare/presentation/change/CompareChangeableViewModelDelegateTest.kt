/*
 * Adds product 101 to the comparison through the delegate the app's component provides. It waits
 * until the delegate's state shows success, then reads the comparison back from the repository.
 */
package ru.cynetro.petrovich.compare.presentation.change

import android.os.Looper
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

/** The product card's compare toggle, through the app's delegate against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompareChangeableViewModelDelegateTest {
    /**
     * The device setup runs first. The let discards its result, and the component is created from
     * the application after it.
     */
    private val component = AppDevice().useBackendStandIn().let {
        (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    }

    @Test
    fun aComparedProductIsListedUnderItsSection() {
        // compareId has to be set before addToCompare.
        val delegate = component.compareDelegateProvider.get().apply { compareId = 101 }

        delegate.addToCompare()
        // Null means no result yet. Each pass idles the main looper so posted work runs, and
        // sleeps so background work can progress, for up to 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (delegate.addToCompareState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(delegate.addToCompareState.value is CacheStatus.Success)
        // A single group is expected: section 1001, holding only product 101.
        val groups = runBlocking { component.compareRepositoryProvider.get().getCompareProducts() }
        assertEquals(listOf(1001L), groups.map { it.category.code })
        assertEquals(listOf(101L), groups.single().products.map { it.code })
    }
}
