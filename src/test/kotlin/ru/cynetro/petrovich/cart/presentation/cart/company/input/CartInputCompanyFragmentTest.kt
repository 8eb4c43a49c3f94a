package ru.cynetro.petrovich.cart.presentation.cart.company.input

import android.graphics.Rect
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import java.time.Duration

/** A new buyer company, from the cart's companies: found by its INN, or typed in when the INN finds none. */
@RunWith(RobolectricTestRunner::class)
class CartInputCompanyFragmentTest {

    private val shopper = SignedInShopper()
    private val device = shopper.device

    private fun texts() = device.windows().flatMap { visibleTexts(it) }

    /** The cart as a company's, its companies, their add, and the search sheet with the INN sent. */
    private fun searchByInn(inn: String) {
        val session = BackendStandIn.state.sessions.values.single { it.userId != null }
        BackendData.products.first().code.let { session.cart[it] = 1.0; session.selected.add(it) }
        device.start(AppDevice.launcherIntent())
        device.click("navigation_cart")
        assertTrue(waitFor(200) { texts().contains("Оформить заказ") })
        device.click("Юридическое лицо")
        assertTrue(waitFor(200) { device.find("cartCompanyName") != null })
        device.click("cartCompanyName")
        assertTrue(waitFor(200) { texts().contains("Компания покупателя") })
        device.click("Добавить компанию")
        assertTrue(waitFor(200) { texts().contains("Новая компания") })
        // The form's fields and button are on screen, each with its size
        assertTrue(listOf("textInputLayoutName", "textInputLayoutKpp", "buttonAddCompany").all { device.find(it)!!.getGlobalVisibleRect(Rect()) })
        device.click("viewInnClickableArea")
        assertTrue(waitFor(200) { texts().contains("Введите ИНН компании и нажмите «Готово»") })
        device.type("editTextInn", inn)
        (device.find("editTextInn") as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun aCompanyFoundByItsInnBecomesTheCartsCompany() {
        searchByInn("5321000040")
        assertTrue(waitFor(200) { texts().contains("ООО «Новгородстрой»") })
        device.click("ООО «Новгородстрой»")
        // The found company's name and KPP fill the form
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Новгородстрой»", "532101001", "5321000040")) })
        device.click("buttonAddCompany")
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Новгородстрой»", "ИНН 5321000040", "Оформить заказ")) })
    }

    @Test
    fun anInnThatFindsNoCompanyIsTypedInWithItsNameAndKppChecked() {
        // Wrong control digits: the stand-in's check refuses the INN
        searchByInn("7810000034")
        assertTrue(waitFor(200) { texts().contains("ИНН из 10 или 12 цифр") })
        device.type("editTextInn", "7810000033")
        (device.find("editTextInn") as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(waitFor(200) { texts().contains("Ввести вручную") })
        device.click("Ввести вручную")
        device.type("editTextName", "ООО «Тестовая»")
        device.type("editTextKpp", "7810")
        device.click("buttonAddCompany")
        assertTrue(waitFor(200) { texts().contains("КПП из 9 цифр") })
        device.type("editTextKpp", "781001001")
        // The button takes a second tap once its tap throttle has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        device.click("buttonAddCompany")
        assertTrue(waitFor(200) { texts().containsAll(listOf("ООО «Тестовая»", "ИНН 7810000033", "Оформить заказ")) })
    }
}
