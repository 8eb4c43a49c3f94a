package ru.cynetro.petrovich.loyalty.presentation.coupons

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatters
import app.numeric.formatIntegerRu
import backend.BackendData
import backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.time.LocalDate
import java.util.concurrent.Executors

/** The bonus programme's coupons, opened from the dashboard's bonus card of a signed-in member. */
@RunWith(RobolectricTestRunner::class)
class CouponsFragmentTest {

    private val shopper = SignedInShopper()
    private val device = shopper.device
    private val component = (RuntimeEnvironment.getApplication() as PetrovichApplication).createComponent()
    private val loyalty = component.loyaltyRepositoryProvider.get()
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The card's coupons show the member's points and what they buy: a coupon within the points, or the points still to earn; and what coupons are. */
    @Test
    fun theBonusCardShowsItsCoupons() {
        shopper.placeOrder("product-101" to 12.0)
        openCoupons()
        val balance = offTheMainThread { loyalty.getLoyaltyCard()!!.ub!!.balance!! }
        assertTrue(waitFor(100) { texts().contains("Скидка 300 ₽") })
        assertTrue(texts().contains(balance.formatIntegerRu()))
        assertTrue(texts().any { it.startsWith("Купить за 300 балл") })
        assertTrue(if (balance >= 500) texts().any { it.startsWith("Купить за 500 балл") }
            else texts().contains("Осталось накопить ${(500 - balance).formatIntegerRu()}"))
        // The header's sign tells how coupons work.
        device.click("imageViewInfo")
        assertTrue(waitFor(100) { texts().any { it.startsWith("Купоны покупаются за баллы") } })
    }

    /** A coupon bought from its row (the count, then the SMS code) is the member's: listed as his, its price off the points. */
    @Test
    fun aCouponBoughtFromItsRowIsTheMembers() {
        shopper.placeOrder("product-101" to 12.0)
        openCoupons()
        val before = offTheMainThread { loyalty.getLoyaltyCard()!!.ub!! }
        assertTrue(waitFor(100) { texts().any { it.startsWith("Купить за 300 балл") } })
        device.click(texts().first { it.startsWith("Купить за 300 балл") })
        device.type("editTextCouponCount", "1")
        device.click("confirmButton")
        assertTrue(waitFor(100) { device.find("smsCodeView") != null })
        enterCode("1234")
        assertTrue(waitFor(100) { texts().contains("Спасибо!") })
        val after = offTheMainThread { loyalty.getLoyaltyCard()!!.ub!! }
        assertEquals(before.balance!! - 300, after.balance)
        assertEquals(before.coupons.active.map { it.typeId } + "c300", after.coupons.active.map { it.typeId })
        device.click("Закрыть")
        assertTrue(texts().contains("Мои купоны"))
        // Its term, sent in seconds: a month from now
        assertTrue(waitFor(100) { texts().contains("Действует до " + DateFormatters().formatFullDate(LocalDate.now().plusDays(30))) })
    }

    /** A count beyond what the points buy stays in the sheet with its message; a wrong code buys nothing. */
    @Test
    fun aCountOrCodeThatDoesNotHoldBuysNothing() {
        shopper.placeOrder("product-101" to 12.0)
        openCoupons()
        val before = offTheMainThread { loyalty.getLoyaltyCard()!!.ub!!.balance!! }
        assertTrue(waitFor(100) { texts().any { it.startsWith("Купить за 300 балл") } })
        device.click(texts().first { it.startsWith("Купить за 300 балл") })
        device.type("editTextCouponCount", "${before / 300 + 1}")
        device.click("confirmButton")
        assertTrue(waitFor(100) { texts().contains("На столько купонов не хватит баллов") })
        device.type("editTextCouponCount", "1")
        device.click("confirmButton")
        assertTrue(waitFor(100) { device.find("smsCodeView") != null })
        enterCode("4321")
        assertTrue(waitFor(100) { texts().contains("Неверный код") })
        assertEquals(before, offTheMainThread { loyalty.getLoyaltyCard()!!.ub!!.balance!! })
    }

    /** An active coupon's code asked again (its reminder confirmed in the dialog) is sent for that coupon. */
    @Test
    fun anActiveCouponsCodeIsSentAgain() {
        BackendStandIn.state.coupons[BackendData.user.id] = mutableListOf(mapOf("id" to "c300-1", "type_id" to "c300",
            "name" to "Скидка 300 ₽", "desc" to "На покупку от 3000 ₽", "expired" to System.currentTimeMillis() / 1000 + 86_400L))
        shopper.placeOrder("product-101" to 12.0)
        val line = openCoupons()
        assertTrue(line, line.endsWith("1 активный купон"))
        assertTrue(waitFor(100) { "Напомнить код" in texts() })
        device.click("Напомнить код")
        device.click("Отправить")
        assertTrue(waitFor(100) { BackendStandIn.state.reminded == listOf("c300-1") })
    }

    /** The code as the SMS Retriever hands it over: all digits at once (the last digit sends it). */
    private fun enterCode(code: String) = (device.find("smsCodeView") as InputSmsCodeView).setFullSmsCode(code)

    /** Opens the coupons from the dashboard's bonus card; gives the card's coupons line. */
    private fun openCoupons(): String {
        offTheMainThread { loyalty.enableLoyalty(LoyaltyType.UB) }
        // The sign-in's flag: the dashboard asks for the loyalty card of a signed-in user.
        val app = RuntimeEnvironment.getApplication()
        ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
        device.start(AppDevice.launcherIntent())
        // The block is below the dashboard's first ones: the user scrolls down to it.
        assertTrue(waitFor(200) {
            val shown = device.find("textViewCoupons") != null
            if (!shown) (device.find("recycler") as? RecyclerView)?.scrollBy(0, 200)
            shown
        })
        return (device.find("textViewCoupons") as TextView).text.toString().also { device.click("textViewCoupons") }
    }

    private fun <T> offTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idle()
        return future.get()
    }
}
