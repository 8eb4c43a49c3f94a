package ru.cynetro.petrovich.cart.presentation.cart

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.core.os.bundleOf
import org.robolectric.Robolectric
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.findNavController
import backend.BackendData
import backend.BackendStandIn
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/** The cart tab, from the app's start, with what the search results put into the cart. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val drill = "Дрель ударная Bosch PSB 500 RE"

    private fun texts(): List<String> = device.windows().flatMap { visibleTexts(it) }.map { it.replace('\u00A0', ' ') }

    /**
     * A second of the device's clock, as a user's pause: the cart's change notice carries that clock's time,
     * and a notice with the same time as the last one, or as the last selection's change, is not seen again.
     */
    private fun userPause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun amount() = (device.find("textViewProductItemAmount") as? TextView)?.text?.toString()

    /** The app started (AppDevice's phone is online: the cart's rows check the network before a change). */
    private fun startOnline(): BottomNavigationView {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        return (device.start(AppDevice.launcherIntent()) as MainActivity).findViewById(R.id.bottomNavigationView)
    }

    /** A drill found by the search goes into the cart from the results; then the cart tab. */
    private fun openTheCartWithADrill(): BottomNavigationView {
        val menu = startOnline()
        menu.selectedItemId = R.id.navigation_catalog
        assertTrue(waitFor(40) { device.find("textInputEditTextSearch") != null })
        device.click("textInputEditTextSearch")
        device.type("textInputEditTextSearch", "дрел")
        assertTrue(waitFor(40) { texts().contains("дрель") })
        device.click("дрель")
        assertTrue(waitFor(40) { texts().contains(drill) })
        device.click("buttonProductAddToCart")
        assertTrue(waitFor(40) { device.find("productCounterView") != null })
        menu.selectedItemId = R.id.navigation_cart
        assertTrue(waitFor(80) { texts().containsAll(listOf(drill, "Оформить заказ")) })
        return menu
    }

    @Test
    fun theCartTabShowsTheProductPutIntoTheCartItsQuantityChangesAndItsDeleteEmptiesTheCart() {
        openTheCartWithADrill()
        // The line's price, the total of the selected products, and the tab's badge
        assertTrue(waitFor(80) {
            texts().containsAll(listOf("4 290 ₽", "1 товар")) && amount() == "1" && device.find("navigation_badge") != null
        })

        userPause()
        device.click("buttonProductItemInc")
        // The line's sum and the cart's total follow the quantity
        assertTrue(waitFor(80) { amount() == "2" && texts().count { it == "8 580 ₽" } == 2 })

        // The delete takes clicks again once the change is done; a click before that reaches the row
        assertTrue(waitFor(80) { device.find("left_frame")?.isClickable == true })
        userPause()
        device.click("left_frame")
        // The line's delete, under its swipe, empties the cart and drops the badge
        assertTrue(waitFor(80) { texts().contains("В корзине пока нет товаров") && device.find("navigation_badge") == null })
    }

    @Test
    fun theCheckoutButtonOpensTheCheckoutWithTheCartsSelectedProducts() {
        openTheCartWithADrill()
        assertTrue(waitFor(80) { device.find("actionButton")?.isEnabled == true })
        device.click("actionButton")

        assertTrue(waitFor(80) { texts().contains("Оформление заказа") })
        val entry = device.current().findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(R.id.nav_checkout, entry.destination.parent?.id)
        val params = entry.arguments!!.getParcelable<CheckoutCartParams>("cartParams")!!
        assertEquals(setOf(BackendData.products.single { it.title == drill }.guid), params.checkoutProductsGuids)
    }

    @Test
    fun aRowsQuantityDialogSetsTheQuantityAndTheMoreSheetClearsTheCart() {
        openTheCartWithADrill()
        assertTrue(device.find("textViewProductItemAmount")!!.width > 0)
        device.click("textViewProductItemAmount")
        assertTrue(waitFor(40) { device.find("editTextQuantity") != null })
        device.type("editTextQuantity", "3")
        userPause()
        device.click("buttonApplyQuantity")
        // The typed quantity reaches the cart: the line's sum and the total follow it
        assertTrue(waitFor(80) { amount() == "3" && texts().count { it == "12 870 ₽" } == 2 })
        // The clear waits for the row's change to finish, as the delete does
        assertTrue(waitFor(80) { device.find("left_frame")?.isClickable == true })
        userPause()

        device.click("action_cart_more")
        device.click("Очистить корзину")
        assertTrue(waitFor(40) { texts().contains("Удалить все товары из корзины?") })
        device.click("Очистить корзину")
        assertTrue(waitFor(80) { texts().contains("В корзине пока нет товаров") && device.find("navigation_badge") == null })
    }

    @Test
    fun theMoreSheetMakesAnEstimateOfTheCart() {
        openTheCartWithADrill()
        device.click("action_cart_more")
        device.click("Создать смету из корзины")
        assertTrue(waitFor(40) { device.find("editTextEstimateTitle") != null })
        device.type("editTextEstimateTitle", "Дача")
        device.find("button")!!.performClick()
        // The title comes back in the backend's answer to the estimate made of the cart's products; the snackbar
        // lives for a couple of seconds of the device's clock: the clock goes on in short steps.
        assertTrue((1..200).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            texts().contains("Смета «Дача» создана из корзины")
        })
    }

    @Test
    fun aRowsHeartAddsTheProductToTheFavouritesAndTakesItOutWhenItsMessageClosesUnlessCancelled() {
        openTheCartWithADrill()
        val code = BackendData.products.single { it.title == drill }.code
        fun favourite() = BackendStandIn.state.sessions.values.any { code in it.favoriteProducts }
        device.click("right_frame")
        assertTrue(waitFor(80) { favourite() && device.find("right_frame")!!.hasOnClickListeners() })
        // The message lives for a couple of seconds of the device's clock: the clock goes on in short steps
        fun stepUntil(condition: () -> Boolean) = (1..200).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
            condition()
        }
        device.find("right_frame")!!.performClick()
        assertTrue(stepUntil { texts().contains("Товар удалён из избранного") })
        device.find("Отмена")!!.performClick()
        assertTrue(waitFor(80) { !texts().contains("Товар удалён из избранного") && device.find("right_frame")!!.hasOnClickListeners() })
        assertTrue(favourite())
        // Not cancelled, the product leaves the favourites when the message closes
        device.find("right_frame")!!.performClick()
        assertTrue(stepUntil { texts().contains("Товар удалён из избранного") })
        assertTrue(waitFor(80) { !favourite() })
    }

    @Test
    fun theAbsentProductsUnselectAndDeleteActOnThem() {
        val menu = startOnline()
        // Moisture-resistant plasterboard, stocked in no store of the user's city, lies in the cart, selected
        val session = BackendStandIn.state.sessions.values.single()
        val cart = session.cart
        cart[105L] = 1.0
        session.selected.add(105L)
        menu.selectedItemId = R.id.navigation_cart
        assertTrue(waitFor(80) { texts().containsAll(listOf("Гипсокартон влагостойкий Knauf ГКЛВ 12,5 мм", "Нет в наличии")) })
        device.click("Удалить")
        device.click("Снять выбор с отсутствующих товаров")
        assertTrue(waitFor(80) { 105L !in session.selected })
        userPause()
        device.click("Удалить")
        device.click("Удалить отсутствующие товары")
        assertTrue(waitFor(80) { cart.isEmpty() && texts().contains("В корзине пока нет товаров") })
    }

    @Test
    fun aPushedCartLinkOpensTheCartTab() {
        val service = Robolectric.buildService(PetrovichFirebaseMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(
            "title" to "Корзина", "message" to "Товары ждут", "uniqueKey" to "push-cart", "clickUrl" to "https://shop.example/cart/")))
        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        device.start(shadowOf(shown.contentIntent).savedIntent)
        assertTrue(waitFor(80) { texts().contains("В корзине пока нет товаров") })
        assertEquals(R.id.cart, device.current().findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** Promo 1's plaster and a plasterboard in the cart: the promo's campaign and the discount's parts open their sheets. */
    @Test
    fun aPromosProductGivesTheCartItsDiscountAndCampaign() {
        val menu = startOnline()
        BackendStandIn.state.sessions.values.single().run { listOf(101L, 104L).forEach { cart[it] = 1.0; selected.add(it) } }
        menu.selectedItemId = R.id.navigation_cart
        val list = { device.find("list") as androidx.recyclerview.widget.RecyclerView }
        val destination = { device.current().findNavController(R.id.nav_host_fragment).currentDestination?.id }
        assertTrue(waitFor(80) { texts().contains("Скидки на сухие смеси") })
        device.click("Скидки на сухие смеси")
        assertTrue(waitFor(40) { destination() == R.id.cartCampaignsInfoDialog })
        device.back()
        list().scrollToPosition(list().adapter!!.itemCount - 1)
        assertTrue(waitFor(80) { texts().contains("Итого скидка") })
        device.click("Итого скидка")
        // 560 + 420 ₽ retail, 520 + 395 ₽ paid: of the 65 ₽, the 40 ₽ within the promo's 10 %, the other 25 ₽ the card's
        assertTrue(waitFor(40) { destination() == R.id.cartDiscountInfoDialog &&
            texts().containsAll(listOf("Скидка по акции", "-40 ₽", "Скидка производителя", "-25 ₽")) })
    }
}
