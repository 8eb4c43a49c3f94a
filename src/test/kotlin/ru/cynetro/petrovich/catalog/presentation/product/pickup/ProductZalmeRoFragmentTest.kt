/*
 * Exercises the pickup map opened from a product's shop list on a MapKit MapView, with the device
 * placed by atLocation. The first test opens the product by link, goes from the availability line
 * to the list and then to the map. It checks that the placemarks match the list's shops, and that
 * taps on a pin, on empty map and on a cluster change the selection, the bottom sheet and the
 * camera. It then checks that Back returns to the list. The second test denies the location
 * permissions and follows the location button to the system settings page for the app.
 */
package ru.cynetro.petrovich.catalog.presentation.product.pickup

import android.Manifest
import android.content.DialogInterface
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /**
     * Non-breaking spaces become plain ones, so the expected strings can be written with ordinary
     * spaces.
     */
    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }.map { it.replace('\u00A0', ' ') }

    /**
     * Gathers the placemarks of every map-object collection; clusters are read separately at the
     * zoom step.
     */
    private fun placemarks(map: MapView): List<PlacemarkMapObject> =
        map.mapWindow.map.mapObjects.collections.flatMap { it.placemarks }

    /** A finger's tap at a point of the map view. */
    private fun tap(map: MapView, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down and up share the same point and down time, with the up 50 ms later, so the map gets
        // one short tap. The idle call lets its handling finish before any checks.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppDevice.idle()
    }

    @Test
    fun theListsMapShowsAPlacemarkPerShopAndATappedOneSelectsItsShop() {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        assertTrue(waitFor(200) { texts().contains("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург") })
        device.click("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург")
        // A lambda, not a value: the list view and its adapter may not exist yet, and as? yields
        // null until the adapter is the pickup list one.
        val list = { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? ProductPickupListAdapter }
        assertTrue(waitFor(200) { list()?.currentList?.isNotEmpty() == true })
        // The list's shops, read once they are loaded, serve as the expected set of pins.
        val shops = list()!!.currentList

        device.click("ic_map")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productZalmeRoFragment })
        val map = main.findViewById<MapView>(R.id.mapView)
        // One placemark per listed shop, each carrying its ProductPickupSubdivision as user data.
        assertTrue(waitFor(100) { placemarks(map).size == shops.size })
        val shown = placemarks(map).map { it.userData as ProductPickupSubdivision }
        // Codes are sorted on both sides, so the test checks that the same shops appear, not their
        // order.
        assertEquals(shops.map { it.subdivision.code }.sorted(), shown.map { it.subdivision.code }.sorted())
        val sheet = BottomSheetBehavior.from(main.findViewById(R.id.includedHeader))
        // No shop is chosen yet, so the shop's sheet starts hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        // The camera centres on the location given to the device.
        assertTrue(waitFor(100) { map.mapWindow.map.cameraPosition.target == Point(60.05, 30.33) })

        // The tap lands where the map draws the placemark: it selects that shop, whose pin turns to the selected one
        val chosen = placemarks(map).first { map.mapWindow.worldToScreen(it.geometry) != null }
        val at = map.mapWindow.worldToScreen(chosen.geometry)!!
        tap(map, at.x, at.y)
        val shop = chosen.userData as ProductPickupSubdivision
        assertTrue(waitFor(100) { sheet.state == BottomSheetBehavior.STATE_EXPANDED && texts().contains(shop.subdivision.name) })
        // The icon id joins the shop code, the selected flag and the stock fields. For example, a
        // shop with code A, 120 left, in stock and not in supply gives Atrue_120_true_false while
        // selected.
        val stock = "_${shop.remainsAmount}_${shop.isInStock}_${shop.isSupplyToStock}"
        assertEquals(shop.subdivision.code + true + stock, chosen.icon!!.getId())

        // A tap on the map away from every pin drops the choice and hides the shop
        tap(map, 1f, 1f)
        assertTrue(waitFor(100) { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
        // The same id with false after the code marks the pin as no longer selected.
        assertEquals(shop.subdivision.code + false + stock, chosen.icon!!.getId())

        // Zoomed out, the shops stand in one cluster: a tap on it frames them all, each pin on the screen
        map.mapWindow.map.move(CameraPosition(Point(60.0, 30.3), 5f, 0f, 0f))
        // single fails unless zooming out merged the shops into exactly one cluster.
        val cluster = map.mapWindow.map.mapObjects.collections.flatMap { it.clusters }.single()
        val clusterAt = map.mapWindow.worldToScreen(cluster.appearance.geometry)!!
        tap(map, clusterAt.x, clusterAt.y)
        // The tap zooms in past level 5, and afterwards every placemark of the cluster has a
        // screen point.
        assertTrue(map.mapWindow.map.cameraPosition.zoom > 5f)
        assertTrue(cluster.placemarks.all { map.mapWindow.worldToScreen(it.geometry) != null })

        // Back returns to the list
        device.back()
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productPickupListFragment })
    }

    /** Without the location, the location button offers the phone's settings: their button opens the app's page there. */
    @Test
    fun withoutTheLocationTheDialogsButtonOpensTheAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are denied before the start, so the map begins without a
        // location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        assertTrue(waitFor(200) { texts().contains("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург") })
        device.click("Сегодня в 2 магазинах, 160 шт. в городе Санкт-Петербург")
        assertTrue(waitFor(200) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 })
        device.click("ic_map")
        assertTrue(waitFor(100) { main.findViewById<MapView>(R.id.mapView) != null })

        // The first tap checks the refused location again, the next one offers the settings
        device.click("locationButton")
        device.click("locationButton")
        assertTrue(waitFor(100) { texts().contains("Геолокация недоступна") })
        // The latest dialog is the one whose text was just checked.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDevice.idle()
        // The activity started by the positive button, read from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The settings page is addressed to this app through a package: URI.
        assertEquals("package:" + app.packageName, started.dataString)
        // The dialog is gone once its button is pressed.
        assertTrue(texts().none { it == "Геолокация недоступна" })
    }
}
