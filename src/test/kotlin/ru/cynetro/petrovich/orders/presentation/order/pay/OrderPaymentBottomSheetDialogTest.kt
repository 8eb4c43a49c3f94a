package ru.cynetro.petrovich.orders.presentation.order.pay

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrderPaymentBottomSheetDialogTest {

    /** Opens the order of [number] from the profile's orders and waits for its pay button. */
    private fun openOrder(shopper: SignedInShopper, number: String) {
        val main = shopper.openOrder(number)
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Оплатить") })
    }

    /**
     * The user's tap on the bank page's pay link, as the web view makes it (the stand-in speaks plain HTTP on
     * loopback); gives the address the bank then sends the browser to.
     */
    private fun payOnTheBanksPage(pageUrl: String): String {
        val page = URL(pageUrl.replaceFirst("https:", "http:"))
        val link = Regex("href=\"([^\"]+)\"").find(page.readText())!!.groupValues[1]
        val tap = URL(page, link).openConnection() as HttpURLConnection
        tap.instanceFollowRedirects = false
        return tap.getHeaderField("Location")
    }

    @Test
    fun anOrderPaidByCardOnTheBanksPageIsShownPaid() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 1.0)
        openOrder(shopper, number)

        shopper.device.click("Оплатить")
        shopper.device.click("Картой онлайн")
        assertTrue(waitFor(100) { (shopper.device.find("webView") as? WebView)?.let { shadowOf(it).lastLoadedUrl } != null })
        val webView = shopper.device.find("webView") as WebView
        val back = payOnTheBanksPage(shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back)

        assertTrue(waitFor(100) { visibleTexts(shopper.device.current().window.decorView).contains("Оплачен") })
    }

    @Test
    fun sbpOpensTheChosenBanksAppWithTheOrdersPaymentLink() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-104" to 2.0)
        openOrder(shopper, number)

        shopper.device.click("Оплатить")
        shopper.device.click("СБП")
        assertTrue(waitFor(100) { visibleTexts(shopper.device.windows().last()).contains("Банк Юг") })
        // the bank's row taps as the user does; its app (no such app on this device) is asked to open the link
        (shopper.device.find("Банк Юг")!!.parent as View).performClick()

        assertTrue(waitFor(100) {
            shadowOf(shopper.device.current().application).peekNextStartedActivity()?.data?.toString() == "bank100000000002://qr.sbp.example/QR$number"
        })
    }
}
