package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.View
import androidx.navigation.findNavController
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import ru.cynetro.petrovich.waitFor

/** The card's action buttons as the card joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductCardCartTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val buttons = { device.find("productActionButtonsView") as ProductActionButtonsView? }
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    /** The card of product 101 by its link, its product in the cart once. */
    private fun openCardWithTheProductInTheCart(): MainActivity {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        // The product is loaded and its cart line bound: the add button is the one shown.
        assertTrue(waitFor(200) {
            texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") && buttons()?.binding?.buttonAddToCart?.visibility == View.VISIBLE
        })

        buttons()!!.binding.buttonAddToCart.performClick()

        assertTrue(waitFor(200) { buttons()!!.binding.productCartCounterViewInBlock.visibility == View.VISIBLE })
        assertEquals("1", amount())
        return main
    }

    private fun amount() = buttons()!!.binding.productCartCounterViewInBlock.binding.textViewProductItemAmount.text.toString()

    @Test
    fun theCardsButtonPutsTheProductInTheCartAndGivesWayToItsCounter() {
        openCardWithTheProductInTheCart()
    }

    /** The kit sheet takes the quantity dialog's result for itself while it is open, and hands it back on closing. */
    @Test
    fun afterTheKitSheetClosesTheCardsQuantityDialogStillChangesTheCart() {
        val main = openCardWithTheProductInTheCart()
        val nav = main.findNavController(R.id.nav_host_fragment)
        device.click("Посмотреть комплект")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productKitDialogFragment })
        device.back()
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productFragment })

        buttons()!!.binding.productCartCounterViewInBlock.binding.textViewProductItemAmount.performClick()
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productChangeQuantityDialogFragment })
        device.type("editTextQuantity", "4")
        device.click("buttonApplyQuantity")

        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.productFragment && amount() == "4" })
    }

    /** A guest's tap on the card's estimate button asks them to sign in, and the dialog's button opens the sign-in, which comes back to the card. */
    @Test
    fun theCardsEstimateButtonAsksAGuestToSignIn() {
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
        device.click("Смета")
        assertTrue(waitFor(100) { texts().contains("Сметы хранятся в профиле: войдите, чтобы добавить товар в смету") })
        device.click("Войти")
        device.type("phoneInput", "79990000000")
        device.click("statefulButton")
        assertTrue(waitFor(100) { device.find("smsCodeView") != null })
        (device.find("smsCodeView") as InputSmsCodeView).setFullSmsCode("1234")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.productFragment && texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
    }

    /** With no estimate yet, the signed-in user's estimate button offers a new one; once made, the button offers the user's estimates. */
    @Test
    fun theCardsEstimateButtonMakesTheUsersFirstEstimate() {
        UserProfileFragmentTest.signIn(device)
        val main = device.start(AppDevice.linkIntent("https://shop.example/product/101/")) as MainActivity
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
        device.click("Смета")
        device.click("Создать")
        device.type("editTextEstimateTitle", "Кухня")
        device.click("Готово")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.productFragment })

        device.click("Смета")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.addToEstimateDialogFragment })
    }

    /** The kit sheet's «В корзину» puts the kit into the cart: its goods, each in its amount times the kits chosen. */
    @Test
    fun theKitSheetPutsTheKitsGoodsIntoTheCart() {
        device.start(AppDevice.linkIntent("https://shop.example/product/101/"))
        assertTrue(waitFor(200) { texts().contains("Посмотреть комплект") && buttons()?.binding?.buttonAddToCart?.visibility == View.VISIBLE })
        device.click("Посмотреть комплект")
        assertTrue(waitFor(100) { device.find("buttonAddToCartOrEstimate") != null })
        device.click("buttonAddToCartOrEstimate")
        assertTrue(waitFor(100) { device.find("editTextQuantity") != null })
        device.type("editTextQuantity", "2")
        device.click("buttonApplyQuantity")
        // The plaster once and the other dry mixes twice a kit
        assertTrue(waitFor(200) { BackendStandIn.state.sessions.values.any { it.cart == mapOf(101L to 2.0, 102L to 4.0, 103L to 4.0) } })
        device.back()
        device.click("navigation_cart")
        assertTrue(waitFor(100) { texts().any { it.replace('\u00a0', ' ') == "3 товара" } })
    }
}
