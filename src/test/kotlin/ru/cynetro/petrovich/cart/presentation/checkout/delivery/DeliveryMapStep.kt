package ru.cynetro.petrovich.cart.presentation.checkout.delivery

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import checkout.request.CartChangeParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.api.CartApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.data.model.AddressType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

/**
 * The way to the delivery screens: a cart with a product, its checkout's overview, the delivery map, and the
 * address that the map's "deliver here" commits, handed to the overview as the map hands it.
 */
object DeliveryMapStep {

    fun openCheckout(device: AppDevice, vararg more: Pair<String, Double>) {
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        offTheMainThread {
            retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(2.0))
            more.forEach { (guid, qty) -> retrofit.create(CartApiService::class.java).addProduct(guid, CartChangeParams(qty)) }
        }
        if (device.current() == null) device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(200) { device.find("actionButton")?.isEnabled == true })
        device.click("actionButton")
        assertTrue(waitFor(200) { device.find("Способ получения") != null })
    }

    fun address(text: String, lat: Double, lng: Double) =
        Address(0L, AddressType.GEOCODE, text, GeoPoint(lat, lng), null, CheckoutAddressAnalyticType.ON_MAP)

    /** The map's "deliver here" outside the regional checkout: the address goes on to the delivery options. */
    fun commitAddress(device: AppDevice, address: Address, foreman: Contact? = null) {
        overview(device).pendingDeliveryParams = DeliveryAddressParams(address, foreman, null)
        navController(device).navigate(R.id.checkoutDeliveryOptionsFragment)
    }

    /** The map's "deliver here" in the regional checkout: the address is the overview's at once. */
    fun checkAddressRf(device: AppDevice, address: Address) {
        overview(device).setDeliveryParams(DeliveryAddressParams(address, null, null))
        navController(device).popBackStack(R.id.checkoutOverviewFragment, false)
    }

    /** The overview's delivery step and its sheet's "Доставка": the map, with the address geocoded at its pin. */
    fun openMap(device: AppDevice): String {
        device.click("Способ получения")
        assertTrue(waitFor(200) { device.find("deliveryLayout") != null })
        device.click("deliveryLayout")
        val loading = RuntimeEnvironment.getApplication().getString(R.string.common_map_address_loading)
        var text = ""
        assertTrue(waitFor(200) {
            text = (device.find("editTextAddress") as? TextView)?.text?.toString().orEmpty()
            text.isNotBlank() && text != loading
        })
        return text
    }

    fun overview(device: AppDevice): CheckoutOverviewViewModel =
        ViewModelProvider(navController(device).getBackStackEntry(R.id.nav_checkout))[CheckoutOverviewViewModel::class.java]

    private fun navController(device: AppDevice): NavController =
        ((device.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
