package ru.cynetro.petrovich.orders.presentation.order

import android.net.Uri
import androidx.navigation.findNavController
import app.format.PriceFormatter
import backend.BackendData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {

    @Test
    fun anOrderTappedInTheListShowsItsNumberStatusProductsAndSum() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0, "product-104" to 1.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(main.getString(R.string.app_deeplink_orders)))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказ № $number") })

        shopper.device.click("Заказ № $number")

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })
        val texts = visibleTexts(main.window.decorView)
        val first = BackendData.product(101)!!
        val second = BackendData.product(104)!!
        val sum = PriceFormatter().formatCurrency(first.gold * 2 + second.gold, false)
        assertTrue(texts.toString(), texts.containsAll(listOf("Заказ № $number", first.title, second.title, sum)))
    }

    @Test
    fun theMoreSheetsRepeatPutsTheOrdersProductsIntoTheCart() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 2.0, "product-104" to 1.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(main.getString(R.string.app_deeplink_orders)))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Заказ № $number") })
        shopper.device.click("Заказ № $number")
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })

        shopper.device.click("Ещё")
        shopper.device.click("Повторить заказ")

        assertTrue(waitFor(100) { shopper.cart() == mapOf("product-101" to 2.0, "product-104" to 1.0) })
    }

    @Test
    fun theSitesQrOrderLinkOpensTheOrder() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-104" to 3.0)
        shopper.device.start(AppDevice.linkIntent("https://shop.example/qr/order/order-$number/"))

        assertTrue(waitFor(100) { visibleTexts(shopper.device.current().window.decorView).contains("Заказ № $number") })
        assertTrue(visibleTexts(shopper.device.current().window.decorView).contains(BackendData.product(104)!!.title))
    }

    @Test
    fun anOrderCancelledWithAReasonIsCancelledOnTheServerAndShownSo() {
        val shopper = SignedInShopper()
        val number = shopper.placeOrder("product-101" to 1.0)
        val main = shopper.device.start(AppDevice.launcherIntent()) as MainActivity
        main.findNavController(R.id.nav_host_fragment).navigate(Uri.parse(main.getString(R.string.purchases_detail_url, "order-$number", "", "", "", -1)))
        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Создан") })

        shopper.device.click("Ещё")
        shopper.device.click("Отменить заказ")
        shopper.device.click("Нашёл дешевле")
        shopper.device.click("submitButton")

        assertTrue(waitFor(100) { visibleTexts(main.window.decorView).contains("Отменён") })
    }
}
