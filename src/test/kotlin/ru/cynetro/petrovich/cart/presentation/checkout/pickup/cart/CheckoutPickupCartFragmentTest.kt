package ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.DeliveryMapStep
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CheckoutPickupCartFragmentTest {

    @Test
    fun theGoodsAShopLacksAreTakenOutOfTheOrderInThePickupCart() {
        val shopper = SignedInShopper()
        val device = shopper.device
        // more plaster than the shop on Moskovsky prospekt and the city have, and a board it has
        DeliveryMapStep.openCheckout(device, "product-101" to 500.0, "product-104" to 1.0)
        device.click("Способ получения")
        assertTrue(waitFor(100) { device.find("pickupLayout") != null })
        device.click("pickupLayout")
        assertTrue(waitFor(100) { device.find("Магазин на Московском проспекте") != null })
        device.click("Магазин на Московском проспекте")

        // the chosen shop lacks a product the city can't supply: its "Изменить заказ" opens the pickup cart
        assertTrue(waitFor(100) { device.find("Изменить заказ") != null })
        device.click("Изменить заказ")
        val plaster = "Штукатурка гипсовая Knauf Ротбанд 30 кг"
        assertTrue(waitFor(100) {
            visibleTexts(device.current().window.decorView).containsAll(listOf("Нет в наличии", plaster, "Гипсокартон Knauf ГКЛ 12,5 мм 2500x1200"))
        })

        // "Удалить" takes the missing goods out of the cart; the board stays in the order. A user's pause first: the
        // cart's change notice carries the device clock's time, and one at the time of the last selection is not seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        device.click("Удалить")
        assertTrue(waitFor(100) { shopper.cart().keys == setOf("product-104") })
        assertTrue(waitFor(100) { !visibleTexts(device.current().window.decorView).contains(plaster) })
    }
}
