/*
 * Tests the shops map with the device at a set location. Opening the services shops must place one
 * pin for each shop of the city. A tapped pin must expand the bottom sheet with that shop's name
 * and address, and the filter sheet must narrow the pins and the list view alike. Pins are read
 * from the MapView's map objects, and each pin's userData holds its Subdivision.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.map

import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class SubdivisionsMapFragmentTest {

    /** The user lets the app use their location, in the north of the city. */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2).atLocation(60.05, 30.33)

    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }

    /**
     * Gathers the placemarks of every collection under the map's objects, so pins kept in separate
     * collections are all counted.
     */
    private fun placemarks(map: MapView): List<PlacemarkMapObject> =
        map.mapWindow.map.mapObjects.collections.flatMap { it.placemarks }

    @Test
    fun theServicesShopsOpenTheCitysShopsOnTheMapAndATappedPinShowsItsShop() {
        val main = device.start(AppDevice.launcherIntent())
        device.click("navigation_services")
        assertTrue(waitFor(100) { device.find("Магазины") != null })
        device.click("Магазины")
        val map = { main.findViewById<MapView>(R.id.mapView) }
        // Only the "shop" filter starts applied: the city's two shops, no other city's
        assertTrue(waitFor(200) { map() != null && placemarks(map()).size == 2 })
        // Sorted, so the comparison does not depend on the order in which the pins were added.
        val shown = placemarks(map()).map { (it.userData as Subdivision).name }.sorted()
        assertEquals(listOf("Магазин на Выборгском шоссе", "Магазин на Московском проспекте"), shown)
        val sheet = BottomSheetBehavior.from(main.findViewById(R.id.subdivisionBinding))
        // The sheet must stay hidden until a pin is tapped.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)

        // Picks the first pin that has a screen position; worldToScreen returns null for a point
        // it cannot place on the view.
        val chosen = placemarks(map()).first { map().mapWindow.worldToScreen(it.geometry) != null }
        val at = map().mapWindow.worldToScreen(chosen.geometry)!!
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart and sharing one downTime, make up the
        // tap.
        map().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        map().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        val shop = chosen.userData as Subdivision
        assertTrue(waitFor(100) { sheet.state == BottomSheetBehavior.STATE_EXPANDED && texts().containsAll(listOf(shop.name, shop.address)) })

        // The map's filter: its result narrows the pins
        device.click("textViewCountBadge")
        device.click("Магазин")
        device.click("Садовый центр")
        assertTrue(waitFor(100) { "Показать 1 магазин" in texts() })
        device.click("Показать 1 магазин")
        // Compares whole lists, so exactly one pin must remain.
        assertTrue(waitFor(100) { placemarks(map()).map { (it.userData as Subdivision).name } == listOf("Магазин на Выборгском шоссе") })
        // «Списком» lists the shops of the same filter
        device.click("Списком")
        // The list opened from the map must show the same filtered set of shops.
        assertTrue(waitFor(100) { "Магазин на Выборгском шоссе" in texts() && "Магазин на Московском проспекте" !in texts() })
    }
}
