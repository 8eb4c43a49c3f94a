package ru.cynetro.petrovich.cart.presentation.checkout.pickup.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import checkout.request.CartChangeParams
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pickup.CheckoutSubdivisionRemains
import remote.api.CartApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutZalmeRoFragmentTest {

    private fun placemarks(map: MapView): List<PlacemarkMapObject> =
        map.mapWindow.map.mapObjects.collections.flatMap { it.placemarks }

    /** A finger's tap on the map where it draws the placemark. */
    private fun tap(map: MapView, placemark: PlacemarkMapObject) {
        val at = map.mapWindow.worldToScreen(placemark.geometry)!!
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        AppDevice.idle()
    }

    @Test
    fun aShopTappedOnTheMapIsTheOnePickedUpFrom() {
        val shopper = SignedInShopper()
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(500.0)) }
        val device = shopper.device
        device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(100) { device.find("actionButton")?.isEnabled == true })
        device.click("actionButton")
        assertTrue(waitFor(100) { device.find("Способ получения") != null })
        device.click("Способ получения")
        assertTrue(waitFor(100) { device.find("pickupLayout") != null })
        device.click("pickupLayout")
        assertTrue(waitFor(100) { device.find("Магазин на Московском проспекте") != null })

        // the list's "На карте": a pin for each of the city's shops
        device.click("miMap")
        assertTrue(waitFor(100) { device.find("mapView") != null })
        val map = device.find("mapView") as MapView
        assertTrue(waitFor(100) { placemarks(map).size > 1 })
        // no place chosen before and no location: the first shop is shown in the card
        assertTrue(waitFor(100) { visibleTexts(map.rootView).contains("Выборгское ш., 1") })
        // the user pans the map to the shop on Moskovsky prospekt and taps its pin: its card shows it
        val shop = placemarks(map).first { (it.userData as CheckoutSubdivisionRemains).subdivision.name == "Магазин на Московском проспекте" }
        map.mapWindow.map.move(CameraPosition(shop.geometry, 16f, 0f, 0f))
        tap(map, shop)
        assertTrue(waitFor(100) { visibleTexts(map.rootView).contains("Московский пр., 2") })

        // 500 ordered, 240 in the city: its row of missing goods opens them, with the quantities ordered and in the shop
        device.click("Нет 1 товара")
        assertTrue(waitFor(100) { device.windows().flatMap { visibleTexts(it) }.containsAll(listOf("Штукатурка гипсовая Knauf Ротбанд 30 кг", "500", "40")) })
        device.back()

        // the overview's pickup step: the shop, and that not all the goods are there
        device.click("buttonPickUpHere")
        assertTrue(waitFor(100) {
            visibleTexts(device.current().window.decorView).contains("Магазин на Московском проспекте, Московский пр., 2\n\nНе все товары есть в наличии")
        })
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
