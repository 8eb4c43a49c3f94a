package ru.cynetro.petrovich.orders

import android.os.Looper
import androidx.navigation.findNavController
import app.remote.api.VerificationApi
import checkout.request.CartChangeParams
import checkout.request.MakeOrderRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.api.CartApiService
import remote.api.CheckoutApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.profile.domain.GetProfileFromApiUseCase
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import validation3.NoParams
import verificationrequest.LoginRequest
import java.util.concurrent.Executors

/**
 * A returning phone whose user signs in (the stand-in's user, its SMS code) through the app's own
 * client and profile use case, and places orders from the session's cart.
 */
class SignedInShopper {
    val device: AppDevice = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    private val retrofit = component.retrofitProvider.get()

    init {
        offTheMainThread {
            retrofit.create(VerificationApi::class.java).login(LoginRequest("79990000000", "1234"))
            val profiles = component.profileServiceProvider.get()
            GetProfileFromApiUseCase(profiles, StoreProfileUseCase(profiles)).execute(NoParams)
        }
    }

    /** Puts the products (guid to quantity) in the cart and orders them; gives the order's number. */
    fun placeOrder(vararg items: Pair<String, Double>): String = offTheMainThread {
        val cart = retrofit.create(CartApiService::class.java)
        items.forEach { (guid, qty) -> cart.addProduct(guid, CartChangeParams(qty)) }
        val made = retrofit.create(CheckoutApiService::class.java).makeOrder("individual", "spb", MakeOrderRequest())
        Regex("orders/(\\d+)").find(made.body()!!.string())!!.groupValues[1]
    }

    /** Starts the app and opens the user's orders from the profile tab's orders entry. */
    fun openOrders(): MainActivity {
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        device.click("navigation_profile")
        assertTrue(waitFor(100) { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.userProfileFragment })
        device.click("textViewOrders")
        return main
    }

    /** Opens the orders list as [openOrders] does and taps the order of [number] in it. */
    fun openOrder(number: String): MainActivity = openOrders().also { main ->
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказ № $number") })
        device.click("Заказ № $number")
    }

    /** The session's cart as the stand-in holds it: product guid to quantity. */
    fun cart(): Map<String?, Double?> = offTheMainThread {
        retrofit.create(CartApiService::class.java).getCartItems().data.products.associate { it.productGuid to it.qty }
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
