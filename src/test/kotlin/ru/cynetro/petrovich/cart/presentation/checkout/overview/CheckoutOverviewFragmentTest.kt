package ru.cynetro.petrovich.cart.presentation.checkout.overview

import android.os.Looper
import app.format.PriceFormatter
import checkout.params.MakeOrderRequest
import checkout.params.PromocodeState
import checkout.request.CartChangeParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remote.api.CartApiService
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutOverviewFragmentTest {

    @Test
    fun theOverviewShowsTheStepsAndTheTotalOfTheCartTheBackendHolds() {
        val shopper = SignedInShopper()
        val retrofit = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().retrofitProvider.get()
        offTheMainThread { retrofit.create(CartApiService::class.java).addProduct("product-101", CartChangeParams(2.0)) }
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity

        // the cart tab, then its checkout button (action_cart_to_checkout with the cart's params)
        shopper.device.click("navigation_cart")
        assertTrue(waitFor(100) { shopper.device.find("actionButton")?.isEnabled == true })
        shopper.device.click("actionButton")

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Способ получения") })
        // one line: two plasters of 30 kg at the card price of 520 each, nothing for delivery or services yet
        val total = PriceFormatter().formatCurrency(1040.0, false)
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).containsAll(listOf("Итого", total, "Дата доставки", "1 товар\u00a0/\u00a060 кг")) })
    }

    /** With no delivery address a promo code is not activated: the field stays as it was, not loading. */
    @Test
    fun aPromoCodeActivatedWithNoDeliveryAddressLeavesThePromoFieldIdle() {
        AppDevice().installPlayServices().useBackendStandIn().returningUser(2).start(AppDevice.launcherIntent())
        val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
        component.androidInjector() // the view models are registered with the injectors
        val viewModel = component.viewModelFactoryProvider.get().create(CheckoutOverviewViewModel::class.java)

        viewModel.onCommentChanged("PROMO10")
        viewModel.activatePromocode()
        assertEquals(PromocodeState.IdleState, viewModel.promocodeStatus)
        assertNull(viewModel.promocodeState.value)
    }

    /** An order the backend refuses with an error status and no body (the cart is empty) comes back as a failed order. */
    @Test
    fun anOrderRefusedWithNoBodyIsAFailedOrder() {
        SignedInShopper()
        val repository = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent().checkoutRepositoryProvider.get()
        val made = offTheMainThread {
            repository.makeOrder(UserType.FIZ, "spb", MakeOrderRequest(false, DeliveryMethodType.DELIVERY, null, null, null, null, null, null, null, null, null, "", null, null, null))
        }
        assertNull(made.success)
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
