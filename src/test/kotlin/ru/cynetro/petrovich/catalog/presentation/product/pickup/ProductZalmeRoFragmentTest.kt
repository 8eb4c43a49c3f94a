package ru.cynetro.petrovich.catalog.presentation.product.pickup

import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListAdapter
import ru.cynetro.petrovich.catalogcore.data.model.ProductPickupSubdivision
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ProductZalmeRoFragmentTest {

    /** The user lets the app use their location, by a shop in the north of the city: the map opens around them. */
    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2).atLocation(60.05, 30.33)

    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }.map { it.replace('\u00A0', ' ') }

    private fun placemarks(map: MapView): List<PlacemarkMapObject> =
        map.mapWindow.map.mapObjects.collections.flatMap { it.placemarks }

    /** A finger's tap at a point of the map view. */
    private fun tap(map: MapView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppDevice.idle()
    }

    @Test
    fun theListsMapShowsAPlacemarkPerShopAndATappedOneSelectsItsShop() {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        assertTrue(waitFor(200) { texts().contains("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург") })
        device.click("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург")
        val list = { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? ProductPickupListAdapter }
        assertTrue(waitFor(200) { list()?.currentList?.isNotEmpty() == true })
        val shops = list()!!.currentList

        device.click("ic_map")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productZalmeRoFragment })
        val map = main.findViewById<MapView>(R.id.mapView)
        assertTrue(waitFor(100) { placemarks(map).size == shops.size })
        val shown = placemarks(map).map { it.userData as ProductPickupSubdivision }
        assertEquals(shops.map { it.subdivision.code }.sorted(), shown.map { it.subdivision.code }.sorted())
        val sheet = BottomSheetBehavior.from(main.findViewById(R.id.includedHeader))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        assertTrue(waitFor(100) { map.mapWindow.map.cameraPosition.target == Point(60.05, 30.33) })

        // The tap lands where the map draws the placemark: it selects that shop, whose pin turns to the selected one
        val chosen = placemarks(map).first { map.mapWindow.worldToScreen(it.geometry) != null }
        val at = map.mapWindow.worldToScreen(chosen.geometry)!!
        tap(map, at.x, at.y)
        val shop = chosen.userData as ProductPickupSubdivision
        assertTrue(waitFor(100) { sheet.state == BottomSheetBehavior.STATE_EXPANDED && texts().contains(shop.subdivision.name) })
        assertEquals(shop.subdivision.code + true, chosen.icon!!.getId())

        // A tap on the map away from every pin drops the choice and hides the shop
        tap(map, 1f, 1f)
        assertTrue(waitFor(100) { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
        assertEquals(shop.subdivision.code + false, chosen.icon!!.getId())

        // Back returns to the list
        device.back()
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productPickupListFragment })
    }
}
