/*
 * Tests the services shops screen in list form. The first test opens the shops, switches to the
 * list, and checks that only this city's shops appear. It then checks that choosing filters in the
 * sheet opened by the count badge narrows both the button's count and the list. The second test
 * declines the location prompt and checks that switching to the list raises no new prompt.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import android.content.pm.PackageManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SubdivisionListFragmentTest {

    @Test
    fun theServicesShopsListTheCitysShopsAndTheFilterNarrowsThem() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        device.start(AppDevice.launcherIntent())
        device.click("navigation_services")
        assertTrue(waitFor(100) { device.find("Магазины") != null })
        device.click("Магазины")
        assertTrue(waitFor(200) { device.find("Списком") != null })
        device.click("Списком")
        // Collects texts from every window, so the filter sheet's texts count along with the
        // screen's own.
        val texts = { device.windows().flatMap { visibleTexts(it) } }
        assertTrue(waitFor(100) { texts().containsAll(listOf("Магазин на Выборгском шоссе", "Магазин на Московском проспекте")) })
        assertTrue("another city's shop", "Магазин на Ленинском проспекте" !in texts())

        device.click("textViewCountBadge")
        assertTrue(waitFor(100) { texts().containsAll(listOf("Тип", "Магазин", "Отделы", "Садовый центр", "Показать 2 магазина")) })
        // After toggling Магазин and Садовый центр, the show button's count must drop from the 2
        // shops above to 1.
        device.click("Магазин")
        device.click("Садовый центр")
        assertTrue(waitFor(100) { "Показать 1 магазин" in texts() })
        device.click("Показать 1 магазин")

        assertTrue(waitFor(100) { "Магазин на Выборгском шоссе" in texts() && "Магазин на Московском проспекте" !in texts() })
    }

    @Test
    fun theShopsAskForTheLocationOnceAndTheirListDoesNotAskAgain() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        device.start(AppDevice.launcherIntent())
        device.click("navigation_services")
        assertTrue(waitFor(100) { device.find("Магазины") != null })
        device.click("Магазины")
        // Reads the last permission request that Robolectric's shadow recorded for the current
        // activity; it is null until a request is made.
        val asked = { shadowOf(device.current()).lastRequestedPermission }
        assertTrue(waitFor(200) { asked() != null })
        val prompt = asked()!!
        // The user declines
        device.current().onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
            IntArray(prompt.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppDevice.idle()

        device.click("Списком")
        assertTrue(waitFor(100) { device.find("Магазин на Выборгском шоссе") != null })
        // Any later request would replace the recorded object, so assertSame on the same instance
        // shows that no request came after the decline.
        assertSame(prompt, asked())
    }
}
